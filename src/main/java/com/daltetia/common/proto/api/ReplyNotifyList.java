package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/** The forum's reply notices (type 1 all, 2 the new ones), as SMyCircleNotifyList gives the friend circle's. */
public class ReplyNotifyList extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        return fillRequest(new ApiRequest("SReplyNotifyList", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
        }));
    }
}
