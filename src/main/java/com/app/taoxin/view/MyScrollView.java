/*
 * A ScrollView that reports its vertical offset to one listener. Every touch event reports the
 * current offset, and after the finger lifts, scrollHandler keeps reading and reporting until the
 * offset stops changing.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private int lastScrollY;

    public MyScrollView(Context context, AttributeSet attr) {
        super(context, attr, 0);
    }

    public MyScrollView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    /**
     * Example: the finger lifts at 100, and the handler then reads 120, 175, 180 and 180. Each
     * changed read is saved and read again after 5 ms, and all four reads are reported, so the
     * final 180 arrives twice.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = MyScrollView.this.getScrollY();
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }
            if (scrollListener != null) {
                scrollListener.onScroll(scrollY);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            lastScrollY = MyScrollView.this.getScrollY();
            scrollListener.onScroll(lastScrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 20);
        }
        return super.onTouchEvent(ev);
    }

    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        scrollListener = onScrollListener;
    }

    public interface OnScrollListener {

        public void onScroll(int scrollY);
    }
}
