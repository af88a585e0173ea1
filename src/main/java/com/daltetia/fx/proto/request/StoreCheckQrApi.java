/*
 * Builds a V2StoreCheckQrIsOk request carrying one qrCode parameter, setting method name, context
 * and target first and returning what fillRequest yields.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreCheckQrApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String qrCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("V2StoreCheckQrIsOk", new String[][]{
                new String[]{"qrCode", qrCode},
        });

        return fillRequest(request);
    }
}
