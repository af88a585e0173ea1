/*
 * Builds the parameterless MUserStoreList request. withDefaults calls createRequest with nulls for
 * context, target and method, and returns this builder rather than the ApiRequest.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserStoreListApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUserStoreList", new String[][]{}));
    }

    public UserStoreListApi withDefaults() {
        createRequest(null, null, null);
        return this;
    }
}
