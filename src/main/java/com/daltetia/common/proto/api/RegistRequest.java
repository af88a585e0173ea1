/*
 * Builds and dispatches a "MRegist" call that carries the phone, code, password, a numeric type, a
 * name value, the device, a skill and an invite code. send runs buildRequest, which stores context
 * and target, and then submits with them.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class RegistRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , String phone , String code, String password, Double type,
			String nikeName, String device, String skill, String inviteCode) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Produces eight pairs. Only type is a Double and it is converted by
		// ImageUtils.formatDouble. The nikeName argument is sent under the key "age", and all
		// other values keep their own names.
		return fillRequest(new ApiRequest("MRegist",
				new String[][] {{ "phone", phone },{ "code", code },  {"password", password},
                        { "type", ImageUtils.formatDouble(type) }, { "age", nikeName }, { "device", device }, {"skill", skill}, { "inviteCode", inviteCode } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName , String phone , String code, String password, Double type,
		String nikeName, String device, String skill, String inviteCode)  {
		// The argument order must match buildRequest's signature exactly, because most parameters
		// are Strings and a swap would still compile.
		ApiRequest req = buildRequest(context, target, apiMethodName , phone , code, password, type, nikeName, device, skill, inviteCode);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
