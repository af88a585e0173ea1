/*
 * Shows the membership-level screen. create sets the layout, binds the views in findVMethod and
 * then fills the fixed text in loaddata, so the views must be bound before loaddata runs.
 * findVMethod reads the shared AppConfig.UserConfig fields vipTime and vip to build the
 * remaining-days text and to choose which badge image is visible. loaddata renders fixed HTML
 * descriptions whose inline images come from an ImageGetter that reads each img src as a drawable
 * resource id. Several of those views are filled but then hidden. Tapping the charge button opens
 * FrgClBuyvip inside TitleAct.
 */
package com.app.taoxin.frg;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;

/**
 * 功能:会员等级页面
 *
 */

public class FrgClHydengji extends BaseFrg {

    /**
     * These view references are null until findVMethod runs inside create, so loaddata and the
     * visibility logic must not run before that.
     */
    public ImageView hydengji_img_a, hydengji_img_b, hydengji_img_c, hydengji_img_phui,
            hydengji_img_flhui;
    public Button hydengji_btn_czhi;
    public TextView hydengji_tv_ptyhu, hydengji_tv_vip_a, hydengji_tv_vip_b,
            hydengji_tv_vip_c, hydengji_tv_xjqyka, hydengji_tv_fuli,
            hydengji_tv_hyxzhi, hydengji_tv_yxqi, hydengji_tv_hyxzhi_a;
    public TextView hydengji_tv_pthyuan;

    private void findVMethod() {
        hydengji_img_a = (ImageView) findViewById(R.id.hydengji_img_a);
        hydengji_img_b = (ImageView) findViewById(R.id.hydengji_img_b);
        hydengji_img_c = (ImageView) findViewById(R.id.hydengji_img_c);
        hydengji_tv_ptyhu = (TextView) findViewById(R.id.hydengji_tv_ptyhu);
        hydengji_tv_vip_a = (TextView) findViewById(R.id.hydengji_tv_vip_a);
        hydengji_tv_vip_b = (TextView) findViewById(R.id.hydengji_tv_vip_b);
        hydengji_tv_vip_c = (TextView) findViewById(R.id.hydengji_tv_vip_c);
        hydengji_tv_xjqyka = (TextView) findViewById(R.id.hydengji_tv_xjqyka);
        hydengji_btn_czhi = (Button) findViewById(R.id.hydengji_btn_czhi);
        hydengji_tv_pthyuan = (TextView) findViewById(R.id.hydengji_tv_pthyuan);
        hydengji_img_flhui = (ImageView) findViewById(R.id.hydengji_img_flhui);
        hydengji_img_phui = (ImageView) findViewById(R.id.hydengji_img_phui);
        hydengji_tv_fuli = (TextView) findViewById(R.id.hydengji_tv_fuli);
        hydengji_tv_hyxzhi = (TextView) findViewById(R.id.hydengji_tv_hyxzhi);
        hydengji_tv_hyxzhi_a = (TextView) findViewById(R.id.hydengji_tv_hyxzhi_a);
        hydengji_tv_yxqi = (TextView) findViewById(R.id.hydengji_tv_yxqi);

        // The listener is built from this fragment, and onClick below acts only when the click
        // comes from this button's id.
        hydengji_btn_czhi.setOnClickListener(ActivityLauncher.clickListener(this));

        // The null and empty checks short-circuit, so Integer.valueOf only sees non-empty text.
        // For example, vipTime "30" gives "有效期还剩30天" with 30 in red, while "0", "" or null give
        // empty text.
        if (AppConfig.UserConfig.vipTime != null && !AppConfig.UserConfig.vipTime.equals("") && Integer.valueOf(AppConfig.UserConfig.vipTime) > 0) {
            hydengji_tv_yxqi.setText(Html.fromHtml("有效期还剩<font color='#ff0000'>" + AppConfig.UserConfig.vipTime + "</font>天"));
        } else {
            hydengji_tv_yxqi.setText("");
        }
        // Whichever branch ran above, the remaining-days view ends up hidden, so its text is never
        // visible on this screen.
        hydengji_tv_yxqi.setVisibility(View.GONE);

        // When vip is null this block is skipped, so all badge, phui and flhui views keep whatever
        // visibility the layout gives them.
        if (AppConfig.UserConfig.vip != null) {
            // levels 3 to 5 show the top badge, every other level the first one
            if (AppConfig.UserConfig.vip.intValue() == 1 || AppConfig.UserConfig.vip.intValue() == 2
                    || AppConfig.UserConfig.vip.intValue() != 3 && AppConfig.UserConfig.vip.intValue() != 4 && AppConfig.UserConfig.vip.intValue() != 5) {
                // For example, vip 2 or 7 reaches this branch and shows only img_a, while vip 4
                // reaches the else branch and shows only img_c. pthyuan is hidden in both
                // branches.
                hydengji_tv_pthyuan.setVisibility(View.GONE);
                hydengji_img_a.setVisibility(View.VISIBLE);
                hydengji_img_b.setVisibility(View.GONE);
                hydengji_img_c.setVisibility(View.GONE);
            } else {
                hydengji_tv_pthyuan.setVisibility(View.GONE);
                hydengji_img_a.setVisibility(View.GONE);
                hydengji_img_b.setVisibility(View.GONE);
                hydengji_img_c.setVisibility(View.VISIBLE);
            }
            // These two images are hidden for every non-null level.
            hydengji_img_phui.setVisibility(View.GONE);
            hydengji_img_flhui.setVisibility(View.GONE);
        }
    }

