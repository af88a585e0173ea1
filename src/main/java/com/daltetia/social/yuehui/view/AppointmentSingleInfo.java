/*
 * A 13sp text line with an optional icon drawn on its left, padded vertically so stacked lines do
 * not touch.
 */
package com.daltetia.social.yuehui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** One line of a date's info block: an icon and a text. */
public class AppointmentSingleInfo extends TextView {

    public AppointmentSingleInfo(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setCompoundDrawablePadding(8);
        setPadding(0, 4, 0, 4);
    }

    public void setInfo(String text, int iconRes) {
        setText(text);
        // An iconRes of 0 means no drawable, so the line shows text only.
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }
}
