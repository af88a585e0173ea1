/*
 * Builds the MCreditExchange request with goodsId, name, phone and address pairs, in that order.
 * Context, target and method name are stored on this builder first, and the filled ApiRequest is
 * returned. Null arguments are passed into the pairs as they are.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CreditExchangeApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String goodsId, String name, String phone, String address) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MCreditExchange", new String[][]{
                new String[]{"goodsId", goodsId},
                new String[]{"name", name},
                new String[]{"phone", phone},
                new String[]{"address", address},
        });

        return fillRequest(request);
    }
}
