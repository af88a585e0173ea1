// Stand-in for the WeChat SDK (the WeChat app and its pay service are hosts that can't run here). No WeChat app
// answers: every request ends, as WeChat would end it, in the app's callback activity (<package>.wxapi.WXPayEntryActivity
// for a payment, <package>.wxapi.WXEntryActivity otherwise) with a "cancelled by the user" response (errCode -2).
// Nothing is ever paid or shared.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
    static final String TYPE = "_wxapi_command_type", ERR = "_wxapi_baseresp_errcode", TRANSACTION = "_wxapi_baseresp_transaction";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        public boolean registerApp(String appId) {
            return true;
        }

        public boolean sendReq(BaseReq req) {
            String entry = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
            Intent i = new Intent().setClassName(context, context.getPackageName() + entry)
                    .putExtra(TYPE, req.getType())
                    .putExtra(ERR, BaseResp.ErrCode.ERR_USER_CANCEL)
                    .putExtra(TRANSACTION, req.transaction);
            if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return true;
        }

        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(TYPE)) return false;
            int type = intent.getIntExtra(TYPE, 0);
            BaseResp resp = type == ConstantsAPI.COMMAND_PAY_BY_WX ? new PayResp() : new BaseResp(type);
            resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.errStr = "";
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
