/*
 * Holds one home icon that asks for login before navigating, and also owns the shared navigate
 * dispatcher that the other image holders call. navigate maps an integer type from a
 * HomeIconConfig slot to one page: most types start a fragment through ActivityLauncher, two go
 * through LoginHelper.requireLogin with a callback, one shows a toast and one starts an activity
 * directly.
 */
package com.app.taoxin.item;

import com.app.taoxin.frg.FrgShejiao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.taoxin.frg.FrgFxChoujiang;
import com.app.taoxin.frg.FrgFxFanliZhuanqu;
import com.app.taoxin.frg.FrgFxTuijiandian;
import com.app.taoxin.frg.FrgFxVip;
import com.app.taoxin.frg.FrgFxZhuanti;
import com.app.taoxin.frg.FrgFxZhuantiDetail;
import com.app.taoxin.frg.FrgGoodslist;
import com.app.taoxin.frg.FrgHongbaoMain;
import com.app.taoxin.frg.FrgLcAiguangjieList;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgToupiao;
import com.app.taoxin.frg.FrgTxGoodGoods;
import com.app.taoxin.frg.FrgWenda;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

public class NavItemHolder extends BaseHolder {

	public NavItemHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		bindViews();
	}

	public MImageView image;

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969267, null);
		v.setTag(new NavItemHolder(v));
		return v;
	}

	private void bindViews() {
		rootView.setTag(this);
		image = (MImageView) rootView.findViewById(R.id.mMImageView);
	}

	public void bind(HomeIconConfig homeIconConfig)
	{
		this.image.setObj(homeIconConfig.getIcon1());
		// The tap is wrapped by ActivityLauncher.clickListener and then passed through
		// LoginHelper.requireLogin; slot 1's type, value and title are read only inside the
		// callback.
		this.image.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.app.taoxin.login.LoginHelper.requireLogin(context, new LoginCallback() {
					@Override
					public void onLoggedIn(Context context, Object token) {
						int type = homeIconConfig.getType1();
						String value = homeIconConfig.getValue1();
						String title = homeIconConfig.getTitle1();
						navigate(context, type, value, title);
					}
				});
			}
		}));
	}

	/**
	 * Both targetContext and token are ignored; the page is started from the first context with
	 * the fixed title 淘信红包. ContextActionHolder calls this after login for type 6.
	 */
	static void openHongbao(Context context, Context targetContext, Object token) {
		ActivityLauncher.startActivity(context, FrgHongbaoMain.class, TitleAct.class, "title", "淘信红包");
	}

	/**
	 * Empty body reached through NoopActionHolder, so type 3 ends after the login step.
	 */
	static void doNothing(Context context, Object token) {
	}

	/**
	 * Tests type against 1 to 18 in order; any other value, including 0, falls through and nothing
	 * happens. value is used only by types 1 (as url) and 2 (as cateCode), and title only by types
	 * 9 and 10.
	 */
	public static void navigate(Context context, int type, String value, String title)
	{
		if (type == 1) // 跳转到一个网页。
		{
			ActivityLauncher.startActivity(context, FrgPtDetail.class, TitleAct.class, "url", value, "title", "详情");
		}
		else if (type == 2) // 跳转到某个商品分类。
		{
			ActivityLauncher.startActivity(context, FrgGoodslist.class, TitleAct.class, "cateCode", value);
		}
		else if (type == 3) // 仅要求登录。
		{
			com.app.taoxin.login.LoginHelper.requireLogin(context, NoopActionHolder.getInstance());
		}
		else if (type == 4) // 跳转到抽奖。
		{
			ActivityLauncher.startActivity(context, FrgFxChoujiang.class, TitleAct.class);
		}
		else if (type == 5) // 跳转到 VIP。
		{
			ActivityLauncher.startActivity(context, FrgFxVip.class, TitleAct.class);
		}
		else if (type == 6) // 登录后跳转到红包。
		{
			com.app.taoxin.login.LoginHelper.requireLogin(context, ContextActionHolder.of(context));
		}
		else if (type == 7) // 跳转到返利专区
		{
			ActivityLauncher.startActivity(context, FrgFxFanliZhuanqu.class, TitleAct.class);
		}
		else if (type == 8) // 跳转到推荐店
		{
			ActivityLauncher.startActivity(context, FrgFxTuijiandian.class, TitleAct.class);
		}
		else if (type == 9) // 跳转到专题详情
		{
			// Here the title argument, not value, is passed as mid, together with type 6; branch
			// 10 does the same with type 5.
			ActivityLauncher.startActivity(context, FrgFxZhuantiDetail.class, TitleAct.class, "mid", title, "type", 6);
		}
		else if (type == 10) // 跳转到专题详情
		{
			ActivityLauncher.startActivity(context, FrgFxZhuantiDetail.class, TitleAct.class, "mid", title, "type", 5);
		}
		else if (type == 11) // 跳转到专题列表。
		{
			ActivityLauncher.startActivity(context, FrgFxZhuanti.class, TitleAct.class);
		}
		else if (type == 12) // 跳转到淘信好货。
		{
			ActivityLauncher.startActivity(context, FrgTxGoodGoods.class, TitleAct.class);
		}
		else if (type == 13) // 跳转到爱逛街列表。
		{
			ActivityLauncher.startActivity(context, FrgLcAiguangjieList.class, TitleAct.class);
		}
		else if (type == 14) // 跳转到投票。
		{
			// Types 14 to 16 host their fragment in NoTitleAct instead of TitleAct.
			ActivityLauncher.startActivity(context, FrgToupiao.class, NoTitleAct.class);
		}
		else if (type == 15) // 跳转到问答页面
		{
			ActivityLauncher.startActivity(context, FrgWenda.class, NoTitleAct.class);
		}
		else if (type == 16) // 社交（附近的人、好友、约会、活动）
		{
			ActivityLauncher.startActivity(context, FrgShejiao.class, NoTitleAct.class);
		}
		else if (type == 17) //商城
		{
			Toast.makeText(context,"商城正在筹建中，敬请期待···",Toast.LENGTH_SHORT).show();
		}
		else if (type == 18) // 拼团（拼团列表 ActClPintuan 别无入口）
		{
			// Bypasses ActivityLauncher and starts ActClPintuan with a plain explicit Intent on
			// the given context.
			context.startActivity(new android.content.Intent(context, com.app.taoxin.act.ActClPintuan.class));
		}
	}
}
