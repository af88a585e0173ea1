/*
 * Builds an MShoppingList request with no parameters.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShoppingListApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MShoppingList", new String[][]{
        });

        return fillRequest(request);
    }

    /**
     * toApiUpdate calls buildRequest with a null method name, context and target. It returns this
     * builder and discards the ApiRequest that was produced.
     */
    public ShoppingListApi toApiUpdate() {
        buildRequest(null, null, null);
        return this;
    }
}
