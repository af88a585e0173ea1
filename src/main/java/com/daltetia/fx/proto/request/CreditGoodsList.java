/*
 * Builds MCreditGoodsList with one cateCode parameter; the class defines no sendRequest.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 积分-商品列表
*/
public class CreditGoodsList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String cateCode) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCreditGoodsList", new String[][] { 
				{ "cateCode", cateCode } 
		});
		return fillRequest(req);
	}
	
	/**
	 * Builds with a null callback, context and target plus the given cateCode, discards the
	 * request and returns the builder so that further calls can be chained.
	 */
	public CreditGoodsList withCateCode(String cateCode) {
		buildRequest(null, null, null, cateCode);
		return this;
	}
}
