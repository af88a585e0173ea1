package com.app.taoxin.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.g.a.b.g.a_2;
import com.g.a.b.g.b_2;
import com.g.a.b.g.c_2;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyu.R;
import com.daltetia.shoppingcar.frg.FrgPaySuccess;

public class WXPayEntryActivity extends Activity
  implements b_2
{
  private a_2 wxApi;
  /**
   * When this is 1 after a paid order, FrgClPaytype is notified instead of the other targets. It
   * is reset afterwards.
   */
  public static int redirectType = 0;

  @Override
  public void a(com.g.a.b.d.a_2 req)
  {
  }

  @Override
  public void a(com.g.a.b.d.b_2 resp)
  {
    // Only responses where a() returns 5 are handled. For any other value the activity does not
    // call finish() and stays open.
    if (resp.a() == 5) {
      String str = null;

      switch (resp.a) {
      case 0:
        FrameworkInit.executor.sendMessage("FrgWode", 103, "");
        str = "付款成功，去订单中查看。";
        // Toast duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, str, 0).show();

        FrameworkInit.executor.sendMessage("FrgToStorePay", 107, "");
        FrameworkInit.executor.sendMessage("FrgYue,FrgWode", 11, "");
        FrameworkInit.executor.sendMessage("FrgChongzhi", 1001, "");

        if (AppConfig.isOrderPay) {
          FrameworkInit.executor.sendMessage("PayTypeAct", 1001, "");

          // redirectType 1 takes precedence over isToStorePay. Each flag is cleared once used, and
          // if neither is set the FrgPaySuccess screen opens with payInfoCode under the key
          // "infocode".
          if (redirectType == 1) {
            FrameworkInit.executor.sendMessage("FrgClPaytype", 1005, "");
            redirectType = 0;
          } else if (AppConfig.isToStorePay) {
            FrameworkInit.executor.sendMessage("FrgToStorePayAct", 1005, "");
            AppConfig.isToStorePay = false;
          } else {
            ActivityLauncher.startActivity(this, FrgPaySuccess.class, TitleAct.class, "infocode", AppConfig.payInfoCode);
          }

        }
        else
          FrameworkInit.executor.sendMessage("PayTypeAct", 1020, "");
        break;
      case -2:
        str = "取消支付";
        Toast.makeText(this, str, 0).show();
        break;
      // -1 and every unlisted code show the same failure message.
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
    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
    requestWindowFeature(1);

    setContentView(R.layout.act_null);

    this.wxApi = c_2.a(this, "YOUR_WECHAT_APP_ID");

    this.wxApi.a(getIntent(), this);
  }
}
