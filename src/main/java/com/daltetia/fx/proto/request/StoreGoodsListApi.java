/*
 * Builds MStoreGoodsList requests in two shapes: a short one with code and type, and a full one
 * that adds cateCode, a sort value and keyword. Both shapes go to the same method name. No method
 * here submits a request; each with... helper calls the matching createRequest with null context,
 * target and method and returns this builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreGoodsListApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method, String code, Double type) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        // type passes through ImageUtils.formatDouble, while code goes in as given.
        return fillRequest(new ApiRequest("MStoreGoodsList", new String[][]{{"code", code}, {"type", ImageUtils.formatDouble(type)}}));
    }

    public ApiRequest createRequest(Context context, Object target, String method, String code, Double type, String cateCode, Double sort, String keyword) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        // The sort argument is sent under the key sortOrder, not sort, and like type it passes
        // through ImageUtils.formatDouble; cateCode and keyword go in unchanged.
        return fillRequest(new ApiRequest("MStoreGoodsList", new String[][]{{"code", code}, {"type", ImageUtils.formatDouble(type)}, {"cateCode", cateCode}, {"sortOrder", ImageUtils.formatDouble(sort)}, {"keyword", keyword}}));
    }

    public StoreGoodsListApi withTypeFilter(String code, Double type) {
        createRequest(null, null, null, code, type);
        return this;
    }

    /**
     * Drops the ApiRequest that createRequest returns, so only what the builder kept from
     * fillRequest remains.
     */
    public StoreGoodsListApi withFilters(String code, Double type, String cateCode, Double sort, String keyword) {
        createRequest(null, null, null, code, type, cateCode, sort, keyword);
        return this;
    }
}
