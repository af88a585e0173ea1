/*
 * A horizontal scroller that reports IDLE, TOUCH_SCROLL and FLING states to one listener. Move
 * events report TOUCH_SCROLL and cancel any pending check. Lifting the finger posts scrollChecker,
 * which reads getScrollX every scrollCheckInterval ms on the handler. It reports FLING while the
 * offset keeps changing, and IDLE once two reads match.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MHorizontalScrollView extends HorizontalScrollView {

    private Handler handler = new Handler();
    private OnScrollStateChangedListener listener;
    /**
     * Holds the offset saved at the previous check. It is never reset between gestures, so the
     * first check after a release compares against the offset where the last check stopped.
     */
    private int lastScrollX = -9999999;
    public enum ScrollState {
        IDLE, TOUCH_SCROLL, FLING
    }

    private ScrollState scrollState = ScrollState.IDLE;
    private int scrollCheckInterval = 50;

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            if (MHorizontalScrollView.this.getScrollX() == lastScrollX) {
                Log.d("", "停止滚动");
                scrollState = ScrollState.IDLE;
                if (listener != null)
                    listener.onScrollStateChanged(scrollState);
                // Polling stops here because this branch does not repost; the removal also clears
                // any extra copy queued by a later ACTION_UP.
                handler.removeCallbacks(this);
            } else {
                Log.d("", "Fling");
                scrollState = ScrollState.FLING;
                if (listener != null)
                    listener.onScrollStateChanged(scrollState);
                lastScrollX = MHorizontalScrollView.this.getScrollX();
                handler.postDelayed(this, scrollCheckInterval);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollState = ScrollState.TOUCH_SCROLL;
                if (listener != null)
                    listener.onScrollStateChanged(scrollState);
                handler.removeCallbacks(scrollChecker);
                break;
            case MotionEvent.ACTION_UP:
                handler.post(scrollChecker);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Checks already posted stay on the previous handler, and removeCallbacks on the new handler
     * cannot cancel them.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(ScrollState scrollState);
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.listener = listener;
    }
}
