/*
 * Shows a paged feed whose request and title depend on the intent's type code, using the layout's
 * own Headlayout instead of the framework action bar. The header's right button opens
 * FrgLcFabuDarenxiu only for type 3, and only through LoginHelper.requireLogin. The message area
 * opens the IM conversation list once an IM user id is stored. disposeMsg with code 0 reloads the
 * feed.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.WeitaoProvider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgLcDarenxiu extends BaseFrg {
    public MPageListView mMPageListView;
    public ImageView mImageView_hot;
    public Headlayout mHeadlayout;
    public RelativeLayout mRelativeLayout_xiaoxi;
    public int type;// 1定义为新上；2定义为广播；3定义为达人秀；

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_darenxiu);
        initView();
        // type must be set before loaddata, which sends it and picks the title from it; a missing
        // extra gives 1.
        type = getActivity().getIntent().getIntExtra("type", 1);
        super.create(savedInstanceState);
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.act_image_list_list);
        mImageView_hot = (ImageView) findViewById(R.id.iv_hot_lc_darenxiu);
        mHeadlayout = (Headlayout) findViewById(R.id.lay_head);
        mRelativeLayout_xiaoxi = (RelativeLayout) findViewById(R.id.rl_lc_darenxiu);

        mRelativeLayout_xiaoxi.setOnClickListener(v -> {
            // With no stored IM user id the conversation screen is not opened, and a toast asks
            // the user to wait instead.
            if (TextUtils.isEmpty(IMPrefsTools.getStringPrefs(getContext(), "userId"))) {
                ActivityLauncher.showToast((CharSequence) "初始化openid，请稍后...", getContext());
                return;
            }
            startActivity(((YWIMKit) YWAPI.getIMKitInstance()).getConversationActivityIntent());
        });

        // Uses the unread count as it stands when initView runs.
        mImageView_hot.setVisibility(AppConfig.unreadMsgCount > 0 ? View.VISIBLE : View.GONE);

    }

    public void loaddata() {
        mMPageListView.setDataFormat(new WeitaoProvider());
        // The type goes into the request as a Double, so type 3 is sent as 3.0.
        mMPageListView.setApiUpdate(ProtoFactory.createDarenxiuListRequest().set(Double.valueOf(type)));
        mMPageListView.reload();

        // For a type outside 1 to 3, title keeps whatever value it already had.
        if (type == 1) {
            title = "上新";
        } else if (type == 2) {
            title = "广播";
        } else if (type == 3) {
            title = "达人秀";
            mHeadlayout.setRightBacgroud(R.drawable.icon_add);
        }
        mHeadlayout.setTitle(title);// 动态标题
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);// 左边按钮背景
        mHeadlayout.setGoBack(getActivity());// 左边返回按钮事件


        mHeadlayout.setRightOnclicker(v -> {
            if (type == 3) {
                LoginHelper.requireLogin(getContext(), (context, obj) ->
                        ActivityLauncher.startActivity(getContext(), FrgLcFabuDarenxiu.class, TitleAct.class));
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Hidden because this screen draws its own Headlayout from the layout.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    public void disposeMsg(int code, Object obj) {
        switch (code) {
            case 0:
                mMPageListView.reload();
                break;
        }
    }
}
