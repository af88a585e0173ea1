/*
 * Explains the VIP members' special supermarket credit. One of two images is shown according to
 * the user's vip level, and a fixed rich-text explanation fills the text view.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.daltetia.psocial.R;
import com.mdx.framework.widget.ActionBar;

public class FrgClSchydengji extends BaseFrg {
    public ImageView hydengji_img_a, hydengji_img_c;
    public TextView hydengji_tv_info;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_cl_schydengji);
        this.initView();
        this.loaddata();
    }

    private void initView() {
        this.findVMethod();
    }

    private void findVMethod() {
        hydengji_img_a = (ImageView) findViewById(R.id.hydengji_img_a);
        hydengji_img_c = (ImageView) findViewById(R.id.hydengji_img_c);
        hydengji_tv_info = (TextView) findViewById(R.id.hydengji_tv_info);
    }

    public void loaddata() {
        // When vip is null neither image is changed, so both keep the visibility set in the
        // layout.
        if (AppConfig.UserConfig.vip != null) {
            // In effect img_a shows for any level other than 3, 4 or 5, and img_c shows for those
            // three. vip 2 or 7 gives img_a; vip 4 gives img_c.
            if (AppConfig.UserConfig.vip == 1 || AppConfig.UserConfig.vip == 2
                    || AppConfig.UserConfig.vip != 3 && AppConfig.UserConfig.vip != 4
                    && AppConfig.UserConfig.vip != 5) {
                hydengji_img_a.setVisibility(View.VISIBLE);
                hydengji_img_c.setVisibility(View.GONE);
            } else {
                hydengji_img_a.setVisibility(View.GONE);
                hydengji_img_c.setVisibility(View.VISIBLE);
            }
        }
        // Html.fromHtml turns the font tag into the red heading and each <br> into a line break.
        hydengji_tv_info.setText(Html.fromHtml("<font color='#ff0000'>商超可用额度说明</font>:<br>1、商超专用额度是指VIP会员享受已开通商超店铺的最高折扣优惠金额范围，已开通商超店铺可在我的福利袋商家列表查看。<br>2、商超额度通过我的福利袋中商超专用额度明细页面申请开通或关闭，一卡通余额为0或一卡通余额与可用额度相等的时可关闭。<br>3、会员在非商超店铺使用一卡通支付时超出一定比例，则会占用商超可用额度，可用额度根据被占用额度而递减。<br>4、充值获得的专用额度比例请查看额度明细页面“充值可获比例值”，该比例根据平台运营计划调整。<br>5、商超可用额度不足时，在商超店铺继续支付超出部分不享受折扣优惠。"));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        mHeadlayout.setTitle("专用额度说明");
    }
}
