/*
 * Builds the MShareTalentShow request from a type, a code and an amount, and submits it through
 * execute. Only type is a Double, so only it passes through ImageUtils.formatDouble; code and
 * amount are already strings and go in unchanged. execute runs createRequest first, then submits
 * the single request using the builder's getContext() and getTarget().
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareTalentShowApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, Double type, String code, String amount) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MShareTalentShow", new String[][]{{"type", ImageUtils.formatDouble(type)}, {"code", code}, {"amount", amount}}));
    }

    public ApiRequest execute(Context context, Object target, String method, Double type, String code, String amount) {
        ApiRequest request = createRequest(context, target, method, type, code, amount);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
