/*
 * Post entry view that shows a post's text, its time and a grid of its images; tapping an image
 * opens a full-screen photo viewer. setData rebuilds the grid from the comma-separated image
 * string of the topic. It keeps the split array in a field that the tap handlers read to build the
 * viewer's list and pick the starting image.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.Arrays;

public class ModelGeRenZhongXin extends LinearLayout implements View.OnClickListener {
    private String[] imgs = {};
    private FixGridLayout gridLayout;
    private PhotoShow photoShow;
    private TextView remarkView;
    private TextView timeView;

    public ModelGeRenZhongXin(Context context) {
        super(context);
        initViews();
        setListeners();
    }

    public ModelGeRenZhongXin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_gerenzhongxin, this);
        gridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        remarkView = (TextView) findViewById(R.id.mTextView_remark);
        timeView = (TextView) findViewById(R.id.mTextView_time);

    }

    private void setListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setData(STopic data) {
        // removeAllViewsInLayout drops old tiles without requesting a layout pass; the addView
        // calls below request one.
        gridLayout.removeAllViewsInLayout();
        if (!ReplyUtils.isBlank(data.imgs)) {
            // For example "a.jpg,b.jpg" gives two tiles, and a blank string gives none.
            imgs = data.imgs.split(",");
        } else {
            imgs = new String[0];
        }
        for (int i = 0; i < imgs.length; i++) {
            ModelImage modelImage = new ModelImage(getContext());
            gridLayout.addView(modelImage);
            // Because the grid was emptied first, child i is the tile just added.
            ModelImage view = (ModelImage) gridLayout.getChildAt(i);
            view.setData(imgs[i]);
            // The tile's id is set to its index, and the click handler uses that id to pick the
            // starting image.
            modelImage.setId(i);
            modelImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the imgs field at click time, so it uses the array from the most
                    // recent setData call.
                    photoShow = new PhotoShow(getContext(), Arrays.asList(imgs),
                            imgs[v.getId()]);
                    photoShow.show();
                }
            });
        }
        remarkView.setText(data.content);
        timeView.setText(data.time);
    }
}
