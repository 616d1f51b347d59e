// Stand-in for the Getui SDK (com.getui:gtsdk, PushManager), which no registry serves.
// initialize gives the install a client id (the device's push address; made once and kept, as the
// Getui server would give it) and delivers it to the app's GTIntentService from the manifest; the
// client id is the one last delivered there, none before that.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_sdk";
    private static final String KEY_CLIENT_ID = "client_id";

    private volatile String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK: the install's client id goes to the app's service (onReceiveClientId).
     */
    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_CLIENT_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        GTIntentService.start(app, new Intent(GTIntentService.ACTION_CLIENT_ID).putExtra(GTIntentService.EXTRA_CLIENT_ID, id));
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
