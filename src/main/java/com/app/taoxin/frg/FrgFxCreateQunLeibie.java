/*
 * Shows a two-level category picker for the title passed in the launching intent. loaddata
 * requests the social-group category list, and SSocialGroupCategory, which receives the result,
 * copies each category's sons into the parallel child list. It then attaches an adapter that reads
 * group and child directly. The adapter must only be set after both lists are filled, because its
 * count methods index into them. A message with method 0 passes its payload on to
 * FrgFxCreateQunFirst with code 1 and closes this screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.app.taoxin.R;
import com.app.taoxin.item.CategoryHolder;
import com.app.taoxin.item.CategoryItemHolder;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.fx.proto.MCategoryList;

import java.util.ArrayList;
import java.util.List;

public class FrgFxCreateQunLeibie extends BaseFrg {

	public ExpandableListView mExpandableListView;
	/**
	 * Kept index-aligned with group: entry i holds the sons of group.get(i). SSocialGroupCategory
	 * fills it by appending one list per category.
	 */
	public List<List<MCate>> child = new ArrayList<List<MCate>>();
	/**
	 * Null until the category response arrives. getGroupCount reads its size, so the adapter can
	 * only work once this is set.
	 */
	public List<MCategory> group;
	/**
	 * Static, so one value is shared by every instance of this fragment. create sets it from the
	 * intent extra "title", and setActionBar shows it.
	 */
	public static String title;
	private void initView() {
		mExpandableListView = (ExpandableListView) findViewById(R.id.mExpandableListView);
	}

	/**
	 * Reads the enclosing fragment's group and child lists live rather than holding its own copy.
	 * Ids are plain positions, which is why hasStableIds returns false.
	 */
	class CategoryExpandableAdapter extends BaseExpandableListAdapter {

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return child.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int arg0, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean arg2, View arg3, ViewGroup arg4) {
			// A new row view is inflated on every call, and the recycled view passed in is not
			// reused. The holder is fetched from the view's tag, and it is given both the child
			// and its parent category.
			View v = CategoryItemHolder.create(getContext(), null);
			CategoryItemHolder mCategoryItemHolder = (CategoryItemHolder) v.getTag();
			mCategoryItemHolder.bind(child.get(groupPosition).get(childPosition), group.get(groupPosition));
			return v;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Relies on child having an entry for every group index. A category with no sons gets
			// an empty list and yields 0 here.
			return child.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return group.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return group.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View arg2, ViewGroup arg3) {
			// Like child rows, each group row is inflated fresh. isExpanded is passed to the
			// holder so the row can reflect its open or closed state.
			View v = CategoryHolder.create(getContext(), null);
			CategoryHolder mCategoryHolder = (CategoryHolder) v.getTag();
			mCategoryHolder.bind(group.get(groupPosition), isExpanded);
			return v;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}

	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_create_category);
		// Null if the launching intent has no "title" extra.
		title = getActivity().getIntent().getStringExtra("title");
		initView();
		// Must follow initView, since loaddata uses mExpandableListView.
		loaddata();
	}

	/**
	 * The name matches the string given to the request in loaddata. Example: for two categories
	 * with 3 and 0 sons, child becomes a 3-item list followed by an empty list, so the first group
	 * expands to 3 rows and the second to none.
	 */
	public void SSocialGroupCategory(ApiResult tag){
		MCategoryList mMMCategoryList = (MCategoryList) tag.getData();
		group = mMMCategoryList.list;
		for (int i = 0; i < group.size(); i++) {
			List<MCate> sub = new ArrayList<MCate>();
			for (int j = 0; j < group.get(i).sons.size(); j++) {
				sub.add(group.get(i).sons.get(j));
			}
			child.add(sub);
		}
		// The adapter is set only after group and child are fully built, so the index lookups line
		// up.
		mExpandableListView.setAdapter(new CategoryExpandableAdapter());
		
	}
	
	@Override
	public void disposeMsg(int method, Object msg) {
		switch (method) {
		case 0:
			// Sends the received payload unchanged with code 1, then finishes this screen.
			FrameworkInit.executor.send("FrgFxCreateQunFirst", 1, msg);
			finish();
			break;

		default:
			break;
		}
	}

	public void loaddata() {
		// Passing null removes the default expand/collapse indicator. The group rows drawn by
		// CategoryHolder replace it.
		mExpandableListView.setGroupIndicator(null);
		ProtoFactory.createSocialGroupCategory().request(getContext(), this, "SSocialGroupCategory");
	}
	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.setTitle(title);
	}

}
