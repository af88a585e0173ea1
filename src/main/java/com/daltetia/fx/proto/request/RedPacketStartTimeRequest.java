/*
 * Prepares the "MGetRedPacketStartTime" call, which carries one "address" parameter; setAddress
 * runs buildRequest for chained use and sends nothing.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class RedPacketStartTimeRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String address) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetRedPacketStartTime", new String[][] { 
		    {"address",address}
		}));
	}


/**
 * Context, target and method name are stored as null, and the built ApiRequest is discarded; only
 * this builder is returned.
 */
public RedPacketStartTimeRequest setAddress(String address){
	 buildRequest(null,null,null,address);
	 return this;
}

}
