/*
 * Shows the group-buy landing screen: a focus banner, one tab per category with a FrgClPintuanSon
 * list in each, and a line naming the latest group starter. create asks for categories and focus
 * items, and each load passes the name of the method here that takes its ApiResult. The category
 * callback fills rent and only then attaches the pager adapter, because every adapter method reads
 * rent. onResume starts a Timer that polls for new groups every two seconds, and onPause and
 * onDestroy cancel it, so polling runs only while the screen is in front.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.app.taoxin.adapter.FocusAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.banner.CirleCurr;
import com.mdx.framework.widget.viewpagerindicator.TabPageIndicator;
import com.daltetia.common.proto.MV2PinGroupList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.fx.proto.MFocusList;

import java.util.Timer;
import java.util.TimerTask;

public class FrgClPintuan extends BaseFrg {
    public TabPageIndicator pintuan_indicator;
    public ViewPager pintuan_viewpager;
    public CirleCurr pintuan_cirlecurr;
    public TextView pintuan_tv_msg;
    public TextView pintuan_tv_mypdan;
    /**
     * Category list from the last successful MCategoryList result. PintuanPagerAdapter reads its
     * list for the tab count, titles and ids, so rent must be set before the adapter is attached.
     */
    MCategoryList rent;
    /**
     * A new Timer is made on each onResume, because a cancelled Timer cannot be scheduled again.
     */
    private Timer mtimer;
    private PintuanPagerAdapter adapter;
    private TimerTask timerTask;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_cl_pintuan);
        this.initView();
        this.loaddata();
    }

    private void initView() {
        this.findVMethod();
    }

    private void findVMethod() {
        pintuan_cirlecurr = (CirleCurr) this.findViewById(R.id.pintuan_cirlecurr);
        pintuan_indicator = (TabPageIndicator) findViewById(R.id.pintuan_indicator);
        pintuan_viewpager = (ViewPager) findViewById(R.id.pintuan_viewpager);
        pintuan_tv_msg = (TextView) findViewById(R.id.pintuan_tv_msg);
        pintuan_tv_mypdan = (TextView) findViewById(R.id.pintuan_tv_mypdan);
        pintuan_tv_mypdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getActivity(), FrgClMypindan.class, TitleAct.class);
            }
        });
        // The adapter is only created here. MCategoryList attaches it once rent holds data.
        adapter = new PintuanPagerAdapter(getChildFragmentManager());
    }

    public void loaddata() {
        com.daltetia.fx.proto.ProtoFactory.createCategoryList().load(getActivity(), this, "MCategoryList");
        ProtoFactory.createFocusList().load(getActivity(), this, "MNewGetFocusList", "", Double.valueOf(51.0));
    }

    public void isNewpdan() {
        mtimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ProtoFactory.createNewsPinGoodsList().load(getActivity(), FrgClPintuan.this, "V2MNewsPinGoodsList", "");
            }
        };
        // The first poll runs 2000 ms after resume and then every 2000 ms. The task runs on the
        // Timer's own background thread, not the UI thread.
        mtimer.schedule(timerTask, 2000, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mtimer != null)
            mtimer.cancel();
    }

    public void MCategoryList(final ApiResult api) {
        if (api.getCode() == 0) {
            rent = (MCategoryList) api.getData();
            // Attaching the adapter only after rent is set keeps getCount from reading an unset
            // field. The indicator then builds its tabs from the pager.
            pintuan_viewpager.setAdapter(adapter);
            pintuan_indicator.setViewPager(pintuan_viewpager);
            // All three page-change callbacks are empty, so a page change does nothing here.
            pintuan_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
        }
    }

    public void MNewGetFocusList(ApiResult result) {
        if (result.getCode() == 0) {
            MFocusList list = (MFocusList) result.getData();
            // The banner pages come from list.focus, one FocusAdapter over the whole list.
            pintuan_cirlecurr.setAdapter(new FocusAdapter(getActivity(), list.focus));
        }
    }

    public void V2MNewsPinGoodsList(ApiResult result) {
        if (result.getCode() == 0) {
            MV2PinGroupList list = (MV2PinGroupList) result.getData();
            // Only the first group is named. An empty list leaves the message line as it was,
            // either hidden or showing an earlier name.
            if (list.list.size() > 0) {
                pintuan_tv_msg.setVisibility(View.VISIBLE);
                pintuan_tv_msg.setText(list.list.get(0).name + "发起拼单 >");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isNewpdan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This cancel pairs with the start in onResume. Without it the two-second polling would go
        // on while the screen is hidden.
        if (mtimer != null)
            mtimer.cancel();
    }

    /**
     * Pager over rent.list. Each category becomes one FrgClPintuanSon built with that category's
     * id, and the tab shows the category's title.
     */
    class PintuanPagerAdapter extends android.support.v4.app.n {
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
            // The modulo keeps the index in range. For positions below getCount it changes
            // nothing: with 3 categories, position 2 still gives index 2.
            return rent.list.get(position % rent.list.size()).title;
        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        mHeadlayout.setTitle("拼团");
    }
}
