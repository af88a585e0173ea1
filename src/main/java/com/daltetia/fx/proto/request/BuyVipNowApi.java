/*
 * Prepares a V2BuyVipNow request carrying an id and a payment type, after setting the method name,
 * context and target on the inherited builder state.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class BuyVipNowApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, Double payType) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // payType arrives as a Double and becomes its string parameter through
        // ImageUtils.formatDouble.
        ApiRequest request = new ApiRequest("V2BuyVipNow", new String[][]{
                new String[]{"id", id},
                new String[]{"payType", ImageUtils.formatDouble(payType)},
        });

        return fillRequest(request);
    }
}
