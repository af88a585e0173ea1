/*
 * Builds the "MCreditLogList" request with one numeric type; buildRequest returns it unsent, and
 * setType rebuilds it with nulls for context, target and method name and returns this builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CreditLogList extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,Double type){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// Parameters are string pairs, so the Double type is turned into text by
		// ImageUtils.doubleToString.
		return fillRequest(new ApiRequest("MCreditLogList", new String[][]{{"type", ImageUtils.doubleToString(type)}}));
	}
	
	    public CreditLogList setType(Double type){
		buildRequest(null,null,null,type);
		return this;
	}
	}
