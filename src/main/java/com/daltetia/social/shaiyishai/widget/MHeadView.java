/*
 * Builds a horizontal title bar in code: a back button, a title that takes all width left over,
 * and a right-hand row that screens fill with image or text buttons, each with its own click
 * listener. Buttons added later appear left to right in the order of the calls. The back button
 * closes the screen only when the view's context is an Activity.
 */
package com.daltetia.social.shaiyishai.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the photo-sharing screens: a back button that closes the activity, the title, and the buttons
 * a screen adds at the right (an image or a text, each with its click).
 */
public class MHeadView extends LinearLayout {
    private TextView titleView;
    private LinearLayout rightLayout;

    public MHeadView(Context context) {
        super(context);
        init();
    }

    public MHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors end here, so XML-inflated and code-built bars get the same three children
     * in the same order.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageButton back = new ImageButton(getContext());
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setBackgroundColor(0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not an Activity leaves the tap without effect.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(back);
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        // Width 0 with weight 1 gives the title all space not taken by the back button and the
        // right row, so it stays centered between them.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightLayout = new LinearLayout(getContext());
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * A color of 0 is fully transparent, so only the image shows; the button is returned so the
     * caller can hide or change it later.
     */
    public ImageButton addImageButton(int res, OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(res);
        button.setBackgroundColor(0);
        button.setOnClickListener(listener);
        rightLayout.addView(button);
        return button;
    }

    /** A text button; background may be null (none). */
    public TextView addTextButton(Drawable background, String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(16, 8, 16, 8);
        // A null background keeps the TextView's default instead of clearing it.
        if (background != null) {
            button.setBackgroundDrawable(background);
        }
        button.setOnClickListener(listener);
        rightLayout.addView(button);
        return button;
    }
}