    private void initView() {
        findVMethod();
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_hydengji);
        // This must come before loaddata, which writes to the text views that findVMethod binds.
        initView();
        loaddata();
    }

    public void loaddata() {

        // Html.fromHtml calls the ImageGetter for the img tag with its src string. The getter
        // turns that string into a drawable, which is drawn before the colon text.
        hydengji_tv_vip_a.setText(Html
                .fromHtml("<img src='2130903231'>：充值一卡通可体验折扣优惠。",
                        new Html.ImageGetter() {
                            @SuppressWarnings("deprecation")
                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public Drawable getDrawable(String source) {

                                int imageResourceId;
                                // parseInt throws on a non-numeric src, so every img src handed to
                                // this getter must be an integer resource id.
                                imageResourceId = Integer.parseInt(source);
                                Drawable drawable = null;
                                // getActivity must be non-null here, so the fragment has to be
                                // attached when loaddata runs. The null argument means the
                                // drawable is loaded without a theme, using the two-argument
                                // getDrawable that the TargetApi annotation covers.
                                drawable = getActivity().getResources().getDrawable(imageResourceId, null);
                                // An image span draws within the drawable's bounds, so without
                                // this the inline image would have zero size. The intrinsic size
                                // keeps the drawable at its natural pixel dimensions.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }

                        }, null));


        // vip_b is hidden and is never given text.
        hydengji_tv_vip_b.setVisibility(View.GONE);


        hydengji_tv_vip_c.setText(Html
                .fromHtml(
                        "<img src='2130903247'>：享受平台内所有商户最高折扣优惠。可申请开通商超专用可用额度，详见商超可用额度说明。",
                        new Html.ImageGetter() {
                            @SuppressWarnings("deprecation")
                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public Drawable getDrawable(String source) {

                                int imageResourceId;
                                imageResourceId = Integer.parseInt(source);
                                Drawable drawable = null;
                                drawable = getActivity().getResources().getDrawable(imageResourceId, null);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }

                        }, null));

        // The view is hidden first, but the setText below still builds the span and loads its
        // drawable through the same getter.
        hydengji_tv_xjqyka.setVisibility(View.GONE);
        hydengji_tv_xjqyka.setText(Html
                .fromHtml(
                        "<img src='2130903229'>：享受普惠商城特约商户最高折扣优惠，通过平台专属会员验证入口与工会系统信息匹配成功获得。",
                        new Html.ImageGetter() {
                            @SuppressWarnings("deprecation")
                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public Drawable getDrawable(String source) {

                                int imageResourceId;
                                imageResourceId = Integer.parseInt(source);
                                Drawable drawable = null;
                                drawable = getActivity().getResources().getDrawable(imageResourceId, null);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }

                        }, null));

        // As with xjqyka, fuli is hidden while its text is still built and its image still loaded.
        hydengji_tv_fuli.setVisibility(View.GONE);
        hydengji_tv_fuli.setText(Html.fromHtml("<img src='2130903205'>：享受普惠商城特约商户及平台内其它所有商户最高折扣优惠，通过工会普惠商城每发放一次福利获得一个周期180天的福利会员权益，有效周期不叠加，每次自动更新有效期。", new Html.ImageGetter() {
            @SuppressWarnings("deprecation")
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                int imageResourceId;
                imageResourceId = Integer.parseInt(source);
                Drawable drawable = null;
                drawable = getActivity().getResources().getDrawable(imageResourceId, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        // No ImageGetter is passed because this text has no images. The br tags split the three
        // numbered rules onto separate lines.
        hydengji_tv_hyxzhi.setText(Html
                .fromHtml(
                        "1、一卡通余额可在商户直接扫码支付或充值商户会员卡并享受商户折上折优惠等活动。<br>"
                                + "2、用户购买VIP会员卡前请仔细阅读条款，会员卡一经售出，不予退换。<br>"
                                + "3、不同会员享受商户对应等级折扣优惠，折扣力度根据商户及平台活动实时调整，最终解释权归示例科技所有。"));
        // hydengji_tv_hyxzhi_a is hidden and gets no text, so only the three rules above show
        // under the notice heading.
        hydengji_tv_hyxzhi_a.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        if (R.id.hydengji_btn_czhi == view.getId()) {
            ActivityLauncher.startActivity(getActivity(), FrgClBuyvip.class, TitleAct.class);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        // The header title is set to 会员等级, the membership level, after the base setup has run.
        mHeadlayout.setTitle("会员等级");
    }
}
