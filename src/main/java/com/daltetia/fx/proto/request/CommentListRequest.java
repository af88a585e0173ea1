/*
 * Fills an MGetCommentList request with three parameters in fixed order, Id, type and hasContent,
 * the two Doubles formatted by ImageUtils.formatDouble; setFilter builds it with null context,
 * target and method name.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CommentListRequest extends RequestBuilder {

    public ApiRequest buildRequest(Context context, Object target, String methodName, java.lang.String Id, java.lang.Double type, java.lang.Double hasContent) {
        setMethodName(methodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MGetCommentList", new String[][]{
                {"Id", Id},
                {"type", ImageUtils.formatDouble(type)},
                {"hasContent", ImageUtils.formatDouble(hasContent)}
        }));
    }


    /**
     * The ApiRequest from buildRequest is dropped; only this builder is returned, for chaining.
     */
    public CommentListRequest setFilter(java.lang.String Id, java.lang.Double type, java.lang.Double hasContent) {
        buildRequest(null, null, null, Id, type, hasContent);
        return this;
    }
}
