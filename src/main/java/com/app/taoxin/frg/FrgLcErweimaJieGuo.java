/*
 * Turns the "url" intent extra into a QR code image with size argument 600 and shows it under the
 * "title" extra; create reads both extras before initView because initView encodes url, and an
 * encoding WriterException is printed, leaving the image empty.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.app.taoxin.view.QrCodeUtil;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ouyu.R;

public class FrgLcErweimaJieGuo extends BaseFrg{
	public ImageView mImageView;

	private void initView(){
		mImageView = (ImageView) findViewById(R.id.mImageView);
		try {
			Bitmap bmp = QrCodeUtil.encodeQr(url, 600);
			mImageView.setImageBitmap(bmp);
		} catch (com.google.zxing.WriterException r) {
			r.printStackTrace();
		}
	}
	public String url;
	public String title;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_lc_erweima_jieguo);
		url = getActivity().getIntent().getStringExtra("url");
		title = getActivity().getIntent().getStringExtra("title");
		initView();
		loaddata();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle(title);
	}

	public void loaddata() {
	}

}
