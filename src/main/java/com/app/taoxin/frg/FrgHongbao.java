/*
 * Shows a single red packet, passed in the intent as a serialized object under "son": its amount,
 * remark, store avatar and name, start time and an advert image. create reads the packet and a
 * type flag, binds the views and fills them through loaddata, and calls super.create last. The
 * ll_view button opens the packet's detail screen. It starts enabled only when type is 1, and
 * message 108 through disposeMsg can enable it later. Tapping the advert routes on the packet's
 * redirectType, and the right action-bar button shares a link built from the packet id.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MRedPacket;
import com.daltetia.fx.proto.request.RedPacketDetailRequest;
import com.daltetia.psocial.R;

public class FrgHongbao extends BaseFrg {
    /**
     * Read from the intent. A value of 1 enables ll_view at load time; anything else leaves it
     * disabled until message 108 arrives.
     */
    private int type = 0;
    private MRedPacket mRedPacket;
    private RedPacketDetailRequest apiMGetRedPacketDetail;

    public TextView tv_money;
    public TextView tv_tip;
    public MImageView miv_head;
    public TextView tv_name;
    public TextView tv_time;
    public LinearLayout ll_view;
    public TextView tv_view;
    public ImageView iv_view;
    public MImageView miv_adv;

    private void findVMethod() {
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        miv_head =  (MImageView) findViewById(R.id.miv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_view = (LinearLayout) findViewById(R.id.ll_view);
        tv_view = (TextView) findViewById(R.id.tv_view);
        iv_view = (ImageView) findViewById(R.id.iv_view);
        miv_adv = (MImageView) findViewById(R.id.miv_adv);
        miv_head.setCircle(true);
    }

    private void initView() {
        findVMethod();
    }

    /**
     * loaddata attaches this listener only after its null check, so mRedPacket is non-null
     * whenever this runs.
     */
    final void onLlViewClick(View v) {
        ActivityLauncher.startActivity(getContext(), FrgHongbaoYue.class, NoTitleAct.class,
                "title", "淘信红包",
                "mid", mRedPacket.id);
    }

    /**
     * redirectType 1 uses redirectContent as a complete URL, and 2 prefixes it with the server
     * base URL. Types 3 and 4 treat it as a goods or store id. Types 5 and 6 open the same topic
     * screen and pass their own type number along. Type 0 and any other value do nothing.
     */
    final void onAdvClick(View v) {//这里根据广告类型决定跳转页面
        switch (mRedPacket.redirectType) {
            case 0:
                return;
            case 1:
                ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class,
                        "url", mRedPacket.redirectContent,
                        "title", "详情");
                break;
            case 2:
                ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class,
                        "url", ServerConfig.getBaseUrl() + mRedPacket.redirectContent,
                        "title", "详情");
                break;
            case 3:
                ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class, TitleAct.class, "mid", mRedPacket.redirectContent);
                break;
            case 4:
                ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", mRedPacket.redirectContent);
                break;
            case 5:
                ActivityLauncher.startActivity(getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid", mRedPacket.redirectContent, "type", 5);
                break;
            case 6:
                ActivityLauncher.startActivity(getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid", mRedPacket.redirectContent, "type", 6);
                break;
        }
    }

    final void onRightClick(View v) {//转发分享

        // The type=1 in the share link is fixed and does not depend on this fragment's type field.
        AppConfig.share(getActivity(), AppConfig.SHARE_URL + mRedPacket.id + "&type=1");
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_hongbao);
        // If the "son" extra is absent, loaddata returns early, so every view keeps its layout
        // default and no click listener is attached.
        mRedPacket = (MRedPacket) getActivity().getIntent().getSerializableExtra("son");
        type = getActivity().getIntent().getIntExtra("type", 0);
        initView();
        loaddata();

        super.create(savedInstanceState);
    }

    /**
     * Enabling also swaps the background drawable, so the button's look always matches whether it
     * can be tapped.
     */
    private void llViewEnable(boolean flag) {
        ll_view.setEnabled(flag);
        ll_view.setBackgroundResource(flag ? R.drawable.lquhby_3x : R.drawable.lquzhong_3x);
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            // Message 108 enables the button even when type was not 1 at load, and it touches no
            // other view.
            case 108:
                llViewEnable(true);

                break;
            default:
                break;
        }

    }

    public void loaddata() {
        // LoadingShow is set before the null check, so it changes even when there is no packet to
        // show.
        LoadingShow = true;
        if (mRedPacket == null)
            return;
        tv_tip.setText(mRedPacket.remark);
        miv_head.setObj(mRedPacket.storeImg);
        tv_name.setText(mRedPacket.storeName);
        miv_adv.setObj(mRedPacket.img);
        tv_time.setText(mRedPacket.startTime);
        tv_money.setText(String.valueOf(mRedPacket.amount));

        // Only type 1 starts with the button tappable; every other type shows the disabled
        // drawable.
        if (type == 1) {
            llViewEnable(true);
        } else {
            llViewEnable(false);
        }
        ll_view.setOnClickListener(this::onLlViewClick);
        miv_adv.setOnClickListener(this::onAdvClick);
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The right button shows the share icon and calls onRightClick.
        mHeadlayout.showRightButton();
        mHeadlayout.setRightBacgroud(R.drawable.hongbao_share_2x);
        mHeadlayout.setRightOnclicker(this::onRightClick);
    }

}
