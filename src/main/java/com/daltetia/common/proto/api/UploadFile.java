/*
 * Builds and submits an MUploadFile request whose data is one object, not named pairs. execute
 * builds it, then hands a one-element array to the dispatcher with the context and target just
 * stored.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UploadFile extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Object files) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // The pair array is empty, and files is passed as a separate constructor argument typed
        // Object.
        ApiRequest request = new ApiRequest("MUploadFile", new String[][]{
        }, files);

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method,Object files) {
        ApiRequest request = buildRequest(context, target,method,files);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
