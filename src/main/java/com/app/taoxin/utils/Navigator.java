/*
 * Maps numeric page types to screens, starting most of them through ActivityLauncher inside
 * TitleAct with a fixed title and the id or url. openPage first passes most targets through
 * isNotOpened, which closes an instance already open under that name before the new one starts.
 * openDetailPage starts its targets without that step. resolveUrl turns a relative id into a full
 * url on the configured server.
 */
package com.app.taoxin.utils;

import android.content.Context;
import android.content.Intent;

import com.app.taoxin.AppConfig;

import com.app.taoxin.frg.FrgFxYouhuiquan;
import com.app.taoxin.frg.FrgFxZhuantiDetail;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgHongbaoMain;
import com.app.taoxin.frg.FrgHuiyuancard;
import com.app.taoxin.frg.FrgLcDarenxiuDetail;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgYaoqinglefantian;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.shoppingcar.act.MyOrderInfoAct;

public class Navigator {

	public static void openPage(Context context, int type, String mid) {
		// Types 0 and 10, and any type without a case such as 8, open nothing.
		switch (type) {
		case 0:
			break;
		case 1:
			// If the page is already open, isNotOpened closes it and this call opens the new one.
			if (isNotOpened("FrgPtDetail"))
				ActivityLauncher.startActivity(context, FrgPtDetail.class,
						TitleAct.class, "url",
						resolveUrl(mid), "title", "详情");
			break;
		case 2:
			if (isNotOpened("FrgGoodsDetail"))
				ActivityLauncher.startActivity(context, FrgGoodsDetail.class,
					TitleAct.class, "title", "商品详情", "mid", mid);
			break;
		case 3:
			if (isNotOpened("FrgStoreDetail"))
				ActivityLauncher.startActivity(context, FrgStoreDetail.class,
						TitleAct.class, "title", "店铺详情", "mid", mid);
			break;
		case 4:
			if (isNotOpened("FrgFxYouhuiquan"))
				ActivityLauncher.startActivity(context, FrgFxYouhuiquan.class,
						TitleAct.class, "title", "现金券");
			break;
		case 5:
			// Order details open their own activity with an Intent carrying mid, without the
			// isNotOpened step or TitleAct.
			Intent i = new Intent(context, MyOrderInfoAct.class);
			i.putExtra("mid", mid);
			context.startActivity(i);
			break;
		case 6:
			if (isNotOpened("FrgHongbaoMain"))
				ActivityLauncher.startActivity(context, FrgHongbaoMain.class,
					TitleAct.class, "title", "淘信红包");
			break;
		case 7:
			if (isNotOpened("FrgHuiyuancard"))
				ActivityLauncher.startActivity(context, FrgHuiyuancard.class,
						TitleAct.class,"title", "会员卡");
			break;
		case 9:
			if (isNotOpened("FrgLcDarenxiuDetail"))
				ActivityLauncher.startActivity(context, FrgLcDarenxiuDetail.class,
						TitleAct.class, "id", mid,"title", "达人秀详情");
			break;
		case 10:
			break;
		case 11:
			if (isNotOpened("FrgYaoqinglefantian"))
				ActivityLauncher.startActivity(context, FrgYaoqinglefantian.class,
						TitleAct.class,"title", "邀请赚翻天");
			break;
		
		}

	}
	
	/** Closes an already open page of the given name, so that the target opens in its place; returns true. */
	public static boolean isNotOpened(String fragName){
		// Closing happens only when the executor holds at least one handler under the exact name
		// string passed by openPage.
		if (FrameworkInit.executor.getHandlers(fragName).size() > 0) {
			AppConfig.closeFragment(fragName);
			return true;
		} else {
			return true;
		}
	}
	
	public static String resolveUrl(String mid){
		String url = mid;
		// Prefix tests ignore case, so "http:" and "HTTPS:" urls pass unchanged, while anything
		// else, e.g. "goods/12", becomes ServerConfig.getBaseUrl() + "goods/12". A null mid throws
		// NullPointerException at toUpperCase.
		if (!url.toUpperCase().startsWith("HTTP:")) {
			if (url.toUpperCase().startsWith("HTTPS:")) {
			} else {
				url = ServerConfig.getBaseUrl() + url;
			}
		}
		return url;
	}
	
	public static void openDetailPage(Context context, int type, String mid) {
		switch (type) {
		case 0:
			break;
		case 1:
			// Type 1 expects mid to be a full url already; type 2 always prefixes the base url
			// without checking.
			ActivityLauncher.startActivity(context, FrgPtDetail.class, TitleAct.class,
					"url", mid, "title", "详情");
			break;
		case 2:
			ActivityLauncher.startActivity(context, FrgPtDetail.class, TitleAct.class,
					"url", ServerConfig.getBaseUrl() + mid, "title", "详情");
			break;
		case 3:
			ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class,
					"mid", mid);
			break;
		case 4:
			ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class,
					"mid", mid);
			break;
		case 5:
			// Types 5 and 6 open the same page and differ only in the "type" extra, which repeats
			// the case value.
			ActivityLauncher.startActivity(context, FrgFxZhuantiDetail.class,
					TitleAct.class, "mid", mid, "type", 5);
			break;
		case 6:
			ActivityLauncher.startActivity(context, FrgFxZhuantiDetail.class,
					TitleAct.class, "mid", mid, "type", 6);
			break;

		}

	}

}
