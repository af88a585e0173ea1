package com.daltetia.psocial.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;

/**
 * Title bar of the forum and friend-circle screens (layout topbar): a back button, the title, a right image
 * button, a second right image button and a right text button. mainLayout is the bar's base, fadeBackground the
 * layer a scrolling list fades in behind it.
 */
public class Headlayout extends LinearLayout {
    public RelativeLayout mainLayout;
    public View fadeBackground;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public ImageButton right2Button;
    public TextView titleView;
    public TextView rightText;

    public Headlayout(Context context) {
        super(context);
        init();
    }

    public Headlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.topbar, this);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_topbar_base);
        fadeBackground = findViewById(R.id.topbar_bg);
        leftButton = (ImageButton) findViewById(R.id.btn_left);
        rightButton = (ImageButton) findViewById(R.id.btn_right);
        right2Button = (ImageButton) findViewById(R.id.btn_right_2);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.mTextView_right);
        rightButton.setVisibility(View.GONE);
        right2Button.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftBackground(int res) {
        leftButton.setImageResource(res);
    }

    /** The back button hides the keyboard and closes the activity. */
    public void setGoBack(final Activity activity) {
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyUtils.hideKeyboard(activity);
                activity.finish();
            }
        });
    }

    public void setRightBacgroud(int res) {
        rightButton.setImageResource(res);
        rightButton.setVisibility(View.VISIBLE);
    }

    /** The right image button and the right text share the listener. */
    public void setRightOnclicker(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }

    public void setRight2Bacgroud(int res) {
        right2Button.setImageResource(res);
        right2Button.setVisibility(View.VISIBLE);
    }

    public void setRight2Onclicker(OnClickListener listener) {
        right2Button.setOnClickListener(listener);
    }

    public void setRText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    /** While false the right buttons take no clicks (a post is on its way). */
    public void setRightEnable(boolean enable) {
        rightButton.setEnabled(enable);
        rightText.setEnabled(enable);
    }
}
