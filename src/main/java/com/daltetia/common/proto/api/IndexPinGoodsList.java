/*
 * Builds and sends one "V2MIndexPinGoodsList" request with no parameters. The event string is
 * stored only as the method name. send builds first so the stored context and target are ready.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class IndexPinGoodsList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MIndexPinGoodsList",
				new String[][] {  }));
	}
	public ApiRequest send(	Context context, Object target,String event) {
	ApiRequest request = this.buildRequest(context, target,event );
	// Dispatch uses the context and target stored by the preceding build.
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
