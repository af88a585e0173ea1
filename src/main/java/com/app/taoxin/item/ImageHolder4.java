/*
 * Shows one image tile that is either an add icon (mode 1) or a local file (mode 2). bind records
 * the mode, attaches a click listener carrying that mode, and sets the image and label to match. A
 * tap then reaches onTypeClick, which acts only for mode 1.
 */
package com.app.taoxin.item;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

public class ImageHolder4 extends BaseHolder {
    public MImageView image;
    public TextView text;

    public int mode;

    public ImageHolder4(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_imageitem2, null);
        root.setTag(new ImageHolder4(root));
        return root;
    }

    static void onTypeClick(int mode, View v) {
        if (mode == 1) {
            // Mode 1 passes the comma-separated names string, the value 2 and a null argument to
            // FrameworkInit.executor.send; taps in any other mode do nothing.
            FrameworkInit.executor.send("FrgCreateHuodong,FrgJishiFabu,FrgLcFabuDarenxiu,FrgLcFabuWodeshiyong", 2, null);
        }
    }

    private void initViews() {
        rootView.setTag(this);

        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        text = (TextView) rootView.findViewById(R.id.mTextView_title);
    }

    public void bind(String path, int mode) {
        this.mode = mode;
        // A new listener is set on every bind, so a recycled tile always reports the mode from its
        // current bind.
        image.setOnClickListener(ImageClickListener.of(mode));

        // Both cases below set the label's visibility again, so this check only affects modes
        // other than 1 and 2.
        if (TextUtils.isEmpty(path)) {
            text.setVisibility(View.VISIBLE);
        }

        // Modes other than 1 and 2 leave the image and label as an earlier bind left them.
        switch (mode) {
            case 1:
                image.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
                image.setImageResource(R.drawable.icon_add);
                break;

            case 2:
                image.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                image.setObj("file:///" + path);
                break;
        }
    }
}
