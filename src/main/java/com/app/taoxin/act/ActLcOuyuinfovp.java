/*
 * Shows the profile for AppConfig.userId. create inflates the layout and binds every view, and
 * onResume asks a ShareMeetInfoApi for that user's data each time the activity comes to the front.
 * The reply reaches SShareMeetInfo, which fills in the name, age, sex icon, distance and text
 * rows. It rebuilds each comma-separated interest field as a row of styled TextView chips and
 * gives the image strings to an ImageAdapter on the CirleCurr banner. The header's right button
 * opens FrgPersoninfo for the same user id, and the left button closes the activity.
 */
package com.app.taoxin.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareMeetUser;
import com.daltetia.common.proto.api.ShareMeetInfoApi;
import com.daltetia.ouyu.adapter.ImageAdapter;
import com.daltetia.ouyu.frg.FrgPersoninfo;
import com.daltetia.psocial.view.FixGridLayout;
import com.daltetia.ouyu.item.Headlayout;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

/**
 * create and disposeMsg override hooks inherited through BaseAct and MActivity; views are bound in
 * create, while data only arrives later through the SShareMeetInfo callback.
 */
public class ActLcOuyuinfovp extends BaseAct {
    /**
     * Image banner; auto scrolling is turned off in initView, and a new adapter is set on every
     * successful load.
     */
    public CirleCurr mCirleCurr;
    public LinearLayout ouyuinfo_llayoutuserinfo;
    public RelativeLayout ouyuinfo_relayoutuserinfo;
    public TextView ouyuinfo_tvname;
    public ImageView ouyuinfo_imgvsex;
    public TextView ouyuinfo_tvdis;
    public Button ouyuinfo_btndislike;
    public Button ouyuinfo_btnlike;
    public Headlayout head;
    /**
     * Each detail row pairs a label TextView with a value TextView whose name ends in m, and only
     * the m views are written by SShareMeetInfo.
     */
    public RelativeLayout ouyuinfo_relayoutxingzuo;
    public TextView ouyuinfo_tvxingzou;
    public TextView ouyuinfo_tvxingzoum;
    public RelativeLayout ouyuinfo_relayoutzhiye;
    public TextView ouyuinfo_tvzhiye;
    public TextView ouyuinfo_tvzhiyem;
    public RelativeLayout ouyuinfo_relayoutlaizi;
    public TextView ouyuinfo_tvlaizi;
    public TextView ouyuinfo_tvlaizim;
    public RelativeLayout ouyuinfo_relayoutqianming;
    public TextView ouyuinfo_tvqianming;
    public TextView ouyuinfo_tvqianmingm;
    /**
     * Each interest section is a RelativeLayout container, an icon and a FixGridLayout that holds
     * generated chips; the whole container is shown, or set GONE when its source field is null or
     * empty.
     */
    public RelativeLayout ouyuinfo_relayoutbiaoqian;
    public ImageView ouyuinfo_imgvbiaoqian;
    public FixGridLayout ouyuinfo_llayoutbiaoqian;
    /**
     * This container wraps the yinyue icon and grid, so it is the music field that shows or hides
     * it.
     */
    public RelativeLayout ouyuinfo_relayoutxingqu;
    public ImageView ouyuinfo_imgvyinyue;
    public FixGridLayout ouyuinfo_llayoutyinyue;
    public RelativeLayout ouyuinfo_relayoutyundong;
    public ImageView ouyuinfo_imgvyundong;
    public FixGridLayout ouyuinfo_llayoutyundong;
    public RelativeLayout ouyuinfo_relayoutmeishi;
    public ImageView ouyuinfo_imgvmeishi;
    public FixGridLayout ouyuinfo_llayoutmeishi;
    public RelativeLayout ouyuinfo_relayoutdongman;
    public ImageView ouyuinfo_imgvdongman;
    public FixGridLayout ouyuinfo_llayoutdongman;
    public RelativeLayout ouyuinfo_relayoutzuji;
    public ImageView ouyuinfo_imgvzuji;
    public FixGridLayout ouyuinfo_llayoutzuji;
    public RelativeLayout ouyuinfo_relayoutdianying;
    public ImageView ouyuinfo_imgvdianying;
    public FixGridLayout ouyuinfo_llayoutdianying;
    /**
     * Both the adapter and its backing list are replaced by each successful callback instead of
     * being updated in place, so images never pile up across reloads.
     */
    private ImageAdapter imageAdapter;
    private List<String> list;
    /**
     * Holds the most recent request object; onResume overwrites it with a fresh instance each
     * time.
     */
    private ShareMeetInfoApi apiinfo;

