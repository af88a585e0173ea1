/*
 * Builds an MStoreDirectOrderList request keyed by mid, and offers asUpdate to rebuild it with no
 * context, target or method name.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreDirectOrderListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String mid) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MStoreDirectOrderList", new String[][]{
                new String[]{"mid", mid},
        });

        return fillRequest(request);
    }

    /**
     * The ApiRequest built here is discarded and only the builder itself is returned, so calls can
     * be chained.
     */
    public StoreDirectOrderListApi asUpdate(String mid) {
        buildRequest(null, null, null, mid);
        return this;
    }
}
