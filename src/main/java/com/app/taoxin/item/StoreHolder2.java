/*
 * Shows a store summary row with title, review and view counts, up to ten colored tag labels, a
 * cover image and a description, plus three buttons. bind stores the store info and mid, which
 * onClick and openPay read later, so bind must run before the info or pay button is tapped. Each
 * button gets a listener built from this holder by ActivityLauncher.clickListener, and onClick
 * tells them apart by view id.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgStoreJianjie;
import com.app.taoxin.frg.FrgToStorePay;
import com.app.taoxin.model2.ColorOption;
import com.app.taoxin.model2.StoreInfo;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.BorderTextView;
import com.daltetia.psocial.view.FixGridLayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

import java.util.List;

public class StoreHolder2 extends BaseHolder {

	public RelativeLayout root;
	public TextView title, reviewCount, viewCount;
	public FixGridLayout gridImages;
	public LinearLayout extraContainer;
	public TextView desc;
	public MImageView cover;
	public ImageView btnDetail, btnStore, btnPay;	
	private String mid;
	private StoreInfo info;
	
	public StoreHolder2(View r) {
		this.rootView = r;
		this.context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View inflate6(final Context context, final ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.listitem_store_2, null);
		v.setTag(new StoreHolder2(v));
		return v;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}
	
	/**
	 * Uses the name from the last bound info as the screen title and passes the mid along to the
	 * pay screen.
	 */
	private void openPay(Context context, Object data) {
		com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgToStorePay.class,
				TitleAct.class, "title", info.getName(),
				"mid", mid);
	}	

	private void bindViews() {
		root = (RelativeLayout) rootView.findViewById(R.id.root);
		title = (TextView) rootView.findViewById(R.id.tv_title);
		reviewCount = (TextView) rootView.findViewById(R.id.tv_reviews);
		viewCount = (TextView) rootView.findViewById(R.id.tv_views);
		gridImages = (FixGridLayout) rootView.findViewById(R.id.fixGridLayout1);
		gridImages.setDividerCol(20);

		extraContainer = (LinearLayout) rootView
				.findViewById(R.id.container);
		desc = (TextView) rootView.findViewById(R.id.tv_decs);
		cover = (MImageView) rootView.findViewById(R.id.mImageView);

		btnDetail = (ImageView) rootView.findViewById(R.id.iv_store);
		btnStore = (ImageView) rootView.findViewById(R.id.iv_info);
		btnPay = (ImageView) rootView.findViewById(R.id.iv_pay);

		btnDetail.setOnClickListener(com.mdx.framework.util.ActivityLauncher.clickListener(this));
		btnStore.setOnClickListener(com.mdx.framework.util.ActivityLauncher.clickListener(this));
		btnPay.setOnClickListener(com.mdx.framework.util.ActivityLauncher.clickListener(this));
	}

	public View buildTagView(ColorOption color) {
		View v = View.inflate(context, R.layout.listitem_actifity_tag, null);
		BorderTextView tag = (BorderTextView) v
				.findViewById(R.id.btv_store_tag);
		// Tag text is cut to its first six characters, so "ABCDEFGH" shows as "ABCDEF";
		// Color.parseColor throws IllegalArgumentException for a color string it cannot read.
		tag.setText(color.getText().length() > 6 ? color.getText().substring(0, 6) : color.getText());
		tag.setTextColor(Color.parseColor(color.getColor()));
		return v;
	}

	public void bind(final StoreInfo info, final List<ColorOption> colors,
			String mid) {
		this.mid = mid;
		this.info = info;
		if (!TextUtils.isEmpty(info.getName())) {
			title.setText(info.getName());
		}
		reviewCount.setText("评价(" + info.getReviewCount() + ")");
		viewCount.setText("浏览量(" + info.getViewCount() + ")");

		// The grid is cleared first so that rebinding replaces the tags rather than adding to
		// them.
		gridImages.removeAllViews();
		if (colors != null) {
			for (int i = 0; i < colors.size(); i++) {
				View v = buildTagView(colors.get(i));
				gridImages.addView(v);
				// The check runs after adding, so indices 0 to 9 are added before the break:
				// twelve colors yield ten tags.
				if (i >= 9) {
					// 最多十个
					break;
				}
			}
		}

		// An empty image or description leaves the current cover and text in place.
		if (!TextUtils.isEmpty(info.getImage())) {
			cover.setObj(info.getImage());
		}

		if (!TextUtils.isEmpty(info.getDescription())) {
			desc.setText(info.getDescription());
		}
	}

	@Override
	public void onClick(final View v) {
		if (R.id.iv_store == v.getId()) {
			// Sends the string key with 1000 and an empty payload through the framework executor;
			// no screen is opened here.
			com.mdx.framework.FrameworkInit.executor.send("FrgFangchanDetail",
					1000, "");
		}
		else if (R.id.iv_info == v.getId()) {			
			com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgStoreJianjie.class, TitleAct.class,
					"mid", mid);
		}
		else if (R.id.iv_pay == v.getId()) {
			// Pay requires login first; the callback's context is passed on to openPay.
			LoginHelper.requireLogin(context, new LoginCallback() {
				@Override
				public void onLoggedIn(Context loginContext, Object data) {
					openPay(loginContext, data);
				}
			});
		}
	}
}
