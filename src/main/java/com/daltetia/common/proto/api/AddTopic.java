/*
 * Builds and submits an SAddTopic request with a category code, title, body, images, address and
 * label id. All six values are strings passed through unchanged, and only the images key is
 * renamed, to "imgs". execute calls buildRequest first, so the context and target handed to the
 * dispatcher are the ones just given to the setters.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddTopic extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String cateCode, String title, String content, String images, String address, String labelId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SAddTopic", new String[][]{
                new String[]{"cateCode", cateCode},
                new String[]{"title", title},
                new String[]{"content", content},
                new String[]{"imgs", images},
                new String[]{"address", address},
                new String[]{"labelId", labelId},
        });

        return fillRequest(request);
    }



    /**
     * The argument order must match buildRequest's. All six are Strings, so a swapped pair still
     * compiles and sends values under the wrong keys.
     */
    public ApiRequest execute(Context context, Object target, String method, String cateCode, String title, String content, String images, String address, String labelId) {
        ApiRequest request = buildRequest(context, target,method,cateCode,title,content,images,address,labelId);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
