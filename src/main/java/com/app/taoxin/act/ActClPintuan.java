/*
 * Group-buy home screen: a header, a banner from the focus list, one tab page per category, and a
 * line that polls for newly started group buys. loaddata starts two requests, and each result
 * comes back to the method whose name is given as the string in load. The pager adapter is created
 * in findVMethod but attached only once the category result has set rent, because every adapter
 * method reads rent. Polling uses a Timer that onResume creates and onPause or onDestroy cancels.
 */
package com.app.taoxin.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.adapter.FocusAdapter;
import com.app.taoxin.frg.FrgClMypindan;
import com.app.taoxin.frg.FrgClPintuanSon;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.banner.CirleCurr;
import com.mdx.framework.widget.viewpagerindicator.TabPageIndicator;
import com.daltetia.common.proto.MV2PinGroupList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.fx.proto.MFocusList;

import java.util.Timer;
import java.util.TimerTask;

public class ActClPintuan extends BaseAct {
    /**
     * Kept unattached until MCategoryList succeeds; attaching it earlier would call getCount while
     * rent is still null.
     */
    private FragmentPagerAdapter adapter;
    /**
     * A cancelled Timer cannot schedule again, so isNewpdan builds a new one on every resume.
     */
    private Timer mtimer;
    private TimerTask timerTask;

    public Headlayout head;

    public TextView pintuan_tv_msg, pintuan_tv_mypdan;
    public CirleCurr pintuan_cirlecurr;
    public TabPageIndicator pintuan_indicator;
    public ViewPager pintuan_viewpager;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_cl_pintuan);
        initView();
        loaddata();
    }

    private void findVMethod() {
        head = (Headlayout) findViewById(com.daltetia.ouyulib.R.id.head);

        pintuan_cirlecurr = (CirleCurr) findViewById(R.id.pintuan_cirlecurr);
        pintuan_indicator = (TabPageIndicator) findViewById(R.id.pintuan_indicator);
        pintuan_viewpager = (ViewPager) findViewById(R.id.pintuan_viewpager);

        pintuan_tv_msg = (TextView) findViewById(R.id.pintuan_tv_msg);
        pintuan_tv_mypdan = (TextView) findViewById(R.id.pintuan_tv_mypdan);

        head.setVisibility(View.VISIBLE);
        head.setTitle("拼团");
        head.bindBackListener(getActivity());


        pintuan_tv_mypdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the FrgClMypindan fragment inside a TitleAct host.
                ActivityLauncher.startActivity(getActivity(), FrgClMypindan.class, TitleAct.class);
            }
        });

        adapter = new PintuanPagerAdapter(getSupportFragmentManager());
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {
        com.daltetia.fx.proto.ProtoFactory.createCategoryList().load(getActivity(), this, "MCategoryList");
        ProtoFactory.createFocusList().load(getActivity(), this, "MNewGetFocusList", "", 51d);
    }

    public void MNewGetFocusList(ApiResult api) {
        // Only code 0 is handled; any other code leaves the banner without an adapter.
        if (api.getCode() == 0) {
            MFocusList rent = (MFocusList) api.getData();
            pintuan_cirlecurr.setAdapter(new FocusAdapter(getActivity(), rent.focus));
        }
    }

    /**
     * Shared with PintuanPagerAdapter. It is null until the first successful category load.
     */
    MCategoryList rent;

    public void MCategoryList(ApiResult api) {
        if (api.getCode() == 0) {
            rent = (MCategoryList) api.getData();
            // Attached only here, once rent holds the categories, so the first getCount has data
            // to read.
            pintuan_viewpager.setAdapter(adapter);
            pintuan_indicator.setViewPager(pintuan_viewpager);
            pintuan_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                }
            });
        }
    }


    /**
     * 每两秒轮询最新发起的拼单
     */
    public void isNewpdan() {
        // A new timer and task are made on each call. onResume calls this each time, and onPause
        // cancels the previous timer.
        mtimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread, so each request is started off the main thread.
                ProtoFactory.createNewsPinGoodsList().load(getActivity(), ActClPintuan.this, "V2MNewsPinGoodsList", "");
            }
        };
        // The first request runs 2000 ms after resume, then again every 2000 ms until the timer is
        // cancelled.
        mtimer.schedule(timerTask, 2000, 2000);
    }

    public void V2MNewsPinGoodsList(ApiResult api) {
        if (api.getCode() == 0) {
            MV2PinGroupList rent = (MV2PinGroupList) api.getData();
            // Only the first entry's name is shown. An empty list leaves the line as it was,
            // hidden or showing the last name.
            if (rent.list.size() > 0) {
                pintuan_tv_msg.setVisibility(View.VISIBLE);
                pintuan_tv_msg.setText(rent.list.get(0).name + "发起拼单 >");
            }
        }
    }

    /**
     * One tab per category in rent.list; each page is an FrgClPintuanSon built from that
     * category's id.
     */
    class PintuanPagerAdapter extends FragmentPagerAdapter {

        public PintuanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return rent.list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new FrgClPintuanSon(rent.list.get(position).id);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For any position below the size the modulo returns the same index; for example, 5
            // categories at position 3 gives entry 3.
            return rent.list.get(position % rent.list.size()).title;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mtimer != null) {
            mtimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the screen is not in front; onResume then starts a new timer.
        if (mtimer != null) {
            mtimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isNewpdan();
    }
}
