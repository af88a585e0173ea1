// Stand-in for the WeChat SDK's PayResp.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String extData;

    public PayResp() {
        super(ConstantsAPI.COMMAND_PAY_BY_WX);
    }
}
