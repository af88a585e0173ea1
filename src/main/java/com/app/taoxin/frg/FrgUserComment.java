/*
 * Lists user comments for the store id "mid" from the launching intent, with four filter tabs and
 * a button to write a new comment. loaddata first sends the comment-list request for the tab
 * counts with type 0, and MGetStoreCommentList writes the returned counts into three tab labels;
 * it then loads the list for type 0. Tapping a tab recolours the tabs, stores the tab's number in
 * type and reloads the list, while message key 1000 refreshes both counts and list for the current
 * type.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.provider.StoreCommentSource;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MGetStoreCommentList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.StoreCommentListRequest;
import com.daltetia.psocial.R;

public class FrgUserComment extends BaseFrg {
    public String mid = "";
    /**
     * Current filter: 0, 1, 2 or 3 for the tabs ll_quanbu, ll_shaitu, ll_difen and ll_zuixin;
     * disposeMsg reads it again on refresh.
     */
    public double type = 0;

    public LinearLayout ll_quanbu;
    public TextView tv_quanbu;
    public View line_quanbu;
    public LinearLayout ll_shaitu;
    public TextView tv_shaitu;
    public View line_shaitu;
    public LinearLayout ll_difen;
    public TextView tv_difen;
    public View line_difen;
    public LinearLayout ll_zuixin;
    public TextView tv_zuixin;
    public View line_zuixin;

    public MPageListView mPageListView;
    public Button btn_wydp;

    private void findVMethod() {
        ll_quanbu = (LinearLayout) findViewById(2131757190);
        tv_quanbu = (TextView) findViewById(2131757191);
        line_quanbu = findViewById(2131757192);
        ll_shaitu = (LinearLayout) findViewById(2131757193);
        tv_shaitu = (TextView) findViewById(2131757194);
        line_shaitu = findViewById(2131757195);
        ll_difen = (LinearLayout) findViewById(2131757196);
        tv_difen = (TextView) findViewById(2131757197);
        line_difen = findViewById(2131757198);
        ll_zuixin = (LinearLayout) findViewById(2131757199);
        tv_zuixin = (TextView) findViewById(2131757200);
        line_zuixin = findViewById(2131757201);
        mPageListView = (MPageListView) findViewById(R.id.mPageListView);
        btn_wydp = (Button) findViewById(2131757202);
        // The four tab layouts share this fragment's onClick, which tells them apart by id.
        ll_quanbu.setOnClickListener(this);
        ll_shaitu.setOnClickListener(this);
        ll_difen.setOnClickListener(this);
        ll_zuixin.setOnClickListener(this);

        btn_wydp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment form for this store opens from onLoggedIn of the callback given to
                // LoginHelper.requireLogin; mid is read when that runs, after create has set it.
                LoginHelper.requireLogin(getContext(), new LoginCallback() {
                    @Override
                    public void onLoggedIn(Context context, Object data) {
                        ActivityLauncher.startActivity(getContext(),
                                FrgNewStoreComment.class, TitleAct.class, "mid", mid);
                    }
                });
            }
        });
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130969087);
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    /**
     * Kept for the tab-count request and reused on each refresh; the list gets a fresh request of
     * its own in getListData.
     */
    public StoreCommentListRequest apiMGetStoreCommentList;

    public void loaddata() {
        apiMGetStoreCommentList = ProtoFactory.createStoreCommentListRequest();
        getCouponTabNum();
        // The list starts on the first tab with type 0, matching the initial value of the type
        // field.
        getListData(0.0);
    }

    public void getCouponTabNum() {
        apiMGetStoreCommentList.setShowLoading(true);
        apiMGetStoreCommentList.setTimeout(10L);
        // The count request always asks with type 0, so the labels show the same counts whichever
        // tab is open.
        apiMGetStoreCommentList.sendRequest(getContext(), FrgUserComment.this, "MGetStoreCommentList", mid, 0d);
    }

    public void getListData(Double type) {
        // A new row source and a new request are built on every call, so a tab switch replaces the
        // list's data and request instead of changing the old ones before reload.
        mPageListView.setDataFormat(new StoreCommentSource(mid));
        mPageListView.setApiUpdate(ProtoFactory.createStoreCommentListRequest().set(mid, type));
        mPageListView.reload();
    }

    @Override
    public void disposeMsg(int key, Object obj) {
        super.disposeMsg(key, obj);
        switch (key) {
            // Key 1000 refreshes both the counts and the list while keeping the selected tab; for
            // example, type 2 stays on the low-score filter.
            case 1000:
                getCouponTabNum();
                getListData(type);
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar mHeadlayout, Context ctx) {
        super.setActionBar(mHeadlayout, ctx);
        this.mHeadlayout.setTitle("用户评价");
    }

    public void MGetStoreCommentList(ApiResult b) {
        // Counts are applied only when the code is 0 and data is present; otherwise the labels
        // keep their current text. The ll_zuixin label never gets a count.
        if (b.getCode() == 0 && b.getData() != null) {
            MGetStoreCommentList data = (MGetStoreCommentList) b.getData();
            tv_quanbu.setText("全部(" + data.all + ")");
            tv_shaitu.setText("晒图(" + data.shaiTu + ")");
            tv_difen.setText("低分(" + data.diFen + ")");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // t starts at 0, but every tab case assigns it; ids outside the four tabs return early, so
        // type and the list stay unchanged.
        double t = 0;
        switch (v.getId()) {
            // Each case paints the chosen tab's text and underline #EC5506 and resets the other
            // three tabs to black text with a white line.
            case 2131757190:
                t = 0;
                tv_quanbu.setTextColor(Color.parseColor("#EC5506"));
                line_quanbu.setBackgroundColor(Color.parseColor("#EC5506"));
                tv_shaitu.setTextColor(Color.parseColor("#000000"));
                line_shaitu.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_difen.setTextColor(Color.parseColor("#000000"));
                line_difen.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_zuixin.setTextColor(Color.parseColor("#000000"));
                line_zuixin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case 2131757193:
                t = 1;
                tv_quanbu.setTextColor(Color.parseColor("#000000"));
                line_quanbu.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_shaitu.setTextColor(Color.parseColor("#EC5506"));
                line_shaitu.setBackgroundColor(Color.parseColor("#EC5506"));
                tv_difen.setTextColor(Color.parseColor("#000000"));
                line_difen.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_zuixin.setTextColor(Color.parseColor("#000000"));
                line_zuixin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case 2131757196:
                t = 2;
                tv_quanbu.setTextColor(Color.parseColor("#000000"));
                line_quanbu.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_shaitu.setTextColor(Color.parseColor("#000000"));
                line_shaitu.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_difen.setTextColor(Color.parseColor("#EC5506"));
                line_difen.setBackgroundColor(Color.parseColor("#EC5506"));
                tv_zuixin.setTextColor(Color.parseColor("#000000"));
                line_zuixin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case 2131757199:
                t = 3;
                tv_quanbu.setTextColor(Color.parseColor("#000000"));
                line_quanbu.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_shaitu.setTextColor(Color.parseColor("#000000"));
                line_shaitu.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_difen.setTextColor(Color.parseColor("#000000"));
                line_difen.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_zuixin.setTextColor(Color.parseColor("#EC5506"));
                line_zuixin.setBackgroundColor(Color.parseColor("#EC5506"));
                break;
            default:
                return;
        }
        // Example: tapping ll_difen sets type to 2 and reloads the list with that filter, while
        // the count labels are not requested again.
        type = t;
        getListData(type);
    }

}
