/*
 * Builds and submits an MGetRedPacketDetail request with Id and a second parameter keyed type,
 * whose value is the isHongBao Double formatted by ImageUtils.formatDouble.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class RedPacketDetailRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String Id, java.lang.Double isHongBao) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetRedPacketDetail",
                new String[][]{{"Id", Id}, {"type", ImageUtils.formatDouble(isHongBao)}}));
    }


    /**
     * Builds first so getContext and getTarget are read after buildRequest has set them, submits
     * the request as the only element of the array, and returns it.
     */
    public ApiRequest execute(Context context, Object target, String methodName, java.lang.String Id, java.lang.Double isHongBao) {
        ApiRequest apiRequest = buildRequest(context, target, methodName, Id, isHongBao);
        ApiDispatcher.submitArray(getContext(), getTarget(),
                new ApiRequest[]{ apiRequest });
        return apiRequest;
    }
}
