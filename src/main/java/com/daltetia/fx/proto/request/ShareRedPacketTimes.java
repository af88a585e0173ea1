/*
 * Builds and submits MshareRedPacketTimes with one parameter under the key redpacketId, with a
 * lower-case p, unlike the redPacketId key used by JiHuoRedPacket. sendRequest builds first so
 * that the dispatcher receives the context and target just stored.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 分享赠送红包
*/
public class ShareRedPacketTimes extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String redpacketId) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MshareRedPacketTimes", new String[][] { 
				{ "redpacketId", redpacketId },
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String redpacketId) {
		ApiRequest req = buildRequest(context, target, callback, redpacketId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
