/*
 * Builds a title bar in code: a left image button, a centered title, and on the right either an
 * image button or a text, all hidden until a setter asks for them.
 */
package com.daltetia.social.yuehui.wedgit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar of the date screens: a back button, the title, and a right button or text. */
public class Headlayout extends LinearLayout {
    /**
     * left starts INVISIBLE so it keeps its width and the title stays where it would be with the
     * button shown; right and rightText start GONE and take no space.
     */
    private ImageButton left, right;
    private TextView title, rightText;

    public Headlayout(Context context) {
        // Delegates with null attributes so both constructors build the same children.
        this(context, null);
    }

    public Headlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new ImageButton(context);
        left.setBackgroundColor(0);
        left.setVisibility(View.INVISIBLE);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        right = new ImageButton(context);
        right.setBackgroundColor(0);
        right.setVisibility(View.GONE);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightText = new TextView(context);
        rightText.setPadding(20, 0, 20, 0);
        rightText.setVisibility(View.GONE);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Setting an icon also shows the button, so no separate visibility call is needed.
     */
    public void setLeftBackground(int res) {
        left.setImageResource(res);
        left.setVisibility(View.VISIBLE);
    }

    /** The back button finishes the activity. */
    public void setGoBack(final Activity activity) {
        // Shows the button but gives it no image; pair it with setLeftBackground for a visible
        // icon.
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void setRightBacgroud(int res) {
        right.setImageResource(res);
        right.setVisibility(View.VISIBLE);
    }

    public void setRText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    /** Taps on the right button and on the right text. */
    public void setRightOnclicker(OnClickListener listener) {
        // One listener serves both right-hand views, so the caller cannot tell from the listener
        // alone which was tapped except by the View passed in.
        right.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }
}
