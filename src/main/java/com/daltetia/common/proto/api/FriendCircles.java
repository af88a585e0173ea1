/*
 * Builds SFriendCircles requests either with no parameters or with a begin value and a circle id.
 * execute uses the filtered form. prepare and withRange run the bare and filtered builders with
 * null context, target and method and return this for chaining. Every builder calls the three
 * setters before creating the request.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class FriendCircles extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String method) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SFriendCircles", new String[][]{
        });

        return fillRequest(request);
    }

    public ApiRequest buildFilteredRequest(Context context, Object target, String method,
                                           String begin, String circleId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // Both pairs are added whatever their values are, so passing null for begin or circleId
        // still adds that pair.
        ApiRequest request = new ApiRequest("SFriendCircles", new String[][]{
                new String[]{"begin", begin},
                new String[]{"circleId", circleId},
        });

        return fillRequest(request);
    }

    public FriendCircles withRange(String begin, String circleId) {
        buildFilteredRequest(null, null, null, begin, circleId);
        return this;
    }

    /**
     * Only the filtered form can be dispatched here. It calls buildFilteredRequest first so that
     * getContext and getTarget on the next line follow the setter calls made for this request.
     */
    public ApiRequest execute(Context context, Object target, String method, String begin, String circleId) {
        ApiRequest request = buildFilteredRequest(context, target, method, begin, circleId);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


    public FriendCircles prepare() {
        buildRequest(null, null, null);

        return this;
    }
}
