/*
 * Builds a request for remote method MSocialActivityAdd from eleven string values, sent unchanged
 * in the order listed: title, poster, times, address, coordinates, group, category, info and imgs.
 * The method name, context and target are set on this builder first.
 */
package com.daltetia.lcwh.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SocialActivityAddApi extends RequestBuilder {
    public ApiRequest buildRequest(Context context, Object target, String method, String title, String poster, String startTime, String endTime, String address, String lng, String lat, String groupId, String cateCode, String info, String imgs) {
        setMethodName(method);
        setContext(context);
        setTarget(target);

        ApiRequest request = new ApiRequest("MSocialActivityAdd", new String[][]{
                new String[]{"title", title},
                new String[]{"poster", poster},
                new String[]{"startTime", startTime},
                new String[]{"endTime", endTime},
                new String[]{"address", address},
                new String[]{"lng", lng},
                new String[]{"lat", lat},
                new String[]{"groupId", groupId},
                new String[]{"cateCode", cateCode},
                new String[]{"info", info},
                new String[]{"imgs", imgs},
        });

        return fillRequest(request);
    }
}
