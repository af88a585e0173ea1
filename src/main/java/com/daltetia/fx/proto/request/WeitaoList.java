/*
 * Builds MWeitaoList with one parameter, type, which arrives as a Double and is converted to a
 * string by ImageUtils.format before it enters the table. The class defines no sendRequest.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 微淘列表
*/
public class WeitaoList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, Double type) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MWeitaoList", new String[][] { 
				{ "type", ImageUtils.format(type) } 
		});
		return fillRequest(req);
	}
	
	/**
	 * Builds with a null callback, context and target plus the given type, discards the request
	 * and returns this for chaining.
	 */
	public WeitaoList withType(Double type) {
		buildRequest(null, null, null, type);
		return this;
	}
}
