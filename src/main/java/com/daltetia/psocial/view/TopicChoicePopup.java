/*
 * Drop-down popup with two text options; tapping one closes the popup and sends a code to the
 * FrgSearchAll handler. The constructor inflates the layout, builds the PopupWindow and wires both
 * options to this object's onClick. After that the owner calls show to open it below the anchor,
 * and dismiss closes it.
 */
package com.daltetia.psocial.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.daltetia.psocial.R;

public class TopicChoicePopup implements View.OnClickListener {
    private View popupView;
    private Context context;
    private PopupWindow popupWindow;
    private View anchorView;
    private TextView huatiText, tieziText;
    public TopicChoicePopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        // Inflated with no parent, so the WRAP_CONTENT sizes given to the window decide its size.
        this.popupView = LayoutInflater.from(this.context).inflate(R.layout.item_show_choose, null);
        this.popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        this.huatiText = (TextView) popupView.findViewById(R.id.mTextView_huati);
        this.tieziText = (TextView) popupView.findViewById(R.id.mTextView_tiezi);
        // A non-null background together with outside-touchable lets taps outside the window
        // dismiss it on older Android versions.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        bindListeners();
    }
    private void bindListeners() {
        this.huatiText.setOnClickListener(this);
        this.tieziText.setOnClickListener(this);
    }
    @SuppressLint("NewApi")
    public void show() {
        // Placed directly below the anchor, shifted 10 pixels right of its left edge.
        this.popupWindow.showAsDropDown(anchorView, 10, 0);
        this.popupWindow.update();
    }
    public void dismiss() {
        this.popupWindow.dismiss();
    }
    @Override
    public void onClick(View view) {
        // Dismissed before the id check, so the popup closes even when neither option matches.
        dismiss();
        if (view.getId() == R.id.mTextView_huati) {
            // mTextView_huati sends code 1 and mTextView_tiezi sends code 0, both with no payload.
            FrameworkInit.executor.send("FrgSearchAll", 1, null);
        } else if (view.getId() == R.id.mTextView_tiezi) {
            FrameworkInit.executor.send("FrgSearchAll", 0, null);
        }
    }
}
