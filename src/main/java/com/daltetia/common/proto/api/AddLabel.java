/*
 * Builds and submits an SAddLabel request carrying a title, a remark and a category code.
 * buildRequest sets context, target and method name before it creates the request, and it returns
 * whatever fillRequest yields.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddLabel extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String title, String remark, String cateCode) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("SAddLabel", new String[][]{
                new String[]{"title", title},
                new String[]{"remark", remark},
                new String[]{"cateCode", cateCode},
        });

        return fillRequest(request);
    }



    public ApiRequest execute(Context context, Object target, String method, String title, String remark, String cateCode) {
        // This line must come first, because the getContext and getTarget calls on the next line
        // are made after it has passed context and target to the setters.
        ApiRequest request = buildRequest(context, target,method,title,remark,cateCode);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request
        });
        return request;
    }


}
