/*
 * Builds and sends one "MAddSingleOrder" request with 21 parameters: 7 Doubles and 14 Strings.
 * buildRequest stores the event, context and target on the builder, then fills the request from
 * the parameter table. send forwards its arguments unchanged and dispatches the result using the
 * stored context and target.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CreatePayOrder extends RequestBuilder {


	/**
	 * Each argument maps by position to one key in the table below. Adding a parameter means
	 * changing this signature, the table and the forwarding call in send together.
	 */
	public ApiRequest buildRequest(Context context, Object target,
			String event, Double payType, String goodsId, Double num, Double isCredit,
			String ticketId, Double showName, String addressId, String goodsInfo, String info,
			String firstExtra, String secondExtra, Double thirdExtra, String fourthExtra, Double fifthExtra,
			String sixthExtra, String creditGoodsId, String time, String seat, String shareRedpacketId,
			String groupId, Double pinType) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// Doubles such as payType, num and fifthExtra pass through ImageUtils.formatDouble;
		// Strings are sent as given. Some keys differ from the Java names, such as "groupid" and
		// "pintype", and the server sees only these keys.
		return this.fillRequest(new ApiRequest("MAddSingleOrder",
				new String[][] { {"payType",ImageUtils.formatDouble(payType)}, {"goodsId",(goodsId)}, {"num",ImageUtils.formatDouble(num)}, {"isCredit",ImageUtils.formatDouble(isCredit)}, {"ticketId",(ticketId)}, {"showName",ImageUtils.formatDouble(showName)}, {"addressId",(addressId)}, {"goodsInfo",(goodsInfo)}, {"info",(info)}, {"firstExtra",(firstExtra)}, {"secondExtra",(secondExtra)}, {"thirdExtra",ImageUtils.formatDouble(thirdExtra)}, {"fourthExtra",(fourthExtra)}, {"fifthExtra",ImageUtils.formatDouble(fifthExtra)}, {"sixthExtra",(sixthExtra)}, {"creditGoodsId",(creditGoodsId)}, {"time",(time)}, {"seat",(seat)}, {"shareRedpacketId",(shareRedpacketId)}, {"groupid",(groupId)}, {"pintype",ImageUtils.formatDouble(pinType)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, Double payType, String goodsId, Double num, Double isCredit, String ticketId, Double showName, String addressId, String goodsInfo, String info, String firstExtra, String secondExtra, Double thirdExtra, String fourthExtra, Double fifthExtra, String sixthExtra, String creditGoodsId, String time, String seat, String shareRedpacketId, String groupId, Double pinType) {
	// Fourteen of the forwarded values are Strings and seven are Doubles. Swapping two of the same
	// type still compiles but sends each value under the other's key.
	ApiRequest request = this.buildRequest(context, target,event, payType,  goodsId,  num,  isCredit,  ticketId,  showName,  addressId,  goodsInfo,  info,  firstExtra,  secondExtra,  thirdExtra,  fourthExtra,  fifthExtra,  sixthExtra,  creditGoodsId,  time,  seat,  shareRedpacketId,  groupId,  pinType);
	// getContext and getTarget return the values buildRequest stored just above.
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
