/*
 * Builds the MShareGoods request, which carries one ids value, and submits it through execute.
 * createRequest stores the method name, context and target on the builder, then wraps the ids pair
 * with fillRequest. execute submits that single request using getContext() and getTarget(), which
 * are read only after those setters have run.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareGoodsApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String ids) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MShareGoods", new String[][]{{"ids", ids}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String ids) {
        ApiRequest request = createRequest(context, target, method, ids);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
