/*
 * Builds and submits MMyTryCenterComment with a goodsId, some content text and an imgs string. All
 * three Strings are placed as given under their own names. execute builds first so submitArray
 * gets the context and target that buildRequest stored, then returns the request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyTryCenterCommentApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String goodsId, java.lang.String content, java.lang.String imgs) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MMyTryCenterComment", new String[][] {
						{ "goodsId", goodsId },
						
						
						
						{ "content", content }, { "imgs", imgs }, })));
		return request;
	}

	public MyTryCenterCommentApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String goodsId, java.lang.String content, java.lang.String imgs) {
		// goodsId, content and imgs are all Strings, so their order here must match buildRequest
		// or the values land under the wrong keys.
		ApiRequest request = buildRequest(context, target, method, goodsId,
				content, imgs);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
