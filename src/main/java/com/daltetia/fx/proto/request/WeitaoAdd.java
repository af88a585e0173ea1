/*
 * Builds and submits MWeitaoAdd with three string parameters, title, content and img. buildRequest
 * stores the callback, context and target on the builder before it creates the request.
 * sendRequest then submits the filled request with those stored values.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 发布微淘
*/
public class WeitaoAdd extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String title, String content, String img) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MWeitaoAdd", new String[][] { 
				{ "title", title },
				{ "content", content },
				{ "img", img } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String title, String content, String img) {
		ApiRequest req = buildRequest(context, target, callback, title, content, img);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
