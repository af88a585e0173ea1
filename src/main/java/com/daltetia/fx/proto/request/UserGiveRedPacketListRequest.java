/*
 * Builds the "MGetUserGiveRedPacketList" request with a string "year" and a numeric "type"
 * formatted by ImageUtils.format; setYearAndType runs the build for chaining and sends nothing.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class UserGiveRedPacketListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String year,Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetUserGiveRedPacketList", new String[][] { 
		    {"year",year},
		     {"type", ImageUtils.format(type)}
		}));
	}


/**
 * Context, target and method name are stored as null, and the ApiRequest is dropped.
 */
public UserGiveRedPacketListRequest setYearAndType(String year,Double type){
	 buildRequest(null,null,null,year,type);
	 return this;
}

}
