/*
 * Builds a tabbed order list with one radio button and one OrderListFragment for each entry of the
 * orderlist_item string array, and shows the fragments in a pager. A button's id equals its index,
 * so checking a button moves the pager to that page. Swiping the pager checks the matching button
 * and sends a message carrying that tab's status code. The group listener is detached while the
 * pager updates the group, so the two listeners do not trigger each other. The adapter reads the
 * shared fragments list, so it is set only after the loop has filled that list.
 */
package com.daltetia.shoppingcar.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.fragment.OrderListFragment;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;

/**
 * Silences the lint warning for inflating the radio buttons with a null parent; each button gets
 * its layout params set by hand right after inflation.
 */
@SuppressLint("InflateParams")
public class OrderListSAct extends MFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener{

    private RadioGroup orderlist_radiog;
    /**
     * Pager pages, in the order the titles added them; the adapter reads this list directly rather
     * than a copy.
     */
    protected ArrayList<MFragment> fragments;
    private MViewPager mMViewPager;
    /**
     * Tab labels from the array resource; each label is also stored as its button's tag, and the
     * tag picks the status code.
     */
    private String[] titles;
    private ItemCartHeadLayout head;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_orderlist2);
        titles = getResources().getStringArray(R.array.orderlist_item);
        this.fragments = new ArrayList<MFragment>();
        head=(ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("订单列表");
        head.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's back arrow closes the whole hosting activity, not just this
                // fragment.
                getActivity().finish();
            }
        });
        mMViewPager = (MViewPager) findViewById(R.id.framea_content);
        orderlist_radiog = (RadioGroup) findViewById(R.id.orderlista_radiog);
        orderlist_radiog.setOnCheckedChangeListener(this);
        mMViewPager.setOnPageChangeListener(this);
        // With an empty array, no buttons or fragments are created and the adapter reports zero
        // pages.
        if (titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                final RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_orderlistradiobtn, null);
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
                // The id is the title's index, and onCheckedChanged passes it straight to the
                // pager as a page position, so a button and its page line up only while every
                // title adds exactly one fragment below.
                radioButton.setId(i);
                radioButton.setTag(titles[i]);
                radioButton.setText(titles[i]);

                // The tag is matched against six string resources, which map to status codes 0, 1,
                // 2, 3, 4 and 6; a title that matches none of them adds no fragment.
                if (radioButton.getTag().equals(getResources().getString(R.string.quanbu))) {
                    fragments.add(new OrderListFragment(0));
                } else if (radioButton.getTag().equals(getResources().getString(R.string.daifukuan))) {
                    fragments.add(new OrderListFragment(1));
                } else if (radioButton.getTag().equals(getResources().getString(R.string.daifahuo))) {
                    fragments.add(new OrderListFragment(2));
                } else if (radioButton.getTag().equals(getResources().getString(R.string.daishouhuo))) {
                    fragments.add(new OrderListFragment(3));
                } else if (radioButton.getTag().equals(getResources().getString(R.string.daipingjia))) {
                    fragments.add(new OrderListFragment(4));
                } else if (radioButton.getTag().equals(getResources().getString(R.string.tuikuan))) {
                    fragments.add(new OrderListFragment(6));
                }

                // 设置默认选中的第一个按钮。
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                // Buttons are added in title order, so child position i in the group is the button
                // with id i, which onPageSelected relies on.
                orderlist_radiog.addView(radioButton);
                
                radioButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (radioButton.getTag().equals(getResources().getString(R.string.quanbu))) {
                        } else if (radioButton.getTag().equals(getResources().getString(R.string.daifukuan))) {
                        } else if (radioButton.getTag().equals(getResources().getString(R.string.daifahuo))) {
                        } else if (radioButton.getTag().equals(getResources().getString(R.string.daishouhuo))) {
                        } else if (radioButton.getTag().equals(getResources().getString(R.string.daipingjia))) {
                        } else if (radioButton.getTag().equals(getResources().getString(R.string.tuikuan))) {
                        }
                    }
                });
                
            }
        }
        // Set after the loop, so the adapter sees the complete fragments list. It uses this
        // fragment's child fragment manager.
        mMViewPager.setAdapter(new OrderListPagerAdapter(getChildFragmentManager()));
    }

    /**
     * As a FragmentPagerAdapter, it calls getItem only when the child fragment manager holds no
     * fragment for a position, and then returns the instance already built in create.
     */
    public class OrderListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public OrderListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((MFragment) object).clearView();
            super.destroyItem(container, position, object);
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    
    }

    @Override
    public void onPageSelected(int position) {
        // The listener is removed before check() and restored after it, because otherwise check()
        // would fire onCheckedChanged, which calls setCurrentItem on the page that is already
        // showing.
        orderlist_radiog.setOnCheckedChangeListener(null);
        orderlist_radiog.check(orderlist_radiog.getChildAt(position).getId());
        orderlist_radiog.setOnCheckedChangeListener(this);
        // Sends the same status code that create gave this tab's fragment, addressed to
        // "OrderListFragment" with what 1001; for example, swiping to the daifahuo tab sends 2.
        if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.quanbu))) {
            FrameworkInit.executor.send("OrderListFragment", 1001, 0);
        } else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daifukuan))) {
            FrameworkInit.executor.send("OrderListFragment", 1001, 1);
        } else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daifahuo))) {
            FrameworkInit.executor.send("OrderListFragment", 1001, 2);
        } else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daishouhuo))) {
            FrameworkInit.executor.send("OrderListFragment", 1001, 3);
        } else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daipingjia))) {
            FrameworkInit.executor.send("OrderListFragment", 1001, 4);
        } else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.tuikuan))) {
            FrameworkInit.executor.send("OrderListFragment", 1001, 6);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Works only because each button id equals its page index; for example, the third button
        // has id 2 and selects page 2.
        mMViewPager.setCurrentItem(checkedId);
    }

}
