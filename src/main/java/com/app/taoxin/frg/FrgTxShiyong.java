/*
 * Shows three list pages in a swipeable pager kept in step with a three-button radio group, titled
 * "免费试用", with a header button that opens FrgLcWodeShiyong for logged-in users. Checking a button
 * moves the pager; swiping checks the matching button and loads that page's list with the number
 * 1, 2 or 3. The first page is loaded once during setup, since no page selection has happened yet.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.AppConfig;
import com.app.taoxin.item.PageListHolder;
import com.app.taoxin.view.ViewPagerAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.List;

public class FrgTxShiyong extends BaseFrg implements
		ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	public MViewPager mMViewPager;
	public RadioGroup mRadioGroup;
	public RadioButton mRadioButton_1, mRadioButton_2, mRadioButton_3;

	public View view_1, view_2, view_3;
	/**
	 * Order matters: index 0, 1, 2 in this list is the pager position and, through onPageSelected,
	 * also the index of the radio group child that gets checked.
	 */
	public List<View> views = new ArrayList<View>();
	public ViewPagerAdapter mMyViewPagerAdapter;

	private void initView() {
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		mRadioButton_1 = (RadioButton) findViewById(2131756794);
		mRadioButton_2 = (RadioButton) findViewById(2131756795);
		mRadioButton_3 = (RadioButton) findViewById(2131756796);
		mMViewPager = (MViewPager) findViewById(2131756239);

		view_1 = PageListHolder.create(getContext(), null);
		view_2 = PageListHolder.create(getContext(), null);
		view_3 = PageListHolder.create(getContext(), null);

		views.add(view_1);
		views.add(view_2);
		views.add(view_3);
		mMyViewPagerAdapter = new ViewPagerAdapter(views);
		mMViewPager.setAdapter(mMyViewPagerAdapter);

		mRadioGroup.setOnCheckedChangeListener(this);
		// Both listeners are set before the first page is loaded just below with argument 1, the
		// same value onPageSelected passes for position 0.
		mMViewPager.setOnPageChangeListener(this);

		((PageListHolder) view_1.getTag()).loadData(1);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130969085);
		initView();
		loaddata();
	}

	public void loaddata() {
	}

	@Override
	public void setActionBar(ActionBar mHeadlayout, Context ctx) {
		super.setActionBar(mHeadlayout, ctx);
		this.mHeadlayout.setTitle("免费试用");
		this.mHeadlayout.setRightBacgroud(2130838435);
		this.mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty userId sends the user to login instead of opening the list.
				if (TextUtils.isEmpty(AppConfig.userId)) {
					AppConfig.toLogin(getContext());
				} else {
					ActivityLauncher.startActivity(getContext(),
							FrgLcWodeShiyong.class, TitleAct.class);
				}
			}
		});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The case ids are the ones looked up for mRadioButton_1 to mRadioButton_3, so checking
		// button 2 shows page 1; any other id is ignored.
		switch (checkedId) {
		case 2131756794:
			mMViewPager.setCurrentItem(0);
			break;
		case 2131756795:
			mMViewPager.setCurrentItem(1);
			break;
		case 2131756796:
			mMViewPager.setCurrentItem(2);
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The listener is detached while the button is checked so onCheckedChanged does not run
		// and call setCurrentItem again for the page already showing; it is reattached at the end.
		mRadioGroup.setOnCheckedChangeListener(null);
		mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
		switch (position) {
		case 0:
			((PageListHolder) view_1.getTag()).loadData(1);
			break;
		case 1:
			((PageListHolder) view_2.getTag()).loadData(2);
			break;
		case 2:
			((PageListHolder) view_3.getTag()).loadData(3);
			break;
		default:
			break;
		}
		mRadioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
