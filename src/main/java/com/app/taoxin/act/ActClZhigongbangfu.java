/*
 * Shows the 职工帮扶 categories as tabs, one FrgClZhigongbangfuSon page per category. loaddata
 * requests the categories, and the result comes back to V2MBangFuCategory because that name is
 * given in load. That method stores rent, then attaches the pager and indicator. The adapter is
 * built earlier in findVMethod but attached only at that point, since all its methods read rent.
 */
package com.app.taoxin.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.app.taoxin.R;
import com.app.taoxin.frg.FrgClZhigongbangfuSon;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.viewpagerindicator.TabPageIndicator;
import com.daltetia.fx.proto.MCateList;
import com.daltetia.fx.proto.ProtoFactory;

public class ActClZhigongbangfu extends BaseAct {
	/**
	 * Not attached until the category result arrives; its getCount reads rent, which is null
	 * before that.
	 */
	private FragmentPagerAdapter adapter;

	public Headlayout head;
	public TabPageIndicator zhigongbangfu_indicator;
	public ViewPager zhigongbangfu_viewpager;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_cl_zhigongbangfu);
		initView();
		loaddata();
	}

	private void findVMethod() {
		head = (Headlayout) findViewById(com.daltetia.ouyulib.R.id.head);
		zhigongbangfu_indicator = (TabPageIndicator) findViewById(R.id.zhigongbangfu_indicator);
		zhigongbangfu_viewpager = (ViewPager) findViewById(R.id.zhigongbangfu_viewpager);
		head.setTitle("职工帮扶");
		head.bindBackListener(getActivity());
		adapter = new ZhigongPagerAdapter(getSupportFragmentManager());
	}

	private void initView() {
		findVMethod();
	}

	public void loaddata() {
		// The string names the method below that gets the result.
		ProtoFactory.createGetBangFuCategory().load(getActivity(), this,
				"V2MBangFuCategory");
	}

	/**
	 * Null until the first successful load; read by every ZhigongPagerAdapter method.
	 */
	private MCateList rent;

	public void V2MBangFuCategory(ApiResult api) {
		// Only code 0 is handled; any other code leaves the pager empty with no tabs.
		if (api.getCode() == 0) {
			rent = (MCateList) api.getData();
			// Attaching after rent is set means the first getCount already sees the category list.
			zhigongbangfu_viewpager.setAdapter(adapter);
			zhigongbangfu_indicator.setViewPager(zhigongbangfu_viewpager);
			zhigongbangfu_indicator
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageSelected(int arg0) {

						}

						@Override
						public void onPageScrolled(int arg0, float arg1,
								int arg2) {

						}

						@Override
						public void onPageScrollStateChanged(int arg0) {

						}
					});
		}
	}

	class ZhigongPagerAdapter extends FragmentPagerAdapter {
		public ZhigongPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return rent.cate.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Each tab page is built from its category's id.
			return new FrgClZhigongbangfuSon(rent.cate.get(position).id);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// For positions within range the modulo returns the same index; for example, 4
			// categories at position 2 gives entry 2.
			return rent.cate.get(position % rent.cate.size()).title;
		}
	}
}
