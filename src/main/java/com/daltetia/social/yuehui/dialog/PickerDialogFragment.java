/*
 * Shows a single wheel over one of four fixed option arrays, chosen by type, and reports the
 * chosen row. The constructor stores the type and starting index as arguments. initData reads them
 * back and picks the array. initView2 fills the NumberPicker, presets the row, and on completion
 * calls the parent's DialogCallback before closing.
 */
package com.daltetia.social.yuehui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.daltetia.social.yuehui.DateConstants;
import com.daltetia.social.yuehui.R;

public class PickerDialogFragment extends MDialogFragment {

    private int selectedIndex = 0;

    private TextView completeView;

    private NumberPicker picker;

    private int type = 0;

    private String[] items = new String[]{};

    /**
     * The system recreates fragments through this constructor; the saved arguments then restore
     * type and select.
     */
    public PickerDialogFragment() {
    }

    /**
     * select is the starting index into the chosen array. Both are kept in the fragment arguments,
     * so a dialog the system recreates has them too.
     */
    public PickerDialogFragment(int type, int select) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("select", select);
        setArguments(b);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.view_picker);
        this.type = getArguments().getInt("type");
        this.selectedIndex = getArguments().getInt("select");
        // Types 0 to 3 each map to one DateConstants array. Any other value returns early, leaving
        // items as an empty array.
        switch (type) {
            default:
                return;
            case 0:
                items = DateConstants.acceptOptions;
                break;
            case 1:
                items = DateConstants.paymentOptions;
                break;
            case 2:
                items = DateConstants.activityOptions;
                break;
            case 3:
                items = DateConstants.dateRangeOptions;
                break;
        }
    }

    @Override
    protected void initView2() {
        completeView = findView(R.id.complete);
        picker = findView(R.id.picker);

        // 禁止子控件获取焦点
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // 设置最小值
        picker.setMinValue(0);

        // 字符串数组必须先于最大值前设置
        picker.setDisplayedValues(items);

        // 设置最大值
        picker.setMaxValue(items.length - 1);

        // 设置默认值
        picker.setValue(selectedIndex);

        // 绑定Value改变事件
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // This only logs the label; the completion handler reads the selection from the
                // picker again.
                System.out.println("Selected:" + items[newVal]);
            }

        });

        // 绑定完成按钮事件
        completeView.setOnClickListener(new View.OnClickListener() {
            // type doubles as the request code, and the params are the row index followed by its
            // label. The parent fragment must implement DialogCallback.
            @Override
            public void onClick(View v) {
                ((DialogCallback) getParentFragment()).dialogCallback(type,
                        picker.getValue(), items[picker.getValue()]);

                close();
            }
        });
    }

}
