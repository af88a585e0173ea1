/*
 * Builds the "MCommentList" request with one goodsId pair; buildRequest records method name,
 * context and target on this builder, and execute submits the result through ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CommentList extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String goodsId){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MCommentList", new String[][]{{"goodsId",goodsId}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String goodsId){
		ApiRequest request = buildRequest(context,target,methodName,goodsId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	    public CommentList setGoodsId(String goodsId){
		// Passes null for context, target and method name and discards the built request; only
		// this builder comes back, for chaining.
		buildRequest(null,null,null,goodsId);
		return this;
	}
	}
