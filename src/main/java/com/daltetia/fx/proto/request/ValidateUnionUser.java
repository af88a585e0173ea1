/*
 * Builds and submits V2MValidateUnionUser0914 with six string parameters: realname, idcard, phone,
 * loginpwd, inviteCode and code. buildRequest stores the callback, context and target, then fills
 * the request. sendRequest forwards its arguments in the same order and submits the result with
 * the stored context and target.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 实名认证
*/
public class ValidateUnionUser extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String realname, String idcard, String phone, String loginpwd, String inviteCode, String code) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// The values are placed in the table as given; nothing in this class checks or transforms
		// them.
		ApiRequest req = new ApiRequest("V2MValidateUnionUser0914", new String[][] { 
				{ "realname", realname },
				{ "idcard", idcard },
				{ "phone", phone },
				{ "loginpwd", loginpwd },
				{ "inviteCode", inviteCode } ,
				{ "code", code }
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String realname, String idcard, String phone, String loginpwd, String inviteCode, String code) {
		// The argument order must match buildRequest's signature, because all six values are
		// Strings and the compiler would not catch a swap.
		ApiRequest req = buildRequest(context, target, callback, realname, idcard, phone, loginpwd, inviteCode, code);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
