/*
 * Builds and submits MCreateDirectOrder, which carries ten parameters, more than any other request
 * here. String values go in as given, while the four Double values are turned into strings by
 * ImageUtils.format before they are placed in the table. sendRequest forwards all thirteen
 * arguments to buildRequest in declaration order. It then submits the single filled request with
 * the builder's stored context and target.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 创建订单
*/
public class CreateDirectOrder extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id, String total, String fixed, Double useBalance, Double userCard, Double useVip, Double type, String userCouponId, String shareRedPacketId, String unionCouponIds) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// Some keys differ from the Java names: shareRedPacketId is sent as shareRedpacketId and
		// unionCouponIds as unioncouponIds, so renaming a parameter does not change the key the
		// server receives.
		ApiRequest req = new ApiRequest("MCreateDirectOrder", new String[][] { 
				{ "id", id },
				{ "total", total },
				{ "fixed", fixed },
				{ "useBalance", ImageUtils.format(useBalance) },
				{ "userCard", ImageUtils.format(userCard) },
				{ "useVip", ImageUtils.format(useVip) },
				{ "type", ImageUtils.format(type) },
				{ "userCouponId", userCouponId },
				{ "shareRedpacketId", shareRedPacketId },
				{ "unioncouponIds", unionCouponIds } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String id, String total, String fixed, Double useBalance, Double userCard, Double useVip, Double type, String userCouponId, String shareRedPacketId, String unionCouponIds) {
		ApiRequest req = buildRequest(context, target, callback, id, total, fixed, useBalance, userCard, useVip, type, userCouponId, shareRedPacketId, unionCouponIds);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
