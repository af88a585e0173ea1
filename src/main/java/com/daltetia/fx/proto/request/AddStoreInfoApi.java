/*
 * Builds the MAddStoreInfo request, which carries eleven named fields for a store submission, and
 * sends it through execute. createRequest sets the method name, context and target on the
 * inherited builder, then hands a key/value array to fillRequest. execute calls createRequest and
 * submits that one request through ApiDispatcher. The two Double arguments, type and aptitude,
 * pass through ImageUtils.formatDouble; every other argument goes into the array as given.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddStoreInfoApi extends RequestBuilder {

    public ApiRequest createRequest(Context context, Object target, String method,
            String areaCode, String name, String address, Double type, String cateCode, String contacts,
            String contactTel, Double aptitude, String images, String links, String inviteid) {
        setMethodName(method);
        setContext(context);
        setTarget(target);
        // Each inner array is one key/value pair, and each key matches its parameter's name, so
        // adding a field means adding both a parameter and a pair here.
        return fillRequest(new ApiRequest("MAddStoreInfo", new String[][]{{"areaCode", areaCode}, {"name", name}, {"address", address}, {"type", ImageUtils.formatDouble(type)}, {"cateCode", cateCode}, {"contacts", contacts}, {"contactTel", contactTel}, {"aptitude", ImageUtils.formatDouble(aptitude)}, {"images", images}, {"links", links}, {"inviteid", inviteid}}));
    }

    public ApiRequest execute(Context context, Object target, String method,
            String areaCode, String name, String address, Double type, String cateCode, String contacts,
            String contactTel, Double aptitude, String images, String links, String inviteid) {
        ApiRequest request = createRequest(context, target, method, areaCode, name, address, type, cateCode, contacts, contactTel, aptitude, images, links, inviteid);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
        return request;
    }
}
