/*
 * Builds and submits MAddStoreComment, which carries a grade, comment text, images and a type.
 * buildRequest records the method name, context and target on the builder, then packs six
 * key/value pairs into an ApiRequest. execute builds first and submits the single request with the
 * context and target that the build stored.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class AddStoreCommentApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String payId,
			 java.lang.Double grade,
			java.lang.String comment, java.lang.String imgs, java.lang.String cartGoodsIds,
			java.lang.Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		// Keys differ from parameter names here: payId is placed under storeId and cartGoodsIds
		// under storeCommentId. grade and type are Doubles, and ImageUtils.format turns each into
		// a String.
		ApiRequest request = fillRequest((new ApiRequest(
				"MAddStoreComment", new String[][] {
						{ "storeId", payId },
						 { "grade", ImageUtils.format(grade) },
									 { "comment", comment },

						{ "imgs", imgs },
						
						
						{ "storeCommentId", cartGoodsIds },
						 { "type", ImageUtils.format(type) }, })));
		return request;
	}

	public AddStoreCommentApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String payId,
			 java.lang.Double grade,
			java.lang.String comment, java.lang.String imgs, java.lang.String cartGoodsIds,
			java.lang.Double type) {
		ApiRequest request = buildRequest(context, target, method, payId,
				grade, comment, imgs, cartGoodsIds, type);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
