/*
 * Builds an SSocialDateAdd request from eleven arguments, two of them numeric.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class SocialDateAddApi extends RequestBuilder {
    /**
     * The parameter order (item first, takeFriend last) differs from the pair order below, where
     * type comes first. Callers must follow this signature, not the array.
     */
    public ApiRequest buildRequest(Context context, Object target, String method, String item, String startTime, String endTime, String storeId, Double sex, String type, String info, String img, String address, String remark, Double takeFriend) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // sex and takeFriend are Double and go through ImageUtils.formatDouble. type is already a
        // String here and is stored as given, and every other value is also placed unchanged under
        // a key of its own name.
        ApiRequest request = new ApiRequest("SSocialDateAdd", new String[][]{
                new String[]{"type", type},
                new String[]{"startTime", startTime},
                new String[]{"endTime", endTime},
                new String[]{"storeId", storeId},
                new String[]{"sex", ImageUtils.formatDouble(sex)},
                new String[]{"item", item},
                new String[]{"info", info},
                new String[]{"img", img},
                new String[]{"address", address},
                new String[]{"remark", remark},
                new String[]{"takeFriend", ImageUtils.formatDouble(takeFriend)},
        });

        return fillRequest(request);
    }
}
