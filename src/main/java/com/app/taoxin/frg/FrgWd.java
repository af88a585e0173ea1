/*
 * Builds the page titled "我的" as a two-row list: a user header and a string cell. When a "verify"
 * value is stored in the default shared preferences, it requests the user info and rebuilds the
 * list from the returned MUser. Otherwise it shows a header with no user. Framework messages 8, 10
 * and 11 trigger a refresh, and a scroll listener shifts the content of tall rows as they leave
 * the top.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.app.taoxin.adapter2.StringCellAdapter;
import com.app.taoxin.adapter2.UserAdapter;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyulib.R;

import java.util.ArrayList;
import java.util.List;

public class FrgWd extends BaseFrg {

    private UserAdapter wode2;
    private StringCellAdapter wode1;
    public MPageListView mMPageListView;
    /**
     * Row list shared by loaddata and UserInfo and handed to the list adapter.
     */
    private List<AdapterItem<?>> list = new ArrayList<>();
    public Headlayout head;


    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mpv);
        head = (Headlayout) findViewById(R.id.head);

    }

    /**
     * 获取用户信息
     */
    private void getUse() {

        // The reply is delivered to UserInfo, the method name given here.
        ProtoFactory.createGetUserInfoRequest().sendRequest(getActivity(), this, "UserInfo");
    }

    public void UserInfo(MUser user, ApiResult result) {
        if (user != null && result.getCode() == 0) {
            // Cleared first, so each refresh replaces the rows instead of appending more.
            list.clear();
            wode1 = new StringCellAdapter();
            wode2 = new UserAdapter(user);
            list.add(wode2);
            list.add(wode1);
            mMPageListView.setAdapter(new ItemListAdapter(getContext(), list));
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wd);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int action, Object obj) {
        super.disposeMsg(action, obj);
        switch (action) {
            // Message 8 refreshes only when a verify value is stored. Without one it returns; with
            // one it falls through to the handling for 10 and 11.
            case 8:
                String s = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("verify", "");
                if (TextUtils.isEmpty(s)) {
                    return;
                }
            case 10:
            case 11:
                getUse();
                break;
        }
    }


    public void loaddata() {

        head.setTitle("我的");
        head.setRightBacgroud(com.daltetia.psocial.R.drawable.bt_shezhi_n);

        head.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgSetting.class, TitleAct.class);
            }
        });

        // A non-empty verify preference decides whether user info is requested. In that case the
        // list is filled later by UserInfo.
        String verify = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("verify", "");
        if (!TextUtils.isEmpty(verify)) {
            getUse();
        } else {
            wode1 = new StringCellAdapter();
            wode2 = new UserAdapter();
            list.add(wode2);
            list.add(wode1);
            mMPageListView.setAdapter(new ItemListAdapter(getContext(), list));
        }

        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // 高度大于110的条目滚出顶部时以一半的距离错位显示
                for (int i = 0; i < view.getChildCount(); i++) {
                    View v = view.getChildAt(i);
                    // Only rows taller than 110 px are shifted. A row whose top is at -60 gets
                    // scrollTo(0, -30), which draws its content 30 px lower, so it leaves at half
                    // speed. Rows back at or below the top are reset to 0.
                    if (v.getHeight() > 110) {
                        if (v.getTop() < 0) {
                            v.scrollTo(0, v.getTop() / 2);
                        } else {
                            v.scrollTo(0, 0);
                        }
                    }
                }
            }
        });
    }


}