    @Override
    protected void create(Bundle paramBundle) {
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.act_ouyuinfovp);
        initView();
        loaddata();
    }

    private void initView() {
        // The head id is taken from the ouyulib R class, unlike the other ids, which come from the
        // imported psocial R.
        this.head = (Headlayout) findViewById(com.daltetia.ouyulib.R.id.head);
        this.mCirleCurr = ((CirleCurr) findViewById(R.id.mCirleCurr));
        this.ouyuinfo_llayoutuserinfo = ((LinearLayout) findViewById(R.id.ouyuinfo_llayoutuserinfo));
        this.ouyuinfo_relayoutuserinfo = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutuserinfo));
        this.ouyuinfo_tvname = ((TextView) findViewById(R.id.ouyuinfo_tvname));
        this.ouyuinfo_imgvsex = ((ImageView) findViewById(R.id.ouyuinfo_imgvsex));
        this.ouyuinfo_tvdis = ((TextView) findViewById(R.id.ouyuinfo_tvdis));
        this.ouyuinfo_btndislike = ((Button) findViewById(R.id.ouyuinfo_btndislike));
        this.ouyuinfo_btnlike = ((Button) findViewById(R.id.ouyuinfo_btnlike));
        this.ouyuinfo_relayoutxingzuo = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutxingzuo));
        this.ouyuinfo_tvxingzou = ((TextView) findViewById(R.id.ouyuinfo_tvxingzou));
        this.ouyuinfo_tvxingzoum = ((TextView) findViewById(R.id.ouyuinfo_tvxingzoum));
        this.ouyuinfo_relayoutzhiye = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutzhiye));
        this.ouyuinfo_tvzhiye = ((TextView) findViewById(R.id.ouyuinfo_tvzhiye));
        this.ouyuinfo_tvzhiyem = ((TextView) findViewById(R.id.ouyuinfo_tvzhiyem));
        this.ouyuinfo_relayoutlaizi = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutlaizi));
        this.ouyuinfo_tvlaizi = ((TextView) findViewById(R.id.ouyuinfo_tvlaizi));
        this.ouyuinfo_tvlaizim = ((TextView) findViewById(R.id.ouyuinfo_tvlaizim));
        this.ouyuinfo_relayoutqianming = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutqianming));
        this.ouyuinfo_tvqianming = ((TextView) findViewById(R.id.ouyuinfo_tvqianming));
        this.ouyuinfo_tvqianmingm = ((TextView) findViewById(R.id.ouyuinfo_tvqianmingm));
        this.ouyuinfo_relayoutbiaoqian = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutbiaoqian));
        this.ouyuinfo_imgvbiaoqian = ((ImageView) findViewById(R.id.ouyuinfo_imgvbiaoqian));
        this.ouyuinfo_llayoutbiaoqian = ((FixGridLayout) findViewById(R.id.ouyuinfo_llayoutbiaoqian));
        this.ouyuinfo_relayoutxingqu = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutxingqu));
        this.ouyuinfo_imgvyinyue = ((ImageView) findViewById(R.id.ouyuinfo_imgvyinyue));
        this.ouyuinfo_llayoutyinyue = ((FixGridLayout) findViewById(R.id.ouyuinfo_llayoutyinyue));
        this.ouyuinfo_relayoutyundong = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutyundong));
        this.ouyuinfo_imgvyundong = ((ImageView) findViewById(R.id.ouyuinfo_imgvyundong));
        this.ouyuinfo_llayoutyundong = ((FixGridLayout) findViewById(R.id.ouyuinfo_llayoutyundong));
        this.ouyuinfo_relayoutmeishi = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutmeishi));
        this.ouyuinfo_imgvmeishi = ((ImageView) findViewById(R.id.ouyuinfo_imgvmeishi));
        this.ouyuinfo_llayoutmeishi = ((FixGridLayout) findViewById(R.id.ouyuinfo_llayoutmeishi));
        this.ouyuinfo_relayoutdongman = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutdongman));
        this.ouyuinfo_imgvdongman = ((ImageView) findViewById(R.id.ouyuinfo_imgvdongman));
        this.ouyuinfo_llayoutdongman = ((FixGridLayout) findViewById(R.id.ouyuinfo_llayoutdongman));
        this.ouyuinfo_relayoutzuji = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutzuji));
        this.ouyuinfo_imgvzuji = ((ImageView) findViewById(R.id.ouyuinfo_imgvzuji));
        this.ouyuinfo_llayoutzuji = ((FixGridLayout) findViewById(R.id.ouyuinfo_llayoutzuji));
        this.ouyuinfo_relayoutdianying = ((RelativeLayout) findViewById(R.id.ouyuinfo_relayoutdianying));
        this.ouyuinfo_imgvdianying = ((ImageView) findViewById(R.id.ouyuinfo_imgvdianying));
        this.ouyuinfo_llayoutdianying = ((FixGridLayout) findViewById(R.id.ouyuinfo_llayoutdianying));
        // Set here, before any adapter exists; the adapter is attached later in SShareMeetInfo.
        this.mCirleCurr.setAutoScroll(false);
        // Both buttons share one listener built from this activity, so the handling for both runs
        // through the single onClick below, which tells them apart by id.
        this.ouyuinfo_btndislike.setOnClickListener(ActivityLauncher.clickListener(this));
        this.ouyuinfo_btnlike.setOnClickListener(ActivityLauncher.clickListener(this));
        this.head.setTitle("我的主页");
        this.head.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // Opens FrgPersoninfo inside a NoTitleAct and passes the current AppConfig.userId
                // under the "id" extra.
                ActivityLauncher.startActivity(ActLcOuyuinfovp.this.getContext(), FrgPersoninfo.class, NoTitleAct.class, "id", AppConfig.userId);
            }
        });
        this.head.setLeftfinishListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request runs in onResume rather than create, the profile is fetched again
        // whenever the activity returns to the foreground, for example after coming back from the
        // screen opened by the right header button.
        apiinfo = ProtoFactory.createShareMeetInfoApi();
        // The third argument matches the name of the SShareMeetInfo method below, which takes the
        // ApiResult; the last argument is the user whose profile is loaded.
        apiinfo.load(getActivity(), this, "SShareMeetInfo", AppConfig.userId);
    }

    /**
     * Any result whose code is not 0, or that carries null data, changes nothing, so the views
     * keep whatever the previous load put in them.
     */
    public void SShareMeetInfo(ApiResult apiinfo) {
        if (apiinfo.getCode() == 0 && apiinfo.getData() != null) {
            SShareMeetUser obj = (SShareMeetUser) apiinfo.getData();
            // A nickname of Ann with age 25 is shown as "Ann ,  25"; the separator is fixed text.
            this.ouyuinfo_tvname.setText(obj.nickName + " ,  " + obj.age);
            // sex 0 shows the female icon and 1 the male icon; any other value makes the icon
            // INVISIBLE, which keeps its space in the layout, unlike GONE.
            if (obj.sex == 0) {
                this.ouyuinfo_imgvsex.setVisibility(View.VISIBLE);
                this.ouyuinfo_imgvsex.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.met_ic_female));
            } else {
                if (obj.sex != 1) {
                    this.ouyuinfo_imgvsex.setVisibility(View.INVISIBLE);
                } else {
                    this.ouyuinfo_imgvsex.setVisibility(View.VISIBLE);
                    this.ouyuinfo_imgvsex.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.met_ic_male));
                }
            }
            // distance, scope, job, area and sign are written as given, with no empty check,
            // unlike the chip sections below.
            this.ouyuinfo_tvdis.setText(obj.distance);
            this.ouyuinfo_tvxingzoum.setText(obj.scope);
            this.ouyuinfo_tvzhiyem.setText(obj.job);
            this.ouyuinfo_tvlaizim.setText(obj.area);
            this.ouyuinfo_tvqianmingm.setText(obj.sign);
            // The chip count is the length of myLabel.split(","). "a,b" gives 2 chips and "a,b,"
            // also gives 2, because String.split drops trailing empty strings, but ",a" gives 2
            // with the first one blank.
            if (obj.myLabel != null && !obj.myLabel.equals("")) {
                this.ouyuinfo_relayoutbiaoqian.setVisibility(View.VISIBLE);
                // The old chips are cleared first, because this runs on every reload; without it
                // each onResume would add a second copy of the labels.
                this.ouyuinfo_llayoutbiaoqian.removeAllViewsInLayout();
                int i = 0;
                for (; i < obj.myLabel.split(",").length; i++) {
                    TextView view = new TextView(this.getActivity());
                    // setTextSize with a bare float uses sp, while setPadding uses raw pixels, so
                    // the padding does not scale with screen density.
                    view.setTextSize(14.0f);
                    view.setTextColor(this.getActivity().getResources().getColor(R.color.textv_bianqian));
                    view.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.textview_bg_biaoqian));
                    view.setPadding(5, 5, 5, 5);
                    view.setText(obj.myLabel.split(",")[i]);
                    this.ouyuinfo_llayoutbiaoqian.addView(view);
                }
            } else {
                this.ouyuinfo_relayoutbiaoqian.setVisibility(View.GONE);
            }
            // The same build-chips pattern repeats for each field; only the color and background
            // resources and the target grid change.
            if (obj.music != null && !obj.music.equals("")) {
                this.ouyuinfo_relayoutxingqu.setVisibility(View.VISIBLE);
                this.ouyuinfo_llayoutyinyue.removeAllViewsInLayout();
                int i = 0;
                for (; i < obj.music.split(",").length; i++) {
                    TextView view = new TextView(this.getActivity());
                    view.setTextSize(14.0f);
                    view.setTextColor(this.getActivity().getResources().getColor(R.color.textv_yiyue));
                    view.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.textview_bg_yinyue));
                    view.setPadding(5, 5, 5, 5);
                    view.setText(obj.music.split(",")[i]);
                    this.ouyuinfo_llayoutyinyue.addView(view);
                }
            } else {
                this.ouyuinfo_relayoutxingqu.setVisibility(View.GONE);
            }
            if (obj.sport != null && !obj.sport.equals("")) {
                this.ouyuinfo_relayoutyundong.setVisibility(View.VISIBLE);
                this.ouyuinfo_llayoutyundong.removeAllViewsInLayout();
                int i = 0;
                for (; i < obj.sport.split(",").length; i++) {
                    TextView view = new TextView(this.getActivity());
                    view.setTextSize(14.0f);
                    view.setTextColor(this.getActivity().getResources().getColor(R.color.textv_yundong));
                    view.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.textview_bg_yundong));
                    view.setPadding(5, 5, 5, 5);
                    view.setText(obj.sport.split(",")[i]);
                    this.ouyuinfo_llayoutyundong.addView(view);
                }
            } else {
                this.ouyuinfo_relayoutyundong.setVisibility(View.GONE);
            }
            // The book field fills the dongman grid and toggles its container.
            if (obj.book != null && !obj.book.equals("")) {
                this.ouyuinfo_relayoutdongman.setVisibility(View.VISIBLE);
                this.ouyuinfo_llayoutdongman.removeAllViewsInLayout();
                int i = 0;
                for (; i < obj.book.split(",").length; i++) {
                    TextView view = new TextView(this.getActivity());
                    view.setTextSize(14.0f);
                    view.setTextColor(this.getActivity().getResources().getColor(R.color.textv_dongman));
                    view.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.textview_bg_dongman));
                    view.setPadding(5, 5, 5, 5);
                    view.setText(obj.book.split(",")[i]);
                    this.ouyuinfo_llayoutdongman.addView(view);
                }
            } else {
                this.ouyuinfo_relayoutdongman.setVisibility(View.GONE);
            }
            if (obj.foods != null && !obj.foods.equals("")) {
                this.ouyuinfo_relayoutmeishi.setVisibility(View.VISIBLE);
                this.ouyuinfo_llayoutmeishi.removeAllViewsInLayout();
                int i = 0;
                for (; i < obj.foods.split(",").length; i++) {
                    TextView view = new TextView(this.getActivity());
                    view.setTextSize(14.0f);
                    view.setTextColor(this.getActivity().getResources().getColor(R.color.textv_shiwu));
                    view.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.textview_bg_shiwu));
                    view.setPadding(5, 5, 5, 5);
                    view.setText(obj.foods.split(",")[i]);
                    this.ouyuinfo_llayoutmeishi.addView(view);
                }
            } else {
                this.ouyuinfo_relayoutmeishi.setVisibility(View.GONE);
            }
            // The trace field fills the zuji grid.
            if (obj.trace != null && !obj.trace.equals("")) {
                this.ouyuinfo_relayoutzuji.setVisibility(View.VISIBLE);
                this.ouyuinfo_llayoutzuji.removeAllViewsInLayout();
                int i = 0;
                for (; i < obj.trace.split(",").length; i++) {
                    TextView view = new TextView(this.getActivity());
                    view.setTextSize(14.0f);
                    view.setTextColor(this.getActivity().getResources().getColor(R.color.textv_zuji));
                    view.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.textview_bg_zuji));
                    view.setPadding(5, 5, 5, 5);
                    view.setText(obj.trace.split(",")[i]);
                    this.ouyuinfo_llayoutzuji.addView(view);
                }
            } else {
                this.ouyuinfo_relayoutzuji.setVisibility(View.GONE);
            }
            // The film field fills the dianying grid.
            if (obj.film != null && !obj.film.equals("")) {
                this.ouyuinfo_relayoutdianying.setVisibility(View.VISIBLE);
                this.ouyuinfo_llayoutdianying.removeAllViewsInLayout();
                int i = 0;
                for (; i < obj.film.split(",").length; i++) {
                    TextView view = new TextView(this.getActivity());
                    view.setTextSize(14.0f);
                    view.setTextColor(this.getActivity().getResources().getColor(R.color.textv_dianying));
                    view.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.textview_bg_dianying));
                    view.setPadding(5, 5, 5, 5);
                    view.setText(obj.film.split(",")[i]);
                    this.ouyuinfo_llayoutdianying.addView(view);
                }
            } else {
                this.ouyuinfo_relayoutdianying.setVisibility(View.GONE);
            }
            // A fresh list on each callback means a null imgs field leaves the banner with an
            // empty adapter instead of the previous images.
            this.list = new ArrayList<String>();

            // Only null is filtered out here; an empty string still adds one empty entry, since
            // "".split(",") returns [""]. For "x,y" the list holds x then y, in that order.
            if (obj.imgs != null) {
                for (int i = 0; i < obj.imgs.split(",").length; i++) {
                    this.list.add(obj.imgs.split(",")[i]);
                }
            }
            // The new adapter replaces any earlier one on the banner.
            this.imageAdapter = new ImageAdapter(getActivity(), list);
            this.mCirleCurr.setAdapter(imageAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // View ids decide which of the two buttons wired in initView was pressed.
        if (R.id.ouyuinfo_btndislike == v.getId()) {
        } else if (R.id.ouyuinfo_btnlike == v.getId()) {
        }
    }

    /**
     * Called once from create after initView; the profile request itself is made in onResume.
     */
    public void loaddata() {
    }

    @Override
    public void disposeMsg(int what, Object msg) {
    }
}
