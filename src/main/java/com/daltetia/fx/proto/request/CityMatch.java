/*
 * Builds and submits MCityMatch, sending the city name under the key name. buildRequest sets the
 * callback, context and target on the builder. sendRequest then submits the filled request on its
 * own, using the stored context and target.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 城市编号
*/
public class CityMatch extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String name) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// The name string is passed through unchanged, with no trimming or null check in this
		// class.
		ApiRequest req = new ApiRequest("MCityMatch", new String[][] { 
				{ "name", name } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback,String name) {
		ApiRequest req = buildRequest(context, target, callback,name);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
