/*
 * Lets the user pick one MCity from a vertical wheel in a full-width dialog anchored to the bottom
 * of the screen. The constructor keeps the list. create sets the dia_city layout and the window
 * attributes, then calls findVMethod, which fills the wheel with the cities' names in list order.
 * Each wheel change copies the selected name into the title. Submit passes the city at the wheel's
 * current index to the registered listener, if there is one, and always dismisses the dialog.
 */
package com.app.taoxin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.prompt.MDialog;
import com.mdx.framework.widget.spinnerwheel.AbstractWheel;
import com.mdx.framework.widget.spinnerwheel.WheelVerticalView;
import com.mdx.framework.widget.spinnerwheel.adapters.ArrayWheelAdapter;
import com.daltetia.fx.proto.MCity;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class DiaCity extends MDialog {
    public Button cancle;
    public LinearLayout layout;
    private List<MCity> mlist;
    private OnSelectedListener mOnSelected;
    public Button submit;
    public TextView title;
    public WheelVerticalView whell_cate;

    public DiaCity(Context context, List<MCity> mlist) {
        super(context, R.style.Dialog_G3X30);
        this.mlist = mlist;
    }

    private void findVMethod() {
        this.cancle = ((Button) this.findViewById(com.daltetia.ouyu.R.id.cancle));
        this.title = ((TextView) this.findViewById(com.daltetia.ouyulib.R.id.title));
        this.submit = ((Button) this.findViewById(com.daltetia.ouyu.R.id.submit));
        this.layout = ((LinearLayout) this.findViewById(com.daltetia.ouyu.R.id.layout));
        this.whell_cate = ((WheelVerticalView) this.findViewById(R.id.whell_cate));
        this.whell_cate.addChangingListener(this::onWheelChanged);
        this.submit.setOnClickListener(this::onSubmitClick);
        this.cancle.setOnClickListener(this::onCancelClick);
        // Wheel positions match list indices because names are added in list order; onSubmitClick
        // relies on this to map the current item back to an MCity.
        List<String> mlists = new ArrayList<>();
        for (MCity mCity : mlist) {
            mlists.add(mCity.name);
        }
        ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>(this.getContext(), mlists.toArray());
        adapter.setItemResource(R.layout.item_whell_cell);
        adapter.setItemTextResource(R.id.wheel_cate_text);
        this.whell_cate.setViewAdapter(adapter);
        // Selects the first city and shows its name in the title right away, so the title is
        // filled before the wheel is moved.
        this.whell_cate.setCurrentItem(0);
        this.title.setText(getText());
    }

    /**
     * Reads the label from the wheel's adapter at the current index rather than from mlist, so it
     * returns exactly the text shown in the wheel.
     */
    private String getText() {
        return this.whell_cate.getViewAdapter().getItemText(this.whell_cate.getCurrentItem()).toString();
    }

    final void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue) {
        this.title.setText(getText());
    }

    final void onSubmitClick(View view) {
        if (this.mOnSelected != null) {
            this.mOnSelected.onSelected(this, this.mlist.get(this.whell_cate.getCurrentItem()));
        }

        dismiss();
    }

    final void onCancelClick(View view) {
        this.dismiss();
    }

    @Override
    protected void create(Bundle bundle) {
        this.setContentView(R.layout.dia_city);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(layoutParams);
        this.setCanceledOnTouchOutside(true);
        this.findVMethod();
    }

    /**
     * Optional; when no listener is set, submit just closes the dialog.
     */
    public void setOnSelected(OnSelectedListener onSelected) {
        this.mOnSelected = onSelected;
    }

    public interface OnSelectedListener {
        void onSelected(Dialog dialog, MCity city);
    }

}
