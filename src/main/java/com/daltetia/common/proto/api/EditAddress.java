/*
 * Sends the "MEditAddress" request with twelve address fields: execute forwards its fifteen
 * arguments in the same order to buildRequest, which stores method name, context and target and
 * packs the other twelve into key/value pairs before the request is submitted.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class EditAddress extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String area,String address,String phone,String name,String zipCode,String addressId,Double isDefault,String label,Double lat,String latitude,String lng,String city){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// isDefault and lat are Doubles, so they are turned into text with
		// ImageUtils.doubleToString; every other value is sent as given.
		return fillRequest(new ApiRequest("MEditAddress", new String[][]{{"area",area}, {"address",address}, {"phone",phone}, {"name",name}, {"zipCode",zipCode}, {"addressId",addressId}, {"isDefault", ImageUtils.doubleToString(isDefault)}, {"label",label}, {"sex", ImageUtils.doubleToString(lat)}, {"lat",latitude}, {"lng",lng}, {"city",city}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String area,String address,String phone,String name,String zipCode,String addressId,Double isDefault,String label,Double lat,String latitude,String lng,String city){
		// Argument order must match buildRequest exactly, since many neighbouring parameters are
		// Strings and a swap would still compile.
		ApiRequest request = buildRequest(context,target,methodName,area,address,phone,name,zipCode,addressId,isDefault,label,lat,latitude,lng,city);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
