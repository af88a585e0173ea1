/*
 * Sends the "MFeedback" request with one content string: execute builds it through buildRequest,
 * which also sets method name, context and target on this builder, and submits it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class Feedback extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String content){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// content is sent as given, without conversion.
		return fillRequest(new ApiRequest("MFeedback", new String[][]{{"content",content}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String content){
		ApiRequest request = buildRequest(context,target,methodName,content);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
