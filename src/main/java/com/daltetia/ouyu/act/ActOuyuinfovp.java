/*
 * Shows one user's profile, fetched from the server by the id passed in the launching intent's
 * "id" extra, and lets the viewer like, dislike, greet or add that user. create() sets the layout,
 * reads the id, binds views and listeners in initView(), then loaddata() starts the info request,
 * whose result SShareMeetInfo() uses to fill the texts, the sex icon, the comma-separated tag
 * groups and the image banner. The like and dislike buttons send a request whose result,
 * SShareMeetLikeUser(), posts a message to "ActOuyusplash" and closes the screen. The field rent
 * holds the last loaded profile and is read by the click handlers. Several exit paths slide the
 * info panel down before finishing.
 */
package com.daltetia.ouyu.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.activity.transition.SharedElementTransition;
import com.activity.transition.TransitionStarter;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareMeetUser;
import com.daltetia.common.proto.api.ShareMeetInfoApi;
import com.daltetia.common.proto.api.ShareMeetLikeUserApi;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.adapter.ImageAdapter;
import com.daltetia.psocial.view.FixGridLayout;
import com.daltetia.ouyu.item.Headlayout;
import com.app.taoxin.act.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class ActOuyuinfovp extends BaseAct {

    /**
     * Built in create() from the launching intent and aimed at the banner; onBackPressed() leaves
     * through it.
     */
    private SharedElementTransition exitTransition;
    /**
     * Shared by the entry slide and every exit slide; each exit path replaces it with a new
     * downward animation.
     */
    private TranslateAnimation animation;
    public LinearLayout ouyuinfo_llayoutuserinfo;
    public RelativeLayout ouyuinfo_relayoutuserinfo, ouyuinfo_relayoutxingzuo,
            ouyuinfo_relayoutzhiye, ouyuinfo_relayoutlaizi,
            ouyuinfo_relayoutqianming, ouyuinfo_relayoutbiaoqian,
            ouyuinfo_relayoutxingqu, ouyuinfo_relayoutyundong,
            ouyuinfo_relayoutmeishi, ouyuinfo_relayoutdongman,
            ouyuinfo_relayoutzuji, ouyuinfo_relayoutdianying;
    public TextView ouyuinfo_tvname, ouyuinfo_tvdis, ouyuinfo_tvxingzou,
            ouyuinfo_tvxingzoum, ouyuinfo_tvzhiye, ouyuinfo_tvzhiyem,
            ouyuinfo_tvlaizi, ouyuinfo_tvlaizim, ouyuinfo_tvqianming,
            ouyuinfo_tvqianmingm;
    public TextView mTextView_xihuan, mTextView_dazhaohu, mTextView_jiahaoyou;
    public ImageView ouyuinfo_imgvbiaoqian, ouyuinfo_imgvyinyue,
            ouyuinfo_imgvyundong, ouyuinfo_imgvmeishi, ouyuinfo_imgvdongman,
            ouyuinfo_imgvzuji, ouyuinfo_imgvdianying, ouyuinfo_imgvsex;
    public Button ouyuinfo_btndislike, ouyuinfo_btnlike;
    public com.mdx.framework.widget.banner.CirleCurr mCirleCurr;
    public FixGridLayout ouyuinfo_llayoutbiaoqian, ouyuinfo_llayoutyinyue,
            ouyuinfo_llayoutyundong, ouyuinfo_llayoutmeishi,
            ouyuinfo_llayoutdongman, ouyuinfo_llayoutzuji,
            ouyuinfo_llayoutdianying;
    public LinearLayout mLinearLayout_bottom;
    public Headlayout head;

    /**
     * Created in loaddata() and reused by the callbacks to reload the profile with the same
     * userId.
     */
    private ShareMeetInfoApi apiinfo;
    private ShareMeetLikeUserApi apilike;
    /**
     * Read from the intent extra "id" in create() before any request, and passed to every info and
     * like request.
     */
    private String userId;
    /**
     * Null until the first SShareMeetInfo result arrives; the greet and add-friend handlers check
     * for null so taps before loading do nothing.
     */
    private SShareMeetUser rent;
    /**
     * Set to 1 for like or 2 for dislike in onClick() just before the request, and read in
     * SShareMeetLikeUser() to pick the message sent.
     */
    private int islike;
    private ImageAdapter adapter;
    /**
     * Banner image paths, rebuilt from rent.imgs on every profile load.
     */
    private List<String> list;

    /**
     * Binds every view of act_ouyuinfovp and wires the listeners; must run after setContentView()
     * and before loaddata(), because the info callback writes into these views.
     */
    private void initView() {
        head = (Headlayout) findViewById(R.id.head);
        mLinearLayout_bottom = (LinearLayout) findViewById(R.id.mLinearLayout_bottom);
        // The bottom bar with the like, greet and add-friend actions is forced visible regardless
        // of the layout default.
        mLinearLayout_bottom.setVisibility(View.VISIBLE);
        mTextView_xihuan = (TextView) findViewById(R.id.mTextView_xihuan);
        mTextView_dazhaohu = (TextView) findViewById(R.id.mTextView_dazhaohu);
        mTextView_jiahaoyou = (TextView) findViewById(R.id.mTextView_jiahaoyou);

        mCirleCurr = (com.mdx.framework.widget.banner.CirleCurr) findViewById(R.id.mCirleCurr);

        ouyuinfo_llayoutuserinfo = (LinearLayout) findViewById(R.id.ouyuinfo_llayoutuserinfo);
        ouyuinfo_relayoutuserinfo = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutuserinfo);
        ouyuinfo_tvname = (TextView) findViewById(R.id.ouyuinfo_tvname);
        ouyuinfo_imgvsex = (ImageView) findViewById(R.id.ouyuinfo_imgvsex);
        ouyuinfo_tvdis = (TextView) findViewById(R.id.ouyuinfo_tvdis);
        ouyuinfo_btndislike = (Button) findViewById(R.id.ouyuinfo_btndislike);
        ouyuinfo_btnlike = (Button) findViewById(R.id.ouyuinfo_btnlike);
        ouyuinfo_relayoutxingzuo = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutxingzuo);
        ouyuinfo_tvxingzou = (TextView) findViewById(R.id.ouyuinfo_tvxingzou);
        ouyuinfo_tvxingzoum = (TextView) findViewById(R.id.ouyuinfo_tvxingzoum);
        ouyuinfo_relayoutzhiye = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutzhiye);
        ouyuinfo_tvzhiye = (TextView) findViewById(R.id.ouyuinfo_tvzhiye);
        ouyuinfo_tvzhiyem = (TextView) findViewById(R.id.ouyuinfo_tvzhiyem);
        ouyuinfo_relayoutlaizi = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutlaizi);
        ouyuinfo_tvlaizi = (TextView) findViewById(R.id.ouyuinfo_tvlaizi);
        ouyuinfo_tvlaizim = (TextView) findViewById(R.id.ouyuinfo_tvlaizim);
        ouyuinfo_relayoutqianming = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutqianming);
        ouyuinfo_tvqianming = (TextView) findViewById(R.id.ouyuinfo_tvqianming);
        ouyuinfo_tvqianmingm = (TextView) findViewById(R.id.ouyuinfo_tvqianmingm);
        ouyuinfo_relayoutbiaoqian = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutbiaoqian);
        ouyuinfo_imgvbiaoqian = (ImageView) findViewById(R.id.ouyuinfo_imgvbiaoqian);
        ouyuinfo_llayoutbiaoqian = (FixGridLayout) findViewById(R.id.ouyuinfo_llayoutbiaoqian);
        ouyuinfo_relayoutxingqu = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutxingqu);
        ouyuinfo_imgvyinyue = (ImageView) findViewById(R.id.ouyuinfo_imgvyinyue);
        ouyuinfo_llayoutyinyue = (FixGridLayout) findViewById(R.id.ouyuinfo_llayoutyinyue);
        ouyuinfo_relayoutyundong = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutyundong);
        ouyuinfo_imgvyundong = (ImageView) findViewById(R.id.ouyuinfo_imgvyundong);
        ouyuinfo_llayoutyundong = (FixGridLayout) findViewById(R.id.ouyuinfo_llayoutyundong);
        ouyuinfo_relayoutmeishi = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutmeishi);
        ouyuinfo_imgvmeishi = (ImageView) findViewById(R.id.ouyuinfo_imgvmeishi);
        ouyuinfo_llayoutmeishi = (FixGridLayout) findViewById(R.id.ouyuinfo_llayoutmeishi);
        ouyuinfo_relayoutdongman = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutdongman);
        ouyuinfo_imgvdongman = (ImageView) findViewById(R.id.ouyuinfo_imgvdongman);
        ouyuinfo_llayoutdongman = (FixGridLayout) findViewById(R.id.ouyuinfo_llayoutdongman);
        ouyuinfo_relayoutzuji = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutzuji);
        ouyuinfo_imgvzuji = (ImageView) findViewById(R.id.ouyuinfo_imgvzuji);
        ouyuinfo_llayoutzuji = (FixGridLayout) findViewById(R.id.ouyuinfo_llayoutzuji);
        ouyuinfo_relayoutdianying = (RelativeLayout) findViewById(R.id.ouyuinfo_relayoutdianying);
        ouyuinfo_imgvdianying = (ImageView) findViewById(R.id.ouyuinfo_imgvdianying);
        ouyuinfo_llayoutdianying = (FixGridLayout) findViewById(R.id.ouyuinfo_llayoutdianying);

        mCirleCurr.setAutoScroll(false);
        // Sets the inherited LoadingShow flag before loaddata() starts the first request.
        LoadingShow = true;
        // Created here so apilike exists before either like button can be tapped.
        apilike = ProtoFactory.createMeetLikeUserApi();
        // Both buttons get the listener from ActivityLauncher.clickListener(this); onClick() below
        // tells them apart by view id.
        ouyuinfo_btndislike.setOnClickListener(ActivityLauncher.clickListener(this));
        ouyuinfo_btnlike.setOnClickListener(ActivityLauncher.clickListener(this));
        head.setLeftfinishListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // slide the info panel down, then close the screen
                ouyuinfo_llayoutuserinfo.clearAnimation();
                // Moves the panel 0 px sideways and from 0 to 1000 px down over 1000 ms;
                // setFillAfter keeps it at the end position so it does not snap back before the
                // screen closes.
                animation = new TranslateAnimation(0, 0, 0, 1000);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                ouyuinfo_llayoutuserinfo.setAnimation(animation);
                animation.startNow();
                // The delay equals the animation duration, so finish() runs only once the panel
                // has slid out.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        });
        mTextView_xihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends message code 1001 with "1" to "ActOuyusplash", the same message the like
                // callback sends, then closes without any request of its own.
                FrameworkInit.executor.send("ActOuyusplash", 1001, "1");
                getActivity().finish();
            }
        });
        mTextView_dazhaohu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rent == null) return;
                // Opens a chat with the loaded user by asking the YWIMKit instance for a chatting
                // intent keyed by rent.id.
                Intent intent = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(rent.id);
                startActivity(intent);
            }
        });
        mTextView_jiahaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rent == null) return;
                // When isFriend is 1 only a toast is shown and no request goes out.
                if (rent.isFriend == 1) {
                    ActivityLauncher.showToast((CharSequence) "已经是好友", getContext());
                    return;
                }
                // The add request carries rent.id; its result arrives in SShareMeetAddApply().
                ProtoFactory.createShareMeetAddApi().load(getContext(), ActOuyuinfovp.this, "SShareMeetAddApply", rent.id);
            }
        });

    }

    // Callbacks below are invoked by name when the API requests complete.
    public void SShareMeetAddApply(ApiResult result) {
        ActivityLauncher.showToast((CharSequence) "发送成功", getContext());
        // Reloads the profile so rent, including isFriend, reflects the server after the add
        // request.
        apiinfo.load(getActivity(), this, "SShareMeetInfo", userId);
    }

    @SuppressLint("NewApi")
    public void SShareMeetInfo(ApiResult result) {
        // Replaces rent with the new result; every view below is overwritten, so a repeated load
        // does not stack old values.
        rent = (SShareMeetUser) result.getData();
        // Name and age joined with a comma, e.g. nickName "Ann" and age 24 give "Ann ,  24".
        ouyuinfo_tvname.setText(rent.nickName + " ,  " + rent.age);
        // A like value of 1 picks the ic_guanzhu_h_lcwh start icon for the like text; any other
        // value picks ic_xihuan_n_lcwh.
        if (rent.like == 1)
            mTextView_xihuan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_guanzhu_h_lcwh, 0, 0, 0);
        else
            mTextView_xihuan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_xihuan_n_lcwh, 0, 0, 0);
        // sex 0 shows the female icon, 1 the male icon; any other value hides the icon with
        // INVISIBLE, which keeps its layout space.
        if (rent.sex == 0) {
            ouyuinfo_imgvsex.setVisibility(View.VISIBLE);
            ouyuinfo_imgvsex.setBackgroundDrawable(getActivity().getResources().getDrawable((R.drawable.met_ic_female)));
        } else if (rent.sex == 1) {
            ouyuinfo_imgvsex.setVisibility(View.VISIBLE);
            ouyuinfo_imgvsex.setBackgroundDrawable(getActivity().getResources().getDrawable((R.drawable.met_ic_male)));
        } else {
            ouyuinfo_imgvsex.setVisibility(View.INVISIBLE);
        }
        ouyuinfo_tvdis.setText(rent.distance);
        ouyuinfo_tvxingzoum.setText(rent.scope);
        ouyuinfo_tvzhiyem.setText(rent.job);
        ouyuinfo_tvlaizim.setText(rent.area);
        ouyuinfo_tvqianmingm.setText(rent.sign);
        // All seven tag groups are emptied first so reloading, for example after an add request,
        // does not duplicate chips.
        ouyuinfo_llayoutbiaoqian.removeAllViews();
        ouyuinfo_llayoutyinyue.removeAllViews();
        ouyuinfo_llayoutyundong.removeAllViews();
        ouyuinfo_llayoutdongman.removeAllViews();
        ouyuinfo_llayoutmeishi.removeAllViews();
        ouyuinfo_llayoutzuji.removeAllViews();
        ouyuinfo_llayoutdianying.removeAllViews();
        // Each tag group follows one pattern: a null or empty string hides the section with GONE;
        // otherwise the string is split on commas and one styled TextView is added per piece. For
        // "a,b,c" three chips appear; "a,b," gives two because split drops trailing empty strings,
        // while ",a" gives an empty chip then "a".
        if (rent.myLabel != null && !rent.myLabel.equals("")) {
            ouyuinfo_relayoutbiaoqian.setVisibility(View.VISIBLE);
            for (int i = 0; i < rent.myLabel.split(",").length; i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_bianqian));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_biaoqian));
                textView.setPadding(5, 5, 5, 5);
                textView.setText(rent.myLabel.split(",")[i]);
                ouyuinfo_llayoutbiaoqian.addView(textView);
            }
        } else {
            ouyuinfo_relayoutbiaoqian.setVisibility(View.GONE);
        }
        // Music chips go into ouyuinfo_llayoutyinyue, but the section shown or hidden is
        // ouyuinfo_relayoutxingqu.
        if (rent.music != null && !rent.music.equals("")) {
            ouyuinfo_relayoutxingqu.setVisibility(View.VISIBLE);
            for (int i = 0; i < rent.music.split(",").length; i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_yiyue));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_yinyue));
                textView.setPadding(5, 5, 5, 5);
                textView.setText(rent.music.split(",")[i]);
                ouyuinfo_llayoutyinyue.addView(textView);
            }
        } else {
            ouyuinfo_relayoutxingqu.setVisibility(View.GONE);
        }
        // Same pattern for sport, inside the ouyuinfo_relayoutyundong section.
        if (rent.sport != null && !rent.sport.equals("")) {
            ouyuinfo_relayoutyundong.setVisibility(View.VISIBLE);
            for (int i = 0; i < rent.sport.split(",").length; i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_yundong));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_yundong));
                textView.setPadding(5, 5, 5, 5);
                textView.setText(rent.sport.split(",")[i]);
                ouyuinfo_llayoutyundong.addView(textView);
            }
        } else {
            ouyuinfo_relayoutyundong.setVisibility(View.GONE);
        }
        // Same pattern for book, shown in the ouyuinfo_relayoutdongman section.
        if (rent.book != null && !rent.book.equals("")) {
            ouyuinfo_relayoutdongman.setVisibility(View.VISIBLE);
            for (int i = 0; i < rent.book.split(",").length; i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_dongman));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_dongman));
                textView.setPadding(5, 5, 5, 5);
                textView.setText(rent.book.split(",")[i]);
                ouyuinfo_llayoutdongman.addView(textView);
            }
        } else {
            ouyuinfo_relayoutdongman.setVisibility(View.GONE);
        }
        // Same pattern for foods, shown in the ouyuinfo_relayoutmeishi section.
        if (rent.foods != null && !rent.foods.equals("")) {
            ouyuinfo_relayoutmeishi.setVisibility(View.VISIBLE);
            for (int i = 0; i < rent.foods.split(",").length; i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_shiwu));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_shiwu));
                textView.setPadding(5, 5, 5, 5);
                textView.setText(rent.foods.split(",")[i]);
                ouyuinfo_llayoutmeishi.addView(textView);
            }
        } else {
            ouyuinfo_relayoutmeishi.setVisibility(View.GONE);
        }
        // Same pattern for trace, shown in the ouyuinfo_relayoutzuji section.
        if (rent.trace != null && !rent.trace.equals("")) {
            ouyuinfo_relayoutzuji.setVisibility(View.VISIBLE);
            for (int i = 0; i < rent.trace.split(",").length; i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_zuji));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_zuji));
                textView.setPadding(5, 5, 5, 5);
                textView.setText(rent.trace.split(",")[i]);
                ouyuinfo_llayoutzuji.addView(textView);
            }
        } else {
            ouyuinfo_relayoutzuji.setVisibility(View.GONE);
        }
        // Same pattern for film, shown in the ouyuinfo_relayoutdianying section.
        if (rent.film != null && !rent.film.equals("")) {
            ouyuinfo_relayoutdianying.setVisibility(View.VISIBLE);
            for (int i = 0; i < rent.film.split(",").length; i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(14);
                textView.setTextColor(getActivity().getResources().getColor(R.color.textv_dianying));
                textView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.textview_bg_dianying));
                textView.setPadding(5, 5, 5, 5);
                textView.setText(rent.film.split(",")[i]);
                ouyuinfo_llayoutdianying.addView(textView);
            }
        } else {
            ouyuinfo_relayoutdianying.setVisibility(View.GONE);
        }
        // A fresh list on each load, so old banner pages never remain.
        list = new ArrayList<String>();
        // Every comma-separated entry in imgs becomes one banner page; null imgs gives none.
        // An empty string still yields one page with an empty path, because "".split(",") has
        // length 1.
        if (rent.imgs != null) {
            for (int i = 0; i < rent.imgs.split(",").length; i++) {
                list.add(rent.imgs.split(",")[i]);
            }
        }
        // A new adapter is set on every load, replacing the previous pages.
        adapter = new ImageAdapter(getActivity(), list);
        mCirleCurr.setAdapter(adapter);

    }

    /**
     * Handles the like or dislike result: islike 1 sends code 1001 with "1" to "ActOuyusplash",
     * any other value sends 1002 with "2". It then starts another info load and closes the screen.
     */
    public void SShareMeetLikeUser(ApiResult result) {
        MRet ret = (MRet) result.getData();
        if (islike == 1) {
            FrameworkInit.executor.send("ActOuyusplash", 1001, "1");
        } else {
            FrameworkInit.executor.send("ActOuyusplash", 1002, "2");
        }
        apiinfo.load(getActivity(), this, "SShareMeetInfo", userId);
        getActivity().finish();
    }

    /**
     * Order matters: the layout must exist before initView() binds views, userId must be read
     * before loaddata() sends it, and initView() must run first so apilike and the views exist
     * when results arrive.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_ouyuinfovp);
        userId = getActivity().getIntent().getStringExtra("id");
        initView();
        loaddata();
        // Starts the shared-element entry into the banner and keeps the returned transition for
        // onBackPressed().
        exitTransition = TransitionStarter.from(getIntent())
                .to(mCirleCurr)
                .start(savedInstanceState);
        // Entry slide: the panel starts 150 px lower and rises to its place over 2000 ms; no
        // fill-after is needed because it ends at offset 0.
        animation = new TranslateAnimation(0, 0, 150, 0);
        animation.setDuration(2000);
        ouyuinfo_llayoutuserinfo.setAnimation(animation);
        animation.startNow();
    }

    /**
     * Message 1000 runs the same slide-down-then-finish sequence as the header's left button;
     * other codes are ignored.
     */
    @Override
    public void disposeMsg(int what, Object obj) {
        if (what == 1000) {
            ouyuinfo_llayoutuserinfo.clearAnimation();
            animation = new TranslateAnimation(0, 0, 0, 1000);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            ouyuinfo_llayoutuserinfo.setAnimation(animation);
            animation.startNow();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * Creates apiinfo and requests the profile for userId; the result is delivered to
     * SShareMeetInfo().
     */
    public void loaddata() {
        apiinfo = ProtoFactory.createShareMeetInfoApi();
        apiinfo.load(getActivity(), this, "SShareMeetInfo", userId);
    }

    /**
     * Back leaves through the shared-element exit built in create() rather than a plain finish.
     */
    @Override
    public void onBackPressed() {
        exitTransition.exit(this);
    }

    /**
     * Dislike sets islike to 2 and sends 2.0; like sets islike to 1 and sends 1.0; clicks from any
     * other view do nothing here.
     */
    @Override
    public void onClick(View v) {
        if (R.id.ouyuinfo_btndislike == v.getId()) {
            islike = 2;
            apilike.load(getActivity(), this, "SShareMeetLikeUser", userId, 2.0);
        } else if (R.id.ouyuinfo_btnlike == v.getId()) {
            islike = 1;
            apilike.load(getActivity(), this, "SShareMeetLikeUser", userId, 1.0);
        }
    }

    /**
     * On the back key the panel starts its 1000 px slide down, but the event is not consumed: the
     * result of the superclass handler is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            ouyuinfo_llayoutuserinfo.clearAnimation();
            animation = new TranslateAnimation(0, 0, 0, 1000);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            ouyuinfo_llayoutuserinfo.setAnimation(animation);
            animation.startNow();
        }
        return super.onKeyDown(keyCode, event);
    }

}
