/*
 * Builds the "MZuTuList" request from one mid value; get(mid) fills it with null context, target
 * and method and returns this builder rather than the ApiRequest.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ZuTuListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String mid) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MZuTuList", new String[][]{
                new String[]{"mid", mid},
        });

        return fillRequest(request);
    }

    public ZuTuListApi get(String mid) {
        buildRequest(null, null, null, mid);
        return this;
    }
}
