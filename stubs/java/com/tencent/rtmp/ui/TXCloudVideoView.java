// Stand-in for the Tencent LiteAV render view (com.tencent.rtmp.ui.TXCloudVideoView of
// LiteAVSDK_Player, whose renderer is native). A plain black FrameLayout: nothing is decoded, so
// nothing is drawn on it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Releases the render surface: the view keeps no child after it.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
