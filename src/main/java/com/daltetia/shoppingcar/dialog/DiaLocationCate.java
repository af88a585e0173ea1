/*
 * A full-width picker dialog pinned to the bottom of the screen, showing a vertical wheel of
 * strings whose current item is mirrored in the title. Confirming passes that text and this dialog
 * to a listener and then closes. Cancel and touches outside the window close it without telling
 * the listener. Items come from an array resource id given at construction, loaded once create has
 * found the views, or from a later setData call. setData needs the wheel to exist, so it must run
 * after create.
 */
package com.daltetia.shoppingcar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.prompt.MDialog;
import com.mdx.framework.widget.spinnerwheel.WheelVerticalView;
import com.mdx.framework.widget.spinnerwheel.adapters.ArrayWheelAdapter;
import com.mdx.framework.widget.spinnerwheel.WheelChangedListener;
import com.daltetia.shoppingcar.R;

public class DiaLocationCate extends MDialog {

    public DiaLocationCate(Context context) {
        super(context, R.style.Dialog_G3X30);
    }

    public LinearLayout layout;
    public Button cancle;
    public TextView title;
    public Button submit;
    public WheelVerticalView whell_cate;

    /**
     * Array resource id; 0 means none, so the wheel stays empty until setData is called.
     */
    int mArray;

    public DiaLocationCate(Context context, int array) {
        super(context, R.style.Dialog_G3X30);
        mArray = array;
    }

    private void findVMethod() {
        cancle = (Button) findViewById(R.id.cancle);
        title = (TextView) findViewById(R.id.title);
        submit = (Button) findViewById(R.id.submit);
        layout = (LinearLayout) findViewById(R.id.layout);
        whell_cate = (WheelVerticalView) findViewById(R.id.whell_cate);
        // Data is loaded before the title is set at the end, so the first title already shows item
        // 0.
        if (mArray != 0)
            setData(getContext().getResources().getStringArray(mArray));
        // Keeps the title in step with the wheel as the selection changes.
        whell_cate.addChangingListener((WheelChangedListener) (wheel, oldValue, newValue) -> {
            title.setText(getText());
        });
        submit.setOnClickListener(view -> {
            // The listener is optional; the dialog closes whether or not one is set.
            if (mOnSelected != null)
                mOnSelected.onSelected(this, getText());
            dismiss();
        });
        cancle.setOnClickListener(view -> dismiss());

        title.setText(getText());
    }

    // Text of the item currently selected in the wheel
    private String getText() {
        // With no data set there is no adapter yet, so the selection text falls back to an empty
        // string.
        if (whell_cate.getViewAdapter() == null) return "";
        return whell_cate.getViewAdapter().getItemText(whell_cate.getCurrentItem()).toString();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_location_cate);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        findVMethod();
    }

    @SuppressWarnings("unchecked")
    public void setData(String[] data) {
        // An empty array leaves any earlier adapter in place; a null array throws on the length
        // check.
        if (data.length == 0) return;
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getContext(), data);
        adapter.setItemResource(R.layout.item_whell_cell);
        adapter.setItemTextResource(R.id.wheel_cate_text);
        // Each new list starts with its first item selected.
        whell_cate.setCurrentItem(0);
        whell_cate.setViewAdapter(adapter);
    }

    private DiaLocationCate.OnSelectedListener mOnSelected;

    public void setOnSelected(DiaLocationCate.OnSelectedListener onSelected) {
        mOnSelected = onSelected;
    }

    public interface OnSelectedListener {
        public void onSelected(Dialog dialog, String text);
    }
}
