// Stand-in for the Getui SDK (com.getui:gtsdk, PushManager), which no registry serves.
// Keeps the client id (the device's push address) that the SDK last delivered to the app's
// GTIntentService; there is none before that.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private volatile String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the client id, or null before the SDK has given one
     */
    public String getClientid(Context context) {
        return clientId;
    }

    void setClientid(String clientId) {
        this.clientId = clientId;
    }
}
