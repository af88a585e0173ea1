/*
 * An add-photo tile inflated from item_txdl_model. Tapping its add button calls
 * ActivityLauncher.getPhoto with a ModelTextCallback, but only when the tile was built with an
 * Activity. notifyPhotoReceiver forwards a path, id and code to the listener set with
 * setOnPhotoReceiverListener. setData writes how many more pictures may be added.
 */
package com.app.taoxin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyu.R;

public class ModelText extends LinearLayout implements android.view.View.OnClickListener {

    private ImageButton btnAdd;
    private int photoCount = 0;
    private TextView tvHint;
    private OnPhotoReceiverListener photoReceiver;

    public interface OnPhotoReceiverListener {

        void onPhotoReceived(String photoPath, int id, int code);
    }

    /**
     * Skipped when the path is null or no listener is set, so a listener never receives a null
     * path.
     */
    final void notifyPhotoReceiver(String photoPath, int id, int code) {
        if (photoPath != null && photoReceiver != null)
            photoReceiver.onPhotoReceived(photoPath, id, code);
    }

    public ModelText(Context context) {
        super(context);
        this.context = context;
        initView();
        bindListeners();
    }

    public ModelText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        bindListeners();
    }

    /**
     * Field initializers run right after super() and before the constructor body, so this null
     * does not overwrite the context that the constructors assign.
     */
    private Context context = null;

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_txdl_model, this);
        btnAdd = (ImageButton) view.findViewById(R.id.ib_add);
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
    }

    private void bindListeners() {
        btnAdd.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ib_add) {
            if (context != null && context instanceof Activity) {
                ActivityLauncher.getPhoto(context, ModelTextCallback.create(this), -1, -1, 0, 0);
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(int imageSize) {
        // The hint shows how many of 3 pictures remain; for example, imageSize 1 shows "添加图片(2张)".
        tvHint.setText("添加图片(" + (3 - imageSize) + "张)");
        photoCount = imageSize;
    }

    public void setOnPhotoReceiverListener(OnPhotoReceiverListener photoReceiver) {
        this.photoReceiver = photoReceiver;
    }
}
