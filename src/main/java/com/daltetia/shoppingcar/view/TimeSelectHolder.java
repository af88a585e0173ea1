/*
 * Content of a delivery-time dialog with two wheels: days come from the cart's day list and time
 * slots from its slot list. When the shown day equals today's date from CartHelper.formatNow, only
 * slots that pass CartHelper.isDateNotAfter against their end time are listed. The slot wheel is
 * rebuilt whenever the day wheel changes. The sure button writes the chosen day and slot into the
 * target text and the order item, then dismisses the dialog. bind must run first, since the
 * listeners read the cart, dialog, targetText and orderItem that it sets.
 */
package com.daltetia.shoppingcar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.spinnerwheel.AbstractWheel;
import com.mdx.framework.widget.spinnerwheel.WheelChangedListener;
import com.mdx.framework.widget.spinnerwheel.WheelVerticalView;
import com.mdx.framework.widget.spinnerwheel.adapters.ArrayWheelAdapter;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.ConfirmOrderItem;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectHolder {

    public Dialog dialog;
    public TextView titleText;
    public TextView targetText;
    public WheelVerticalView dayWheel;
    public WheelVerticalView timeWheel;
    public ImageView deleteIcon;
    public TextView sureText;

    private Context context;
    public MShoppingCart cart;
    public ConfirmOrderItem orderItem;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_time, null);
        view.setTag(new TimeSelectHolder(view));
        return view;
    }

    private View rootView;

    public TimeSelectHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();

        initViews();
    }

    private void initViews() {
        rootView.setTag(this);

        titleText = (TextView) rootView.findViewById(R.id.mTextView_title);
        sureText = (TextView) rootView.findViewById(R.id.mTextView_sure);
        dayWheel = (WheelVerticalView) rootView.findViewById(R.id.mWheelVerticalView_1);
        timeWheel = (WheelVerticalView) rootView.findViewById(R.id.mWheelVerticalView_2);
        deleteIcon = (ImageView) rootView.findViewById(R.id.mImageView_del);

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dayWheel.addChangingListener(new WheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                WheelVerticalView objectTimeView = timeWheel;
                List<String> times = new ArrayList<>();
                // The match is plain string equality, so today's string from formatNow("") must be
                // formatted exactly like the cart's day entries.
                if (dayWheel.getViewAdapter().getItemText(newValue).equals(CartHelper.formatNow(""))) {
                    for (int j = 0; j < cart.time.time.size(); j++) {
                        if (CartHelper.isDateNotAfter(CartHelper.formatNow(""), cart.time.time.get(j).endTime, "")) {
                            // Begin and end are joined with no separator, so a slot label is the
                            // two values run together.
                            times.add(cart.time.time.get(j).beginTime + "" + cart.time.time.get(j).endTime);
                        }
                    }
                } else {
                    for (int j = 0; j < cart.time.time.size(); j++) {
                        times.add(cart.time.time.get(j).beginTime + "" + cart.time.time.get(j).endTime);
                    }
                }

                // When no slots remain for today, this adapter is empty, whereas bind shows a
                // single blank item in that case.
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, times.toArray(new String[times.size()]));

                adapter.setItemResource(R.layout.item_wheel_text_centered);
                adapter.setItemTextResource(R.id.text);
                // Resets to the first row so the selection stays within the new slot list, which
                // may be shorter.
                objectTimeView.setCurrentItem(0);
                objectTimeView.setViewAdapter(adapter);
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is the day, a space, then the slot; with the blank placeholder the
                // result ends in spaces.
                targetText.setText(dayWheel.getViewAdapter().getItemText(dayWheel.getCurrentItem())
                        + " " + timeWheel.getViewAdapter().getItemText(timeWheel.getCurrentItem()));
                // 回调设置时间进去配送选项的显示文本中去
                orderItem.setDeliveryTime(targetText.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * Stores the references that the wheel and button listeners read, so bind must come before any
     * interaction.
     */
    public void bind(Dialog d, MShoppingCart c, TextView t, ConfirmOrderItem item) {
        cart = c;
        targetText = t;
        dialog = d;
        orderItem = item;

        WheelVerticalView objectDateView = dayWheel;
        WheelVerticalView objectTimeView = timeWheel;

        // getItemText(0) below needs at least one day in cart.time.day.
        setWheelItems(objectDateView, cart.time.day.toArray(new String[cart.time.day.size()]));

        List<String> times = new ArrayList<>();

        // Applies the same today filter as the day listener, here to the first day the wheel opens
        // on.
        if (objectDateView.getViewAdapter().getItemText(0).equals(CartHelper.formatNow(""))) { //若第一天为今天
            for (int i = 0; i < c.time.time.size(); i++) {
                if (CartHelper.isDateNotAfter(CartHelper.formatNow(""), c.time.time.get(i).endTime, "")) {
                    times.add(c.time.time.get(i).beginTime + "" + c.time.time.get(i).endTime);
                }
            }
        } else {
            for (int i = 0; i < c.time.time.size(); i++) {
                times.add(c.time.time.get(i).beginTime + "" + c.time.time.get(i).endTime);
            }
        }

        // The blank item keeps the time wheel from being empty, so reading the current item's text
        // still returns a value.
        if (times.size() > 0) {
            setWheelItems(objectTimeView, times.toArray(new String[times.size()]));
        } else {
            setWheelItems(objectTimeView, new String[]{" "});
        }
    }

    /**
     * Each call makes a new adapter with the centered text layout and resets the wheel to its
     * first item before attaching the adapter.
     */
    public void setWheelItems(AbstractWheel w, String[] strings) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, strings);

        adapter.setItemResource(R.layout.item_wheel_text_centered);
        adapter.setItemTextResource(R.id.text);
        w.setCurrentItem(0);
        w.setViewAdapter(adapter);
    }
}
