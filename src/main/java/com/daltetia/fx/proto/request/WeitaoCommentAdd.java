/*
 * Builds and submits MWeitaoCommentAdd with the two parameters id and content. sendRequest calls
 * buildRequest first so that the builder's context and target are set before
 * ApiDispatcher.submitArray reads them.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 评论微淘
*/
public class WeitaoCommentAdd extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id, String content) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MWeitaoCommentAdd", new String[][] { 
				{ "id", id },
				{ "content", content } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String id, String content) {
		ApiRequest req = buildRequest(context, target, callback, id, content);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
