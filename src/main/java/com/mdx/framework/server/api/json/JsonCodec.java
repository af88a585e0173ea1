package com.mdx.framework.server.api.json;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.api.standard.StandardCodec;

/**
 * Sends like StandardCodec; the reply is a JSON object read by JsonResponse.
 */
public class JsonCodec extends StandardCodec {
	@Override
	protected ApiResult decode(String text, ApiRequest request) {
		return new JsonResponse(text, request);
	}
}
