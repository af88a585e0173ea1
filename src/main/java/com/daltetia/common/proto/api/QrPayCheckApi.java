/*
 * Builds a V2QrPayCheck request from a QR message string and two numeric options.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class QrPayCheckApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String qrmsg, Double payType, Double isuseVip) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // payType and isuseVip arrive as Double, so each passes through ImageUtils.formatDouble to
        // become the string value of its pair. qrmsg is put in the request as given.
        ApiRequest request = new ApiRequest("V2QrPayCheck", new String[][]{
                new String[]{"qrmsg", qrmsg},
                new String[]{"payType", ImageUtils.formatDouble(payType)},
                new String[]{"isuseVip", ImageUtils.formatDouble(isuseVip)},
        });

        return fillRequest(request);
    }
}
