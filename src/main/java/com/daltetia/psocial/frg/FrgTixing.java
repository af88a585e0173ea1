/*
 * Hosts FrgWodeTiezi, FrgWodeHuifu and FrgWodeHuitie as pages 0–2 of an MViewPager, under a header
 * titled "提醒". A three-button RadioGroup mirrors the pager. Swiping checks the radio child at the
 * same index, and checking a button moves the pager. Each handler detaches the other component's
 * listener while it changes that component, so one change never echoes back into the other.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.psocial.R;
import com.daltetia.psocial.view.Headlayout;

import java.util.ArrayList;

public class FrgTixing extends BaseFrg implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    public LinearLayout mLinearLayout;
    public Headlayout mHeadlayout;
    public RadioGroup mRadioGroup;
    public RadioButton mRadioButton_left;
    public RadioButton mRadioButton_center;
    public RadioButton mRadioButton_right;
    public MViewPager mMViewPager;
    /**
     * List order defines the page indices and must match the button order. It is filled in
     * loaddata, so calling loaddata again would append a second set of pages.
     */
    protected ArrayList<MFragment> fragments = new ArrayList<MFragment>();


    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRadioButton_left = (RadioButton) findViewById(R.id.mRadioButton_left);
        mRadioButton_center = (RadioButton) findViewById(R.id.mRadioButton_center);
        mRadioButton_right = (RadioButton) findViewById(R.id.mRadioButton_right);
        mMViewPager = (MViewPager) findViewById(R.id.mMViewPager);

        mMViewPager.setOnPageChangeListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tixing);
        initView();
        loaddata();
    }

    public void loaddata() {
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setTitle("提醒");
        fragments.add(new FrgWodeTiezi());
        fragments.add(new FrgWodeHuifu());
        fragments.add(new FrgWodeHuitie());

        // Uses the activity's support FragmentManager, not a child manager of this fragment.
        FragmentAdapter adapter = new FragmentAdapter(
                getActivity().getSupportFragmentManager());
        mMViewPager.setAdapter(adapter);
    }


    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instances on every call instead of building new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((MFragment) object).clearView();
            super.destroyItem(container, position, object);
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
        // Without this, check() would fire onCheckedChanged, which would call setCurrentItem
        // again.
        mRadioGroup.setOnCheckedChangeListener(null);
        // Maps the page index to a child of the group, so the group's children must be the buttons
        // in page order. For example, page 2 checks the third child.
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Detached for the same reason, so setCurrentItem does not re-enter onPageSelected.
        mMViewPager.setOnPageChangeListener(null);

        // A checked id that matches none of the three buttons leaves the page unchanged.
        if (checkedId == R.id.mRadioButton_left) {
            mMViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.mRadioButton_center) {
            mMViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.mRadioButton_right) {
            mMViewPager.setCurrentItem(2);
        }

        mMViewPager.setOnPageChangeListener(this);
    }
}
