// Stand-in for the Tencent LiteAV VOD player listener (com.tencent.rtmp.ITXVodPlayListener of
// LiteAVSDK_Player, a native player that cannot load on this host). Same callbacks as the SDK.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    /**
     * Play events with the SDK's codes: 2013 prepared, 2004 begin, 2005 progress (bundle keys
     * EVT_PLAY_PROGRESS_MS / EVT_PLAY_DURATION_MS and EVT_PLAY_PROGRESS / EVT_PLAY_DURATION in
     * seconds), 2006 end, 2007 loading, 2014 loading end, -2301 network disconnected.
     */
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
