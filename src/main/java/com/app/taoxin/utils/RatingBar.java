package com.app.taoxin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a score (store and comment grades); while clickable, tapping a star sets the
 * score to its number and tells the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float count);
    }

    private OnRatingChangeListener listener;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            final int count = i + 1;
            ImageView iv = new ImageView(context);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!RatingBar.this.isClickable()) return;
                    setStar(count);
                    if (listener != null) listener.onRatingChange(count);
                }
            });
            addView(iv);
        }
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getStar() {
        return star;
    }

    /** Shows the score: stars up to it are full (a half star counts as full from .5 on). */
    public void setStar(float star) {
        this.star = star;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i + 0.5f <= star ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}
