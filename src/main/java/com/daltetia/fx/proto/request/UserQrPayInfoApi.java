/*
 * Builds a V2UserQrPayInfo request carrying the QR string as strQr, setting method name, context
 * and target before fillRequest completes it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserQrPayInfoApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String strQr) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("V2UserQrPayInfo", new String[][]{
                new String[]{"strQr", strQr},
        });

        return fillRequest(request);
    }
}
