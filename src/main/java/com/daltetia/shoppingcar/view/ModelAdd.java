/*
 * Compound view that inflates its own layout and shows an image through setData. It also stores a
 * file path string that callers set and read, and it defines no click behavior of its own.
 */
package com.daltetia.shoppingcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MImageView;
import com.daltetia.shoppingcar.R;

public class ModelAdd extends LinearLayout implements View.OnClickListener {

    public ModelAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setupListeners();
    }

    public ModelAdd(Context context) {
        super(context);
        initViews();
        setupListeners();
    }

    private void initViews() {
        // Inflated with this as root, so the layout's children become children of this
        // LinearLayout and the findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_pt_add, this);
        photoView = (MImageView) findViewById(R.id.mMImageView);
    }

    private void setupListeners() {

    }

    private MImageView photoView;
    /**
     * Starts as an empty string, so getFile never returns null unless setFile is passed null.
     */
    private String file = "";

    public String getFile() {
        return file;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setData(String obj) {
        photoView.setObj(obj);
    }

    public void setFile(String file) {
        this.file = file;
    }
}
