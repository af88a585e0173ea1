/*
 * Profile header that shows a user's nickname with a gender icon after it and a circular avatar,
 * filled from an SUser by setData; the click and listener hooks do nothing.
 */
package com.daltetia.psocial.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SUser;
import com.daltetia.psocial.R;

public class ModelGeRenZhongXinTop extends LinearLayout implements View.OnClickListener {
    private MImageView avatar;
    private TextView nameView;

    public ModelGeRenZhongXinTop(Context context) {
        super(context);
        initViews();
        setListeners();
    }

    public ModelGeRenZhongXinTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_gerenziliao_top, this);
        avatar = (MImageView) findViewById(R.id.mMImageView);
        nameView = (TextView) findViewById(R.id.mTextView_name);
    }

    private void setListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @SuppressLint("NewApi") public void setData(SUser data) {
        nameView.setText(data.nickName);
        // Sex 0 picks ic_nv and every other value, not only 1, picks ic_nan. The relative setter
        // places the icon at the end side, follows text direction and needs API 17, which the
        // NewApi suppression covers.
        nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.sex == 0 ? R.drawable.ic_nv : R.drawable.ic_nan, 0);
        avatar.setObj(data.headImg);
        avatar.setCircle(true);
    }
}
