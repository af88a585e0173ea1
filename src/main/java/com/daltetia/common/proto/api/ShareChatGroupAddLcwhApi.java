/*
 * Builds an SShareChatGroupAddLcwh request from ten string arguments, each sent under a key that
 * matches its parameter name.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareChatGroupAddLcwhApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String name, String img, String remark, String imgs, String notice, String lng, String lat, String address, String cateCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // The pairs follow the parameter order exactly, from id through cateCode, so adding or
        // reordering a field means editing both the signature and this array. lng comes before lat
        // here, just as it does in the parameter list.
        ApiRequest request = new ApiRequest("SShareChatGroupAddLcwh", new String[][]{
                new String[]{"id", id},
                new String[]{"name", name},
                new String[]{"img", img},
                new String[]{"remark", remark},
                new String[]{"imgs", imgs},
                new String[]{"notice", notice},
                new String[]{"lng", lng},
                new String[]{"lat", lat},
                new String[]{"address", address},
                new String[]{"cateCode", cateCode},
        });

        return fillRequest(request);
    }
}
