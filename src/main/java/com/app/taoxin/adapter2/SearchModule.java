/*
 * Adapter row that shows the title of the store held in the static FrgFxMain.mMStore. When tapped,
 * it opens FrgStoreDetail inside TitleAct, passing that store's id as mid.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.frg.FrgFxMain;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.item.WifiHolder;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.util.ActivityLauncher;

public class SearchModule extends AdapterItem<String> {
	
	public SearchModule() {
		this.viewType = 8066;
	}

	@Override
	public View createView(final Context context, View convertView) {
		if (convertView == null)
			convertView = WifiHolder.create(context, null);
		WifiHolder holder = (WifiHolder) convertView.getTag();
		holder.bindSource(FrgFxMain.mMStore.title);
		// A new listener is set on every call, replacing any listener left on a reused view.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openStore(context, v);
			}

		});
		return convertView;
	}

	/**
	 * This reads mMStore.id at click time, so the opened store can differ from the title shown if
	 * mMStore changed after binding. A null mMStore throws NullPointerException here.
	 */
	static void openStore(Context context, View v) {
		ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class,
				"mid", FrgFxMain.mMStore.id);
	}

}
