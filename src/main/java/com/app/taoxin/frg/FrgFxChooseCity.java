/*
 * Lets the user pick a city from a paged list whose header holds several groups: the located city,
 * a stored city, hot cities and a nationwide chooser. loaddata builds the header and starts the
 * list query. Message 0 hands over the loaded MCity list, which fills the hot group and is what
 * the search runs over. Typing in the edit text swaps the main layout for a second list of matches
 * from filterData, and the side bar scrolls the main list by letter. MCityMatch1 and MCityMatch2
 * fill the located and stored groups when their match requests answer.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.CityAdapter;
import com.app.taoxin.adapter.IndexedListAdapter;
import com.app.taoxin.provider.CityListProvider;
import com.app.taoxin.item.CityChooseHolder;
import com.app.taoxin.item.CityGroupHolder;
import com.app.taoxin.item.ContainerHolder;
import com.app.taoxin.list.GroupComparator;
import com.app.taoxin.list.PinyinConverter;
import com.daltetia.psocial.listcity.SideBar;
import com.app.taoxin.view.Headlayout;
import com.app.taoxin.view.StringPair;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCity;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.List;

public class FrgFxChooseCity extends BaseFrg {

	public EditText mEditText;
	public MPageListView mMPageListView, mMPageListView_2;
	/**
	 * Holds the last list delivered by message 0; filterData searches only this list, so a search
	 * made before it arrives finds nothing.
	 */
	public List<MCity> mSortModels = new ArrayList<MCity>();
	public RelativeLayout mRelativeLayout_1;
	private View view_rememng, view_quanguo; // 头部
	/**
	 * view_all's tag is cast to ContainerHolder and the tags of the group views to
	 * CityGroupHolder, so each view must come from the matching create call.
	 */
	private View view_all, view_danqian, view_changyong;
	// 热门城市

	public List<StringPair> mSortModel_remeng = new ArrayList<StringPair>(); // 热门城市数据

	private GroupComparator pinyinComparator; // 组件比较器

	/* 显示字母的提示框 */
	public TextView dialog;
	/* 搜索字母列表 */
	public SideBar sidrbar;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130968919);
		LoadingShow = true; // 强制显示提示层窗口
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// initView must come first, because loaddata adds items to view_all and sets up
		// mMPageListView, and both are created there.
		initView();
		loaddata();
	}

	public void loaddata() {
		// Header items are added in this order: located city, stored city, hot cities, nationwide.
		// The first two are added only when their city value is non-empty, and their content
		// arrives later through MCityMatch1 and MCityMatch2.
		if (!AppConfig.isEmpty(AppConfig.city)) {// 如果定位不为空
			view_danqian = CityGroupHolder.create(getContext(), null);
			ProtoFactory.createCityMatchApi().load(getContext(), this, "MCityMatch1", AppConfig.city);

			((ContainerHolder) view_all.getTag()).addItem(view_danqian);
		}
		if (!AppConfig.isEmpty(AppConfig
				.getCity())) {// 如果存储指定的城市信息不为空那么就在界面显示
			view_changyong = CityGroupHolder.create(getContext(), null);
			ProtoFactory.createCityMatchApi().load(getContext(), this, "MCityMatch2",
					AppConfig.getCity());

			((ContainerHolder) view_all.getTag()).addItem(view_changyong);
		}
		// 设置热门城市
		view_rememng = CityGroupHolder.create(getContext(), null);
		((ContainerHolder) view_all.getTag()).addItem(view_rememng);

		// 设置全国城市
		view_quanguo = CityChooseHolder.create(getContext(), null);
		((ContainerHolder) view_all.getTag()).addItem(view_quanguo);

		// The header is attached to the list before the list query starts.
		mMPageListView.addHeaderView(view_all);

		mMPageListView.setDataFormat(new CityListProvider());
		mMPageListView.setApiUpdate(com.daltetia.fx.proto.ProtoFactory.createCityList().useDefaults());
		mMPageListView.reload();
	}

	@Override
	public void disposeMsg(int what, Object msg) {
		switch (what) {
		case 0:
			mSortModels = (List<MCity>) msg;
			mSortModel_remeng.clear();
			// Only cities whose hot value is 1 become code-and-name pairs; for example, three
			// cities with one hot entry give a single pair.
			for (int i = 0; i < mSortModels.size(); i++) {
				// 热门城市数据赋值
				if (mSortModels.get(i).hot == 1) {
					StringPair mStringPair = new StringPair();
					mStringPair.setFirst(mSortModels.get(i).code);
					mStringPair.setSecond(mSortModels.get(i).name);
					mSortModel_remeng.add(mStringPair);
				}
			}
			// With no hot city at all, the hot group is taken out of the header instead of being
			// bound empty.
			if (mSortModel_remeng.size() > 0) {
				((CityGroupHolder) view_rememng.getTag()).bind(
						mSortModel_remeng, 2);
			} else {
				((ContainerHolder) view_all.getTag()).removeItem(view_rememng);
			}
			break;
		case 1:
			// Message 1 closes this screen.
			finish();
			break;
		}
	}

	private void initView() {
		view_all = ContainerHolder.create(getContext(), null);
		pinyinComparator = new GroupComparator(); // 组件比较器

		mEditText = (EditText) findViewById(2131756213);
		mMPageListView = (MPageListView) findViewById(2131755285);
		mMPageListView_2 = (MPageListView) findViewById(2131756585);
		mRelativeLayout_1 = (RelativeLayout) findViewById(R.id.mRelativeLayout_1);

		sidrbar = (SideBar) findViewById(com.daltetia.psocial.R.id.sidrbar);
		dialog = (TextView) findViewById(com.daltetia.psocial.R.id.dialog);
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnLetterTouchListener() {

			// 当触碰到时给他取相应的位置
			@Override
			public void onLetterTouched(String s) {
				// 该字母首次出现的位置
				IndexedListAdapter mlist = (IndexedListAdapter) mMPageListView
						.getListAdapter();
				// Until the list has an adapter, touching a letter does nothing.
				if (mlist == null) {
					return;
				}
				int position = mlist.getPositionForSection(s.charAt(0));
				// A letter with no section (-1) scrolls to the top instead.
				if (position != -1) {
					mMPageListView.setSelection(position);
				} else {
					mMPageListView.setSelection(0);
				}
			}
		});

		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text shows the main layout and hides the search list; any other text hides
				// the main layout and filters.
				if (s.toString().equals("")) {
					mRelativeLayout_1.setVisibility(View.VISIBLE);
					mMPageListView_2.setVisibility(View.GONE);
				} else {
					mRelativeLayout_1.setVisibility(View.GONE);
					mMPageListView_2.setVisibility(View.VISIBLE);
					// 在进行按拼音/汉字搜索的时候，包含两部搜索，当进行按照搜索构建完集合后，if判断为false，不再进行二次拼音搜索
					filterData(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/** 过滤写入关键字后的近似数据信息 */
	public void filterData(String filterStr) {
		List<MCity> filterDateList = new ArrayList<MCity>();
		// An empty filter uses mSortModels itself, not a copy.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = mSortModels;
		} else {
			filterDateList.clear();
			for (MCity sortEntity : mSortModels) {
				String name = sortEntity.name;
				// A city matches when its name contains the text or when the pinyin of its first
				// character starts with it; for example, the text 京 matches the name 北京 by
				// containment.
				if ((name.indexOf(filterStr.toString()) != -1)
						|| PinyinConverter.getInstance().toPinyin("" + name.charAt(0))
								.startsWith(filterStr.toString())) {
					filterDateList.add(sortEntity);
				}
			}
		}
		// A new adapter is built on each call, so the second list shows only the latest filter's
		// matches.
		mMPageListView_2.setAdapter(new CityAdapter(getContext(),
				filterDateList));
	}

	public void MCityMatch1(ApiResult api) {
		MRet mRet = (MRet) api.getData();
		// A failed call, a null payload or a non-zero code inside it leaves the located-city group
		// unbound.
		if (api.getCode() != 0 || mRet == null || mRet.code != 0) return;
		List<StringPair> mStringPairs = new ArrayList<StringPair>();
		StringPair mStringPair = new StringPair();
		// msg is read as "first,second"; for example, "a,b" gives a pair with first a and second
		// b, which is bound to the group with the value 0.
		mStringPair.setFirst(mRet.msg.split(",")[0]);
		mStringPair.setSecond(mRet.msg.split(",")[1]);
		mStringPairs.add(mStringPair);
		((CityGroupHolder) view_danqian.getTag()).bind(mStringPairs, 0);
	}

	public void MCityMatch2(ApiResult api) {
		MRet mRet = (MRet) api.getData();
		// Same parsing as MCityMatch1, but the pair fills the stored-city group and is bound with
		// 1.
		if (api.getCode() != 0 || mRet == null || mRet.code != 0) return;
		List<StringPair> mStringPairs = new ArrayList<StringPair>();
		StringPair mStringPair = new StringPair();
		mStringPair.setFirst(mRet.msg.split(",")[0]);
		mStringPair.setSecond(mRet.msg.split(",")[1]);
		mStringPairs.add(mStringPair);
		((CityGroupHolder) view_changyong.getTag()).bind(mStringPairs, 1);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		// Builds its own Headlayout and adds it to the action bar instead of calling
		// super.setActionBar.
		Headlayout mHeadlayout = new Headlayout(getContext());
		actionBar.addView(mHeadlayout);
		mHeadlayout.bindBackListener(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
		mHeadlayout.setTitle("城市选择");
	}

}
