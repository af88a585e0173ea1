/*
 * Builds a request named SShareChatApplyInfo that carries one applyId pair, after storing the
 * method name, context and target.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareChatInfoApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String applyId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareChatApplyInfo", new String[][]{
                new String[]{"applyId", applyId},
        });

        // The request returned is the one that fillRequest gives back.
        return fillRequest(request);
    }
}
