/*
 * Shows a row of three banner images from a HomeIconConfig. Every tap first goes through
 * LoginHelper.requireLogin. The left image then opens FrgPuhuiStoreFenleiSort directly. The middle
 * and right images send a user lookup request with the row position and the config's type2 or
 * type3. Its reply goes to MGetgreadUser, which parses ret.msg to choose where to navigate. The
 * position and item fields keep the last bind, and the callback reads item's title from them.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.taoxin.frg.FrgPuhuiStoreFenleiSort;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class ShopBannerHolder extends BaseHolder{
    public MImageView leftImage, middleImage, rightImage;
	public int position;
	public HomeIconConfig item;

	public ShopBannerHolder(View rootView) {
		this.rootView = rootView;
		context = this.rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.holder_banner, null);
		rootView.setTag(new ShopBannerHolder(rootView));
		return rootView;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		leftImage = (MImageView) rootView.findViewById(R.id.image_left);
		middleImage = (MImageView) rootView.findViewById(R.id.image_middle);
		rightImage = (MImageView) rootView.findViewById(R.id.image_right);


	}

	 /**
	  * Does nothing unless the call succeeded (code 0) with data. Then ret.code 1 means navigate,
	  * and any other code shows ret.msg as a toast.
	  */
	 public void MGetgreadUser(ApiResult api) {
	 if (api.getCode() == 0 && api.getData() != null) {
	 MRet ret = (MRet) api.getData();
	 if (ret.code == 1) {
	 // msg is "name,id,type[,extra]"
	 String[] msgs = ret.msg.split(",");
	 // Example: "X,5,3" gives type2 "X", id 5, type3 3 and an empty type10, so it leads to
	 // navigate(context, 3, "", "X"). Fewer than three parts throws an index error, and a
	 // non-numeric second or third part throws NumberFormatException.
	 String type2 = msgs[0];
	 int id = Integer.valueOf(msgs[1]);
	 int type3 = Integer.valueOf(msgs[2]);
	 String type10 = "";
	 if(msgs.length==4){
	 type10 = msgs[3];
	
	 }
	 // For type 10 the name prefix decides the target. "聚" goes through NavItemHolder with the
	 // config's title1, "淘信" opens FrgStoreDetail with the extra part as mid, and any other prefix
	 // does nothing.
	 if (type3 == 10) {
	 if (type2.startsWith("聚")) {
	 NavItemHolder.navigate(context, type3, type10, item.getTitle1());
	 } else if (type2.startsWith("淘信")) {
	 ActivityLauncher.startActivity(context, FrgStoreDetail.class,
	 TitleAct.class, "mid", type10);
	 }
	 } else {
	 NavItemHolder.navigate(context, type3, type10, type2);
	 }
	
	 } else {
	 Toast.makeText(context,ret.msg,Toast.LENGTH_SHORT).show();
	 }
	 }
	 }

	/**
	 * Listeners are set again on each bind and capture this call's position and config. The
	 * request callbacks, though, read the item field, which a later bind may have replaced.
	 */
	public void bind(int position, HomeIconConfig config) {
		this.position = position;
		this.item = config;
		leftImage.setObj(config.getIcon1());
		middleImage.setObj(config.getIcon2());
		rightImage.setObj(config.getIcon3());
		leftImage.setOnClickListener(ActivityLauncher
				.clickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						LoginHelper.requireLogin(context, new LoginCallback() {
							@Override
							public void onLoggedIn(Context context,
										Object extra) {
								ActivityLauncher.startActivity(context,
										FrgPuhuiStoreFenleiSort.class,
										TitleAct.class);
							}
						});
					}
				}));
		middleImage.setOnClickListener(ActivityLauncher
				.clickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						LoginHelper.requireLogin(context, new LoginCallback() {
							@Override
							public void onLoggedIn(Context context,
										Object extra) {
								// Numbers reach the request as Doubles by parsing their string
								// form, so position 4 becomes "4" and then 4.0. getType2 must
								// therefore print as a number.
								ProtoFactory.createUserLookupRequest().load(context,
										ShopBannerHolder.this,
										"MGetgreadUser",
										Double.valueOf("" + position),
										Double.valueOf("" + config.getType2()), "");
							}
						});
					}
				}));
		rightImage.setOnClickListener(ActivityLauncher
				.clickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						LoginHelper.requireLogin(context, new LoginCallback() {
							@Override
							public void onLoggedIn(Context context,
										Object extra) {
								// Same request as the middle image, but with type3 as the second
								// value.
								ProtoFactory.createUserLookupRequest().load(context,
										ShopBannerHolder.this,
										"MGetgreadUser",
										Double.valueOf("" + position),
										Double.valueOf("" + config.getType3()), "");
							}
						});
					}
				}));
	}
}
