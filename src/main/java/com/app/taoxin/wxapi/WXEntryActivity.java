/*
 * Receives WeChat SDK callbacks for share results. onCreate hands the launching intent to the SDK,
 * which calls onResp, and the activity then shows a toast and finishes. On success, the static
 * redirectType picks the receiver to notify and is then reset to 0. Any open AppConfig.shareDialog
 * is closed whatever the result.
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
import com.daltetia.ouyu.R;

public class WXEntryActivity extends Activity
  implements IWXAPIEventHandler
{

  private IWXAPI wxApi;
  /**
   * Static, so a value set before sharing is still seen by this new activity instance; 666, 999
   * and 888 each pick a detail screen to receive code 126, and any other value sends 117 to
   * FrgHongbaoMain.
   */
  public static int redirectType = 0;
  @Override
  public void onReq(BaseReq req)
  {
  }

  @Override
  public void onResp(BaseResp resp)
  {
    switch (resp.errCode) {
    case BaseResp.ErrCode.ERR_AUTH_DENIED:
      Toast.makeText(this, "分享" + "拒绝", Toast.LENGTH_LONG).show();
      break;
    case BaseResp.ErrCode.ERR_USER_CANCEL:
      Toast.makeText(this, "分享" + "取消", Toast.LENGTH_LONG).show();
      break;
    case BaseResp.ErrCode.ERR_OK:
      String message = "分享" + "成功";
      if (redirectType == 666)
        FrameworkInit.executor.send("FrgStoreDetail", 126, "");
      else if (redirectType == 999)
        FrameworkInit.executor.send("FrgFangchanDetail", 126, "");
      else if (redirectType == 888)
        FrameworkInit.executor.send("FrgGoodsDetail", 126, "");
      else {
        FrameworkInit.executor.send("FrgHongbaoMain", 117, null);
      }

      // The reset makes a later share that sets no value fall back to the FrgHongbaoMain branch.
      redirectType = 0;
      Toast.makeText(this, message, Toast.LENGTH_LONG).show();
      break;
    default:
      Toast.makeText(this, "分享" + "未知错误", Toast.LENGTH_LONG).show();
    }

    if ((AppConfig.shareDialog != null) && (AppConfig.shareDialog.isShowing())) {
      AppConfig.shareDialog.dismiss();
    }
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
    requestWindowFeature(1);

    setContentView(R.layout.act_null);
    this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    this.wxApi.handleIntent(getIntent(), this);
  }
}
