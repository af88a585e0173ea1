/*
 * Hosts the route screen. A pager holds three route tabs (transit, driving, walking), and a radio
 * group is kept in step with it. Two labels show the ends of the trip, and a button reverses it.
 * The labels come from the "from" and "go" extras of the hosting activity. Reversing flips the
 * shared AppConfig.startAtMyPosition flag, swaps the labels and broadcasts a "change" intent whose
 * type extra tells the tab fragments to search again in the new direction.
 */
package com.daltetia.udowsmap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.udowsmap.AppConfig;
import com.daltetia.udowsmap.R;

import java.util.ArrayList;

public class FragmentCheckLine extends MFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	private MViewPager mMViewPager;
	/**
	 * The list order fixes the page indices (0 bus, 1 car, 2 walk); onCheckedChanged and
	 * onPageSelected rely on the radio buttons following the same order.
	 */
	protected ArrayList<MFragment> fragments = new ArrayList<MFragment>();
	private RadioGroup rg_type;
	private ImageView iv_back;
	private Button btn_change;
	private TextView tv_from;
	private TextView tv_go;
	/**
	 * Both end labels are read once from the activity intent and kept so the button can swap the
	 * texts back and forth.
	 */
	private String from;
	private String go;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_check_line);
		initview();
	}

	void initview() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		btn_change = (Button) findViewById(R.id.btn_change);
		tv_from = (TextView) findViewById(R.id.tv_from);
		tv_go = (TextView) findViewById(R.id.tv_go);
		rg_type = (RadioGroup) findViewById(R.id.rg_type);
		rg_type.setOnCheckedChangeListener(this);
		mMViewPager = (MViewPager) findViewById(R.id.frame_content);
		mMViewPager.setOnPageChangeListener(this);
		fragments.add(new FragmentBus());
		fragments.add(new FragmentCar());
		fragments.add(new FragmentWalk());
		// The child fragment manager scopes the tab fragments to this fragment rather than to the
		// activity.
		mMViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));

		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		from= getActivity().getIntent().getStringExtra("from");
		go= getActivity().getIntent().getStringExtra("go");
		tv_from.setText(from);
		tv_go.setText(go);
		// The flag is reset on every create so that it agrees with the tabs, whose first search
		// runs from the user's position to the destination.
		AppConfig.startAtMyPosition = true;

		// Toggles AppConfig.startAtMyPosition and tells the tabs to search again. It sends type 1 when the
		// labels are now reversed and type 0 when they are back to from-to-go.
		btn_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				if (AppConfig.startAtMyPosition) {
					tv_from.setText(go);
					tv_go.setText(from);
					AppConfig.startAtMyPosition=false;
					intent = new Intent();
					intent.setAction("change");
					intent.putExtra("type",1);

				}else {
					tv_from.setText(from);
					tv_go.setText(go);
					AppConfig.startAtMyPosition=true;
					intent =new Intent();
					intent.setAction("change");
					intent.putExtra("type",0);
				}
				// The intent is sent as a global broadcast; FragmentBus and FragmentCar receive it
				// through receivers registered for the same action.
				getContext().sendBroadcast(intent);
			}
		});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each radio button maps to its page index; an unknown id leaves the page unchanged.
		if (checkedId == R.id.rbtn_transit) {

			mMViewPager.setCurrentItem(0);

		} else if (checkedId == R.id.rbtn_driving) {

			mMViewPager.setCurrentItem(1);

		} else if (checkedId == R.id.rbtn_walking) {

			mMViewPager.setCurrentItem(2);

		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		// The listener is detached while the button is checked, so onCheckedChanged does not call
		// setCurrentItem again for the page already shown. getChildAt(index) requires the radio
		// buttons to be the group's children in page order.
		rg_type.setOnCheckedChangeListener(null);
		rg_type.check(rg_type.getChildAt(index).getId());
		rg_type.setOnCheckedChangeListener(this);
	}

	public class FragmentAdapter extends FragmentPagerAdapter {
		public FragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object o) {
			super.destroyItem(container, position, o);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instances from the list rather than new ones, so each tab keeps
			// its own fragment.
			return fragments.get(position);
		}
	}
}
