/*
 * Order list screen that pages between six OrderListFragment instances and keeps a radio group in
 * step with the pager. Radio checks move the pager through onCheckedChanged. Page swipes check the
 * matching radio through onPageSelected, which detaches the listener meanwhile. The "type" extra
 * picks the starting tab.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.fragment.OrderListFragment;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;

//订单列表空间
public class OrderListAct extends MActivity implements
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private ItemCartHeadLayout head;
    private MViewPager mMViewPager;
    private RadioGroup orderlist_radiog;
    private int type;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_orderlist);
        // Defaults to 0, the first tab. It is used as a child index into the radio group, so it
        // must lie between 0 and the last button.
        type = getIntent().getIntExtra("type", 0);
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("订单列表");
        head.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mMViewPager = (MViewPager) findViewById(R.id.frame_content);
        orderlist_radiog = (RadioGroup) findViewById(R.id.orderlist_radiog);
        orderlist_radiog.setOnCheckedChangeListener(this);
        mMViewPager.setOnPageChangeListener(this);
        // List order is page order. The last page is built with argument 6, even though it sits at
        // index 5.
        fragments.add(new OrderListFragment(0));
        fragments.add(new OrderListFragment(1));
        fragments.add(new OrderListFragment(2));
        fragments.add(new OrderListFragment(3));
        fragments.add(new OrderListFragment(4));
        fragments.add(new OrderListFragment(6));
        mMViewPager.setAdapter(new OrderListPagerAdapter(
                getSupportFragmentManager()));
        // Checking the button fires onCheckedChanged, which moves the pager, so the adapter must
        // already be set. With type 2 the third button is checked, and the pager goes to whichever
        // page that button's id maps to.
        orderlist_radiog.check(orderlist_radiog.getChildAt(type).getId());

    }

    /**
     * Filled in create and read by the pager adapter, so index i here is page i.
     */
    protected ArrayList<MFragment> fragments = new ArrayList<MFragment>();

    public class OrderListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public OrderListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            super.destroyItem(container, position, object);
        }

    }

    /**
     * Maps each radio button id to a page index from 0 to 5. Unknown ids leave the page unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.orderlist_rdiobtnall) {
            mMViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.orderlist_rdiobtndaifukuan) {
            mMViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.orderlist_rdiobtndaifahuo) {
            mMViewPager.setCurrentItem(2);

        } else if (checkedId == R.id.orderlist_rdiobtndaishouhuo) {
            mMViewPager.setCurrentItem(3);

        } else if (checkedId == R.id.orderlist_rdiobtndaipingjia) {
            mMViewPager.setCurrentItem(4);

        } else if (checkedId == R.id.orderlist_rdiobtntuikuan) {
            mMViewPager.setCurrentItem(5);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The listener is removed during the check so the check does not call onCheckedChanged and
        // set the page again, and it is reattached afterwards. The radio group's children must be
        // in page order for getChildAt(position) to pick the right button.
        orderlist_radiog.setOnCheckedChangeListener(null);
        orderlist_radiog.check(orderlist_radiog.getChildAt(position).getId());
        orderlist_radiog.setOnCheckedChangeListener(this);
        switch (position) {
            default:
                break;
        }

    }

}
