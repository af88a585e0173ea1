/*
 * Sends the "MGetRedPacketCouponInfo" request for one redpacketId: buildRequest records method
 * name, context and target and wraps the id, and execute submits it through ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetRedPacketCouponInfo extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String redpacketId){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetRedPacketCouponInfo", new String[][]{{"redpacketId",redpacketId}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String redpacketId){
		ApiRequest request = buildRequest(context,target,methodName,redpacketId);
		// getContext and getTarget return what buildRequest set on the line above, so the two
		// calls must stay in this order.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
