/*
 * Builds and submits MLotteryUserInfo, which carries a cartGoodsId together with a name, phone and
 * address. buildRequest stores the method name, context and target and packs the four strings
 * unchanged, each keyed by its parameter name. execute builds first so submitArray sees the stored
 * context and target, then returns the request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class LotteryUserInfoApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String cartGoodsId, java.lang.String name, java.lang.String phone, java.lang.String address) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MLotteryUserInfo", new String[][] {
						{ "cartGoodsId", cartGoodsId },
						{ "name", name },
						
						{ "phone", phone },
						
						{ "address", address }, })));
		return request;
	}

	public LotteryUserInfoApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String cartGoodsId, java.lang.String name, java.lang.String phone, java.lang.String address) {
		// The argument order here must match buildRequest's. All four are Strings, so a swap would
		// still compile.
		ApiRequest request = buildRequest(context, target, method, cartGoodsId, name, phone, address);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
