/*
 * Fills an MGetCardLogList request whose single type parameter is the Double turned into a string
 * by ImageUtils.formatDouble.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CardLogListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.Double type) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetCardLogList", new String[][]{{"type", ImageUtils.formatDouble(type)}}));
    }


    /**
     * Builds with null context, target and method name, drops the resulting ApiRequest, and
     * returns this for chaining.
     */
    public CardLogListRequest setType(java.lang.Double type) {
        buildRequest(null, null, null, type);
        return this;
    }
}
