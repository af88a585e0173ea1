/*
 * Builds the MStoreCategoryList request from an id and a parent value and submits it through
 * execute. createRequest sets method, context and target, then passes both pairs, in that order,
 * to fillRequest. execute submits the one request using the builder's getContext() and
 * getTarget(), and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreCategoryListApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String id, String parent) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MStoreCategoryList", new String[][]{{"id", id}, {"parent", parent}}));
    }

    public ApiRequest execute(Context context, Object target, String method, String id, String parent) {
        ApiRequest request = createRequest(context, target, method, id, parent);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
