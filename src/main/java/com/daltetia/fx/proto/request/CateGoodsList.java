/*
 * Builds MCateGoodsList with a single id parameter and offers no sendRequest of its own.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 首页-商品分类（列表）
*/
public class CateGoodsList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCateGoodsList", new String[][] { 
				{ "id", id } 
		});
		return fillRequest(req);
	}
	
	/**
	 * Runs buildRequest with a null callback, context and target plus the given id, drops the
	 * returned request and returns this so the call can be chained.
	 */
	public CateGoodsList withCateId(String id) {
		buildRequest(null, null, null, id);
		return this;
	}
}
