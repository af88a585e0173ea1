/*
 * Builds and sends one "V2MCatchGoodsCoupon" request with six parameters. buildRequest stores the
 * event, context and target on the builder and fills the request. send reuses those stored values
 * when it hands the request to ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CatchGoodsCoupon extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String firstExtra, Double num, Double isCredit, String secondExtra,
			String info, Double pinType) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// The three Double arguments pass through ImageUtils.formatDouble, and the Strings go in
		// unchanged. The keys are fixed wire names, so pinType is sent as lowercase "pintype".
		return this.fillRequest(new ApiRequest("V2MCatchGoodsCoupon",
				new String[][] { {"firstExtra",(firstExtra)}, {"num",ImageUtils.formatDouble(num)}, {"isCredit",ImageUtils.formatDouble(isCredit)}, {"secondExtra",(secondExtra)}, {"info",(info)}, {"pintype",ImageUtils.formatDouble(pinType)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String firstExtra, Double num, Double isCredit, String secondExtra, String info, Double pinType) {
	// Arguments are forwarded by position; two of the same type can be swapped without a compile
	// error.
	ApiRequest request = this.buildRequest(context, target,event, firstExtra,  num,  isCredit,  secondExtra,  info,  pinType);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
