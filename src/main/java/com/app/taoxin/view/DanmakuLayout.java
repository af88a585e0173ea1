/*
 * showNext is a self-reposting Runnable. Each run adds one row built by show, moves the next index
 * and schedules itself DELAY ms later. start begins the loop and detaching stops it. show slides
 * each row across the width in DURATION ms, then removes it, so with 6000 and 2000 about three
 * rows are moving at once.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.model.Danmaku;
import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticker over the red-packet map: each Danmaku (head image and text) slides from the right edge to the left, one
 * every DELAY ms, and the list starts over when all have passed.
 */
public class DanmakuLayout extends FrameLayout {
    private static final long DURATION = 6000, DELAY = 2000;
    /**
     * Limits how many entries from the start of the list are cycled. With 5 entries and
     * danmakuCount 3, the order is 0,1,2,0; with danmakuCount 0 or 1, only entry 0 repeats.
     */
    public int danmakuCount;
    private List<Danmaku> danmakus = new ArrayList<Danmaku>();
    private int next;
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop without reposting, so start must be called again after
            // new data arrives.
            if (danmakus.isEmpty()) {
                return;
            }
            show(danmakus.get(next));
            // The modulus is at least 1 and at most the list size, so next always stays a valid
            // index.
            next = (next + 1) % Math.min(danmakus.size(), Math.max(danmakuCount, 1));
            postDelayed(this, DELAY);
        }
    };

    public DanmakuLayout(Context context) {
        super(context);
    }

    public DanmakuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDanmakus(List<Danmaku> list) {
        // The list is copied, so later changes to the caller's list do not affect the ticker;
        // setting data does not start it.
        danmakus = list == null ? new ArrayList<Danmaku>() : new ArrayList<Danmaku>(list);
        next = 0;
    }

    public void start() {
        // Removing first stops a repeated start from running two loops at once.
        removeCallbacks(showNext);
        post(showNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting once the view leaves the window.
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }

    private void show(Danmaku danmaku) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        final LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(0x66000000);
        MImageView head = new MImageView(getContext());
        head.setCircle(true);
        head.setObj(danmaku.img);
        row.addView(head, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setSingleLine(true);
        text.setText(danmaku.text);
        text.setPadding(size / 4, 0, size / 2, 0);
        row.addView(text);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        // Rows take three lanes in turn by child count: 0, 1.5 and 3 times the 24dp row height,
        // i.e. 0, 36 and 72dp.
        lp.topMargin = (getChildCount() % 3) * size * 3 / 2;
        addView(row, lp);
        // Starts just past the right edge, so it enters from outside the view.
        row.setTranslationX(getWidth());
        // Measured before layout so its width is known and it ends fully off the left edge.
        row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        row.animate().translationX(-row.getMeasuredWidth()).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Each row removes itself when its slide ends, so children don't pile up.
                removeView(row);
            }
        }).start();
    }
}
