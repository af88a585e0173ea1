// Stand-in for the Alipay SDK's PayTask (the Alipay app/payment host can't run here): every payment answers
// "cancelled by the user" (resultStatus 6001), in the result string form the SDK returns. Nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    public String pay(String orderInfo, boolean showLoading) {
        return pay(orderInfo);
    }
}
