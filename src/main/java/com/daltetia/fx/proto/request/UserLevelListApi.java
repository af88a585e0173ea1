/*
 * Builds the MUserLevelList request, which carries a single parent value. There is no execute;
 * withValue calls createRequest with null context, target and method, drops the returned
 * ApiRequest and returns this builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserLevelListApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String parent) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUserLevelList", new String[][]{{"parent", parent}}));
    }

    public UserLevelListApi withValue(String parent) {
        createRequest(null, null, null, parent);
        return this;
    }
}
