/*
 * Builds and submits an MAddMarketInfo request whose data is one object rather than key/value
 * pairs. execute builds it, then dispatches it as a one-element array.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddMarketInfo extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Object marketInfos) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // The pair array is left empty, and marketInfos goes in as a separate constructor argument
        // typed Object.
        ApiRequest request = new ApiRequest("MAddMarketInfo", new String[][]{
        }, marketInfos);

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method,Object marketInfos) {
        ApiRequest request = buildRequest(context, target,method,marketInfos);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
