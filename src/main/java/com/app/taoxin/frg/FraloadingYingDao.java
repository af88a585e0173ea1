/*
 * Guide pages made by inflating one item layout per drawable in data and paging them with a
 * ViewPagerAdapter. Only the last page responds to a tap, which opens the home screen and finishes
 * this one.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daltetia.psocial.R;
import com.app.taoxin.view.ViewPagerAdapter;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：引到页
 */
public class FraloadingYingDao extends MFragment {
    /**
     * Array order sets page order, and the last entry is the page that leads home.
     */
    private int[] data = {R.drawable.ykt_slide1,
            R.drawable.ykt_slide2, R.drawable.ykt_slide3};
    private MViewPager mMViewPager;
    private ViewPagerAdapter mMyViewPagerAdapter2;
    /**
     * Filled in create, one view per drawable, then handed to the adapter.
     */
    private List<View> data_view = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_yingdao);
        mMViewPager = (MViewPager) findViewById(R.id.mViewPager_1);
        for (int i = 0; i < data.length; i++) {
            final LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_yindao, null);
            mLinearLayout.setBackgroundResource(data[i]);
            data_view.add(mLinearLayout);

            // Only the final page gets a click listener, so earlier pages can only be swiped.
            if (i == data.length - 1) {
                mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.startActivity(getContext(),FrgCxHome.class, IndexAct.class);
                        // Finishing closes the guide so Back from home does not return to it.
                        finish();
                    }
                });
            }
        }
        mMyViewPagerAdapter2 = new ViewPagerAdapter(data_view);
        mMViewPager.setAdapter(mMyViewPagerAdapter2);
    }
}
