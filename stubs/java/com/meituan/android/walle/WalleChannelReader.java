// Stand-in for com.meituan.android.walle:library (WalleChannelReader), which no registry serves.
// Walle reads the channel from a block in the APK signing block; builds made here carry no such
// block, so there is never a channel to read. Only the member the project calls.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /**
     * @return the channel written into the APK, or null when there is none (always the case here)
     */
    public static String getChannel(Context context) {
        return null;
    }
}
