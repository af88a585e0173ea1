/*
 * Shows a store image, a store name and a QR code, all taken from intent extras. loaddata reads
 * img, title and url, starts loading img into the round iv_store, and sets the name text. When the
 * image arrives, the listener encodes url into a 360 by 360 bitmap, passing in the loaded image,
 * and shows the result in iv_ewm.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.utils.QrCodeHelper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;

public class FrgErweima extends BaseFrg {
    public TextView tv_store;
    public MImageView iv_store;
    public ImageView iv_ewm;
    private String title;
    private String img;
    private String url;

    private void initView() {
        iv_store = (MImageView) findViewById(2131756541);
        tv_store = (TextView) findViewById(2131756542);
        iv_ewm = (ImageView) findViewById(2131756543);
        iv_store.setCircle(true);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("二维码");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130968907);
        initView();
        loaddata();
    }

    public void loaddata() {
        // Each extra is null when the launching intent omits it.
        img = getActivity().getIntent().getStringExtra("img");
        title = getActivity().getIntent().getStringExtra("title");
        url = getActivity().getIntent().getStringExtra("url");
        iv_store.setObj(img);
        iv_store.setOnImageLoaded(new MImageView.OnImageLoadedListener() {
            @Override
            public void onImageLoaded(Object tag, Drawable drawable, com.mdx.framework.server.image.base.ImageResult result, int width, int height) {
                try {
                    // Assumes the loaded drawable is a BitmapDrawable; any other type throws
                    // ClassCastException, which the catch below does not handle.
                    Bitmap bitmap = QrCodeHelper.createQrBitmap(url, ((BitmapDrawable) drawable).getBitmap(), 360, 360);
                    iv_ewm.setImageBitmap(bitmap);
                } catch (com.google.zxing.WriterException e) {
                    e.printStackTrace();
                }
            }
        });
        tv_store.setText(title);
    }
}
