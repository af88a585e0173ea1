/*
 * Builds and sends the "MAddRedPacket" call. buildRequest stores the method name, context and
 * target on the builder, then passes a request carrying location, amount, count, type, remark,
 * image and address to fillRequest. sendRequest runs that build and submits the result through
 * ApiDispatcher.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class AddRedPacketRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String lat,String lng,String amount,Double num,Double type,String remark,String img,String address) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		// num and type arrive as Double, so ImageUtils.format turns them into the string values
		// the parameter array needs; the other six values go in unchanged.
		return fillRequest(new ApiRequest("MAddRedPacket", new String[][] { 
		    {"lat",lat},
		    {"lng",lng},
		    {"amount",amount},
		     {"num", ImageUtils.format(num)},
		     {"type", ImageUtils.format(type)},
		    {"remark",remark},
		    {"img",img},
		    {"addres",address}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String lat,String lng,String amount,Double num,Double type,String remark,String img,String address){
		ApiRequest request = buildRequest(context,target,method,lat,lng,amount,num,type,remark,img,address);
        // getContext and getTarget read back what buildRequest just stored, so the build must run
        // first; the request is submitted inside a one-element array.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
