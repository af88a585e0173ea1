package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/** Tells the server a goods page was opened (the goods detail's browse record); no reply is read. */
public class GoodsBrowseApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String goodsId) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGoodsBrowse", new String[][]{{"goodsId", goodsId}}));
    }
}
