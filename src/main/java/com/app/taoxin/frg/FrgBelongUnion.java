/*
 * Lets the user choose a union from a list loaded from the server and returns the choice to the
 * calling activity. create reads the title, binds the views and requests the list. The result
 * arrives in MGetUnionInfoList. On success, a single adapter feeds both the list view and the
 * autocomplete search field. Tapping an item in either view puts its id and name into the result
 * intent, sets result code 9999 and finishes the activity.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MUnionInfo;
import com.daltetia.fx.proto.MUnionInfoList;

import java.util.ArrayList;
import java.util.List;

/**
 * 归属工会界面
 * 
 */
public class FrgBelongUnion extends BaseFrg {

	/**
	 * Passed to setResult instead of RESULT_OK, so the caller must compare resultCode against this
	 * value.
	 */
	public static final int RESULT_UNION_CODE = 9999;// 工会返回结果码
	public Button btn_search;
	public AutoCompleteTextView actv_search;
	public ListView lv_union;
	public List<MUnionInfo> list;

	@Override
	protected void create(Bundle savedInstanceState) {
		this.title = getActivity().getIntent().getStringExtra("title");
		setContentView(2130968866);
		initView();
		loaddata();
	}

	private void findVMethod() {
		btn_search = (Button) this.findViewById(2131756348);
		actv_search = (AutoCompleteTextView) this.findViewById(2131756349);
		lv_union = (ListView) this.findViewById(2131756350);
	}

	private void initView() {
		findVMethod();
	}

	public void loaddata() {
		// The string matches the name of MGetUnionInfoList below, which receives the ApiResult, so
		// the two names must stay in sync.
		ProtoFactory.createUnionInfoListApi().load(getContext(),this, "MGetUnionInfoList", null, null);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Hides any keyboard the search field left open once the screen is gone.
		AppConfig.hideKeyboard(getActivity());
	}

	public void MGetUnionInfoList(ApiResult api){
		// Only code 0 with data fills the views; on any other result both views stay without an
		// adapter.
		if(api.getCode()==0&&api.getData()!=null){
			MUnionInfoList list1 =(MUnionInfoList) api.getData();
			list=list1.list;
			// Both views share this adapter. Filtering from the search field replaces its items,
			// so the list view narrows to the same matches.
			final UnionInfoAdapter adapter=new UnionInfoAdapter(list);
			lv_union.setAdapter(adapter);
			lv_union.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The position indexes the adapter's current items, which may be the filtered
					// list, so it matches the row the user saw.
					MUnionInfo item = adapter.getItems().get(position);
					Intent intent=new Intent();
					Bundle bundle=new Bundle();
					bundle.putString("id", item.id);
					bundle.putString("name", item.name);
					intent.putExtras(bundle);
					getActivity().setResult(RESULT_UNION_CODE, intent);
					getActivity().finish();
				}
			});
			actv_search.setAdapter(adapter);
			// With a threshold of 1, suggestions start after the first typed character.
			actv_search.setThreshold(1);
			actv_search.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					MUnionInfo item = adapter.getItems().get(position);
					actv_search.setText(item.name);
					Intent intent=new Intent();
					Bundle bundle=new Bundle();
					bundle.putString("id", item.id);
					bundle.putString("name", item.name);
					intent.putExtras(bundle);
					getActivity().setResult(RESULT_UNION_CODE, intent);
					getActivity().finish();
				}
			});
		}
	}
	
	class UnionInfoAdapter extends BaseAdapter implements Filterable {
		UnionInfoFilter filter;
		/**
		 * This empty list is replaced right away by the constructor argument.
		 */
		List<MUnionInfo> items = new ArrayList<MUnionInfo>();
		public UnionInfoAdapter(List<MUnionInfo> items) {
			this.items = items;
		}

		public List<MUnionInfo> getItems() {
			return items;
		}
		
		public int getCount() {
			return items.size();
		}

		@Override
		public Filter getFilter() {
			// The filter is built lazily and reused on every later call.
			if(filter==null){
				filter=new UnionInfoFilter();
			}
			return filter;
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			// The row position doubles as the id, because the items have no numeric key here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row already carries its holder in its tag, so the layout is inflated only
			// for new rows.
			if (convertView == null) {
				convertView = LayoutInflater.from(FrgBelongUnion.this.getContext()).inflate(2130969356, parent, false);
				holder=new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			holder.nameView.setText(items.get(position).name);
			return convertView;
		}
		
		class ViewHolder{
			public TextView nameView;
			public ViewHolder(View view){
				nameView=(TextView) view.findViewById(2131757801);
			}
		}
		
		/**
		 * A snapshot of the full list, taken on the first filter call, so later queries search
		 * every union rather than the last narrowed set.
		 */
		ArrayList<MUnionInfo> originalItems;
		class UnionInfoFilter extends Filter{
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults=new FilterResults();
				if(originalItems==null){
					originalItems=new ArrayList<MUnionInfo>(items);
				}
				int count=0;
				// An empty query returns the snapshot object itself with its full count, which
				// restores the whole list.
				if (constraint==null || constraint.length()==0) {
					ArrayList<MUnionInfo> list=originalItems;
					count=list.size();
					filterResults.values=list;
				}else{
					ArrayList<MUnionInfo> list = originalItems;
					int s = list.size();
					ArrayList<MUnionInfo> newlist = new ArrayList<MUnionInfo>(s);
					for (int i = 0; i<s; i++) {
						MUnionInfo info=list.get(i);
						// The match is a case-sensitive substring test. For example, the query "工"
						// keeps every name that contains that character.
						if (info.name.contains(constraint)) {
							newlist.add(info);
						}
					}
					count=newlist.size();
					filterResults.values=newlist;
				}
				filterResults.count=count;
				return filterResults;
			}
			
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Filter runs performFiltering off the UI thread and publishResults on it, so
				// swapping items here is safe for the views.
				items=(List<MUnionInfo>) results.values;
				if (results.count>0) {
					notifyDataSetChanged();
				} else {
					// With zero matches the data set is marked invalid instead of changed.
					notifyDataSetInvalidated();
				}
			}
			
		}
	}
}
