/*
 * Image tile for a posting form that shows one picture and carries its file path, an image string
 * and raw bytes for the caller to read back. A long press shows the extra button. Tapping that
 * button sends this tile to the handlers registered as "FraFaBu" with code 0 and "FrgYsErshoufabu"
 * with code 2, through the framework executor.
 */
package com.daltetia.psocial.model;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import okio.ByteString;

import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class ModelFaBuImage extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    private MImageView image;
    private ImageView addButton;

    public ModelFaBuImage(Context context) {
        super(context);
        initViews();
        setListeners();
    }

    public ModelFaBuImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_image_fabu, this);
        image = (MImageView) findViewById(R.id.mMImageView);
        addButton = (ImageView) findViewById(R.id.mImageView);

    }

    private void setListeners() {
        setOnLongClickListener(this);
    }

    private void showAddButton() {
        addButton.setVisibility(VISIBLE);
        // The button's id is set to 1 so onClick can recognize it by id.
        addButton.setId(1);
        addButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1:
                // Both messages are always sent; which handlers receive them depends on what is
                // registered with the executor.
                FrameworkInit.executor.send("FraFaBu", 0, this);
                FrameworkInit.executor.send("FrgYsErshoufabu", 2, this);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        showAddButton();
        // Returning false leaves the long press unconsumed, so other long-click handling can still
        // run.
        return false;
    }

    public void setData(String filePath) {
        // Only loads the picture; file, img and bs are set on their own and are not derived from
        // this path.
        image.setObj(filePath);
    }

    /**
     * Empty strings rather than null until a setter is called.
     */
    private String file = "";
    private String img = "";

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private ByteString bs;

    public ByteString getBs() {
        return bs;
    }

    public void setBs(ByteString bs) {
        this.bs = bs;
    }
}
