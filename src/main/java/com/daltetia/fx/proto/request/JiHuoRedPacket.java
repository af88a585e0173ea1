/*
 * Builds and submits MjiHuoRedPacket with the single parameter redPacketId. buildRequest records
 * the callback, context and target before it creates the request. sendRequest submits that request
 * with the stored values and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 激活红包
*/
public class JiHuoRedPacket extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String redPacketId) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MjiHuoRedPacket", new String[][] { 
				{ "redPacketId", redPacketId },
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String redPacketId) {
		ApiRequest req = buildRequest(context, target, callback, redPacketId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
