/*
 * Builds the "SUpdateTopic" request from a topic id and its title, content, images and address
 * strings.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UpdateTopic extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String title, String content, String images, String address) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // The images argument is sent under the key "imgs", not "images"; the other keys match
        // their parameter names.
        ApiRequest request = new ApiRequest("SUpdateTopic", new String[][]{
                new String[]{"id", id},
                new String[]{"title", title},
                new String[]{"content", content},
                new String[]{"imgs", images},
                new String[]{"address", address},
        });

        return fillRequest(request);
    }
}
