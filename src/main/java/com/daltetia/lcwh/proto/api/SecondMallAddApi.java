/*
 * Builds a request for remote method MSecondMallAdd from nine values: id, title, info, imgs,
 * price, cateCode, phone, type and time. The method name, context and target are set first, then
 * fillRequest's result is returned.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class SecondMallAddApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id, String title, String info, String imgs, String price, String cateCode, String phone, Double type, String time) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MSecondMallAdd", new String[][]{
                new String[]{"id", id},
                new String[]{"title", title},
                new String[]{"info", info},
                new String[]{"imgs", imgs},
                new String[]{"price", price},
                new String[]{"cateCode", cateCode},
                new String[]{"phone", phone},
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"time", time},
        });

        return fillRequest(request);
    }
}
