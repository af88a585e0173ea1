/*
 * Builds the MStoreTicketList request, which carries a single storeCode value, and submits it
 * through execute. createRequest sets method name, context and target before fillRequest. execute
 * passes the request alone to ApiDispatcher.submitArray with the builder's getContext() and
 * getTarget(), and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreTicketListApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String storeCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MStoreTicketList", new String[][]{{"storeCode", storeCode}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String storeCode) {
        ApiRequest request = createRequest(context, target, method, storeCode);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
