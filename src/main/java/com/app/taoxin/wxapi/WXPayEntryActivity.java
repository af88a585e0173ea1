/*
 * Receives WeChat payment results through the SDK and notifies app screens by sending numbered
 * messages through FrameworkInit.executor. On success it refreshes several screens. Then, when
 * AppConfig.isWxPay is set, static flags choose one of three follow-ups; otherwise it sends 1020
 * to PayTypeAct. Cancel and failure only show a toast before the activity finishes.
 */
package com.app.taoxin.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyu.R;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;

public class WXPayEntryActivity extends Activity
  implements IWXAPIEventHandler
{
  private IWXAPI wxApi;
  /**
   * Static and set before paying; only the value 1 is acted on, and it is reset to 0 once used.
   */
  public static int redirectType = 0;

  @Override
  public void onReq(BaseReq req)
  {
  }

  @Override
  public void onResp(BaseResp resp)
  {
    // Only responses where getType() returns 5 (a payment) are handled. For any other value the activity does not
    // call finish() and stays open.
    if (resp.getType() == 5) {
      String str = null;

      switch (resp.errCode) {
      // errCode 0 is the success path; the refresh messages to FrgWode, FrgToStorePay, the
      // combined FrgYue,FrgWode target and FrgChongzhi go out whether or not isWxPay is set.
      case 0:
        FrameworkInit.executor.send("FrgWode", 103, "");
        str = "付款成功，去订单中查看。";
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, str, 0).show();

        FrameworkInit.executor.send("FrgToStorePay", 107, "");
        FrameworkInit.executor.send("FrgYue,FrgWode", 11, "");
        FrameworkInit.executor.send("FrgChongzhi", 1001, "");

        if (AppConfig.isWxPay) {
          FrameworkInit.executor.send("PayTypeAct", 1001, "");

          // redirectType 1 takes precedence over isToStorePay. Each flag is cleared once used, and
          // if neither is set the FrgPaySuccess screen opens with qrInfoCode under the key
          // "infocode".
          if (redirectType == 1) {
            FrameworkInit.executor.send("FrgClPaytype", 1005, "");
            redirectType = 0;
          } else if (AppConfig.isStorePay) {
            FrameworkInit.executor.send("FrgToStorePayAct", 1005, "");
            AppConfig.isStorePay = false;
          } else {
            ActivityLauncher.startActivity(this, FrgPaySuccess.class, TitleAct.class, "infocode", AppConfig.qrInfoCode);
          }

        }
        else
          FrameworkInit.executor.send("PayTypeAct", 1020, "");
        break;
      case -2:
        str = "取消支付";
        Toast.makeText(this, str, 0).show();
        break;
      // -1 and any code not listed share the same failure toast.
      case -1:
      default:
        str = "支付失败，请重试";
        Toast.makeText(this, str, 0).show();
      }

      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);

    setContentView(R.layout.act_null);

    this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    this.wxApi.handleIntent(getIntent(), this);
  }
}
