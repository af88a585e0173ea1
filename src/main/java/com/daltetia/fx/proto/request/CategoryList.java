/*
 * Builds and submits MCategoryList in two forms: with no parameters, or with the parent key set to
 * a given parent id. Each buildRequest overload stores the callback, context and target before it
 * creates the request. The matching sendRequest overload then submits that request with the stored
 * values, and useDefaults uses the parameterless form.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 首页-商品分类
*/
public class CategoryList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCategoryList", new String[][] { 
		});
		return fillRequest(req);
	}

	/**
	 * Calls the same server method as the overload above and differs only in the added parent
	 * pair.
	 */
	public ApiRequest buildRequest(Context context, Object target,
			String callback, String parentId) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCategoryList", new String[][] {
				{ "parent", parentId }
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback) {
		ApiRequest req = buildRequest(context, target, callback);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
	
	/**
	 * Overload resolution picks this method whenever a fourth String is given, so passing null for
	 * parentId still sends a parent pair, with a null value.
	 */
	public ApiRequest sendRequest(Context context, Object target,
			String callback, String parentId) {
		ApiRequest req = buildRequest(context, target, callback, parentId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
	
	/**
	 * Builds the parameterless form with a null callback, context and target, discards the request
	 * and returns this.
	 */
	public CategoryList useDefaults() {
		buildRequest(null, null, null);
		return this;
	}
}
