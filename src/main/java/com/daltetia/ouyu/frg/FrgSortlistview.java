/*
 * Screen with a search field and button, a list, a side bar and a dialog text view. create
 * inflates the layout, finds these views and attaches onClick to the search button through
 * ActivityLauncher.clickListener. The list, side bar and dialog view are only looked up here.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyu.R;
import com.daltetia.psocial.listcity.SideBar;

public class FrgSortlistview extends BaseFrg {

	public EditText sortlistview_edtsearch;
	public Button sortlistview_btnsearch;
	public ListView sortlistview_lvcountry;
	public TextView sortlistview_dialog;
	public SideBar sortlistview_sidrbar;

	private void initView() {
		sortlistview_edtsearch = (EditText) findViewById(R.id.sortlistview_edtsearch);
		sortlistview_btnsearch = (Button) findViewById(R.id.sortlistview_btnsearch);
		sortlistview_lvcountry = (ListView) findViewById(R.id.sortlistview_lvcountry);
		sortlistview_dialog = (TextView) findViewById(R.id.sortlistview_dialog);
		sortlistview_sidrbar = (SideBar) findViewById(R.id.sortlistview_sidrbar);

		// Only the search button gets a listener; the list, side bar and search field get none in
		// this class.
		sortlistview_btnsearch.setOnClickListener(ActivityLauncher.clickListener(this));
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_sortlistview);
		initView();
		loaddata();
	}

	public void loaddata() {
	}

	@Override
	public void onClick(View v) {
		if (R.id.sortlistview_btnsearch == v.getId()) {
		}
	}
}
