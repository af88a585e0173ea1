/*
 * Builds MWeitaoComment with a single id parameter and provides no sendRequest.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 微淘的评论列表
*/
public class WeitaoComment extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MWeitaoComment", new String[][] { 
				{ "id", id } 
		});
		return fillRequest(req);
	}
	
	/**
	 * Builds with a null callback, context and target plus the given id, discards the request and
	 * returns this so the call can be chained.
	 */
	public WeitaoComment withCommentId(String id) {
		buildRequest(null, null, null, id);
		return this;
	}
}
