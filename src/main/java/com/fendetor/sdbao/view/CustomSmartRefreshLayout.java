/*
 * A refresh layout that watches touches to tell other parts of the app, through EventBus, when the
 * user starts and stops scrolling. A mostly vertical drag of more than 100 px posts
 * HOME_LIST_SLIDE once per gesture and cancels any pending stop. On release or cancel a stop
 * message is queued for 5000 ms later, and the handler then posts HOME_LIST_STOP. Every event is
 * still passed to the parent, and removeMessage drops anything pending.
 */
package com.fendetor.sdbao.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;

import org.greenrobot.eventbus.EventBus;

public class CustomSmartRefreshLayout extends SmartRefreshLayout {
    /**
     * True from the first qualifying move until the finger lifts, so SLIDE posts once per gesture.
     */
    private boolean isMoveIng = false;
    /**
     * In pixels, the same unit as MotionEvent coordinates.
     */
    private final float SLIDE_DISTANCE = 100.0F;
    public static final int TIME_INTERVAL_5000_MILLIS = 5000;
    private final int SHOW_LIST_STOP = 10002;
    private float startY;
    private float startX;

    /**
     * Returns false, so the message is also left for the Handler's own handleMessage.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == SHOW_LIST_STOP) {
            EventBus.getDefault().post(new EventMsg(EventType.HOME_LIST_STOP, null));
        }

        return false;
    });

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float diffY = Math.abs(startY - ev.getY());
                float diffX = Math.abs(startX - ev.getX());
                // Example: down at y 200, move to y 320 with x shifted 30 gives diffY 120, above
                // 100 and above diffX 30, so a slide is posted.
                if (diffY > SLIDE_DISTANCE && diffY > diffX && !isMoveIng) {
                    if (mHandler != null) {
                        // Drops a stop queued by an earlier gesture, so scrolling again within 5
                        // seconds doesn't post a stop mid-scroll.
                        mHandler.removeMessages(SHOW_LIST_STOP);
                    }

                    isMoveIng = true;
                    EventBus.getDefault().post(new EventMsg(EventType.HOME_LIST_SLIDE, null));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only gestures that posted a slide schedule a stop; taps and small moves don't.
                if (isMoveIng) {
                    isMoveIng = false;
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(SHOW_LIST_STOP, TIME_INTERVAL_5000_MILLIS);
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Drops every queued message.
     */
    public void removeMessage() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
