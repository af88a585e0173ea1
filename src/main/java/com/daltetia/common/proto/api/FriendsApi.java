/*
 * Builds the SMyFriends request in two forms: one with only a type pair, and one that adds a
 * keyword pair after it. In both, type is converted to a String by ImageUtils.formatDouble, and
 * context, target and method name are stored on the builder before fillRequest.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class FriendsApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SMyFriends", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
        });

        return fillRequest(request);
    }

    /**
     * Same request with a keyword pair added after type, so the request has two pairs instead of
     * one.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, Double type, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SMyFriends", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"keyword", keyword},
        });

        return fillRequest(request);
    }

    /**
     * Chainable form of the type-only build. Unlike the other wrappers here, it passes the
     * caller's context, target and method through, and returns this builder instead of the
     * ApiRequest.
     */
    public FriendsApi set(Context context, Object target, String method, Double type) {
        buildRequest(context, target, method, type);
        return this;
    }
}
