/*
 * Two overloads build requests for the same remote method, MJobAdd. One sends only an id; the
 * other sends type, title, remark and phone. Each sets the method name, context and target before
 * fillRequest.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class JobAddApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String id) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MJobAdd", new String[][]{
                new String[]{"id", id},
        });

        return fillRequest(request);
    }

    public ApiRequest buildRequest(Context context, Object target, String method, Double type, String title, String remark, String phone) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        // The Double type is converted to text by ImageUtils.formatDouble; the other three values
        // are sent as given, in the order listed.
        ApiRequest request = new ApiRequest("MJobAdd", new String[][]{
                new String[]{"type", ImageUtils.formatDouble(type)},
                new String[]{"title", title},
                new String[]{"remark", remark},
                new String[]{"phone", phone},
        });

        return fillRequest(request);
    }
}
