/*
 * Builds the SShareChatGroupAdd request with six string pairs, in this order: id, name, img,
 * notice, remark and cateCode. Context, target and method name are stored on this builder first,
 * and any null argument is placed into its pair unchanged.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GroupAddApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String name, String img, String notice, String remark, String cateCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SShareChatGroupAdd", new String[][]{
                new String[]{"id", id},
                new String[]{"name", name},
                new String[]{"img", img},
                new String[]{"notice", notice},
                new String[]{"remark", remark},
                new String[]{"cateCode", cateCode},
        });

        return fillRequest(request);
    }
}
