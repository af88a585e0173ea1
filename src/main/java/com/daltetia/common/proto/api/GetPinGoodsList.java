/*
 * Builds a "V2MPinGoodsList" request from a category code sent under the key "catecode".
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetPinGoodsList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String cateCode) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MPinGoodsList",
				new String[][] { {"catecode",(cateCode)},  }));
	}
	/**
	 * Builds with null context, target and event. The built request is not kept, and this builder
	 * is returned so calls can be chained.
	 */
	public GetPinGoodsList setCateCode(String cateCode) {
	this.buildRequest(null, null,null, cateCode);
	return this;
	}
}
