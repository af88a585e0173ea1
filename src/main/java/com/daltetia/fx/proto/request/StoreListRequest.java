/*
 * Builds "MGetStoreList" requests in two shapes: a short one with code, sortType and coordinates,
 * and a long one that adds expressType, promotionType, supports and keyword. Each buildRequest
 * stores the method name, context and target and formats its Double arguments through
 * ImageUtils.format. setSortAndLocation and setFilters run the matching overload for chaining;
 * nothing here submits.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class StoreListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String code,Double sortType,String lat,String lng) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreList", new String[][] { 
		    {"code",code},
		     {"sortType", ImageUtils.format(sortType)},
		    {"lat",lat},
		    {"lng",lng}
		}));
	}
	/**
	 * The first four pairs repeat the short overload in the same order, so code, sortType, lat and
	 * lng are shared by both shapes.
	 */
	public ApiRequest buildRequest(Context context,Object target,String method,String code,Double sortType,String lat,String lng,Double expressType,Double promotionType,String supports,String keyword) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreList", new String[][] { 
		    {"code",code},
		     {"sortType", ImageUtils.format(sortType)},
		    {"lat",lat},
		    {"lng",lng},
		     {"expressType", ImageUtils.format(expressType)},
		     {"promotionType", ImageUtils.format(promotionType)},
		    {"supports",supports},
		    {"keyword",keyword}
		}));
	}


/**
 * Passes null for context, target and method name and ignores the built ApiRequest; setFilters
 * below does the same with the long overload.
 */
public StoreListRequest setSortAndLocation(String code,Double sortType,String lat,String lng){
	 buildRequest(null,null,null,code,sortType,lat,lng);
	 return this;
}
public StoreListRequest setFilters(String code,Double sortType,String lat,String lng,Double expressType,Double promotionType,String supports,String keyword){
	 buildRequest(null,null,null,code,sortType,lat,lng,expressType,promotionType,supports,keyword);
	 return this;
}

}
