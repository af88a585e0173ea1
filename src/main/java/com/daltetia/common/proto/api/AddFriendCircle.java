/*
 * Builds and submits an SAddFriendCircle request with post text, images, an address and a numeric
 * rights value. buildRequest passes context, target and method name to the builder's setters.
 * execute then calls getContext and getTarget for dispatch, so it must run buildRequest first.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddFriendCircle extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String content, String images, String address, Double rights) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // Two keys differ from the parameter names: images goes under "imgs" and rights under
        // "right". The Double is formatted to a string because each pair holds only strings.
        ApiRequest request = new ApiRequest("SAddFriendCircle", new String[][]{
                new String[]{"content", content},
                new String[]{"imgs", images},
                new String[]{"address", address},
                new String[]{"right", ImageUtils.formatDouble(rights)},
        });

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method, String content, String images, String address, Double rights) {
        ApiRequest request = buildRequest(context, target,method,content,images,address,rights);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
