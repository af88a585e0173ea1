// Stand-in for the UnionPay SDK's UPPayAssistEx (the payment plug-in can't run here): it starts the given pay
// activity for result (request code 10, as the SDK does); the stand-in PayActivity answers pay_result "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String tn, String mode) {
        Intent i = new Intent(activity, payActivity).putExtra("tn", tn).putExtra("mode", mode);
        activity.startActivityForResult(i, 10);
        return PLUGIN_VALID;
    }
}
