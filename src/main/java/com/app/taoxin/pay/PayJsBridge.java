/*
 * Exposes a JavaScript-callable method that receives a payment result as JSON from a web page and
 * handles it on the thread that created the bridge. A pay_status of 2 shows a success toast,
 * broadcasts an UPDATE intent, closes the charge fragment, notifies other fragments, and opens the
 * payment success page when paid order ids exist. A pay_status of 1 shows a failure toast.
 */
package com.app.taoxin.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;

public class PayJsBridge {

	private Context context;
	private Handler handler;

	public PayJsBridge(Context context) {
		this.context = context;
		handler = new Handler();
	}

	private String payStatus = "0";

	@JavascriptInterface
	public void initCmbSignNetPay(final String json) {
		// JavaScript interface calls arrive off the main thread, so the work is posted to the
		// handler created in the constructor.
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					payStatus = "0";
					if (TextUtils.isEmpty(json)) {
						return;
					}

					JSONObject jsonObject = JSON.parseObject(json);
					if (jsonObject != null && jsonObject.containsKey("pay_status")) {
						payStatus = jsonObject.getString("pay_status");
						if (payStatus.equals("2")) {
							ActivityLauncher.showToast("支付成功", context);
							Intent intent = new Intent();
							intent.setAction("UPDATE");
							context.sendBroadcast(intent);

							AppConfig.closeFragment("FrgOnecardCharge");
							FrameworkInit.executor.send("FrgOneCardDetail,FrgMycardbag", 103, null);
							if (!TextUtils.isEmpty(CartHelper.paidOrderIds)) {
								ActivityLauncher.startActivity(context, FrgPaySuccess.class, TitleAct.class, "from", 1, "orderId", CartHelper.paidOrderIds);
							}
						} else if (payStatus.equals("1")) {
							ActivityLauncher.showToast("支付失败", context);
						}
					}
				} catch (Exception e) {
				}
			}
		});

	}

}
