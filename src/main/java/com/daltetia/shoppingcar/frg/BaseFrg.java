/*
 * Base fragment that puts a header with a back button and the intent's title into the action bar.
 * create reads the title, and setActionBar builds ItemCartHeadLayout with it and sends left clicks
 * to onLeftClick.
 */
package com.daltetia.shoppingcar.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.framewidget.LoadingImageConfig;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public abstract class BaseFrg extends MFragment implements View.OnClickListener {

	public String title;

	@Override
	protected void create(Bundle b) {
		LoadingShow = true;
		title = getActivity().getIntent().getStringExtra("title");
	}

	/**
	 * Dismisses the loading image before finishing the activity.
	 */
	void onLeftClick(View v) {
		LoadingImageConfig.dismiss(getActivity());
		getActivity().finish();
	}

	public ItemCartHeadLayout mHeadLayout;

	/**
	 * Does nothing here; subclasses that need clicks override it.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public void setActionBar(ActionBar ab, Context context) {
		super.setActionBar(ab, context);
		mHeadLayout = new ItemCartHeadLayout(getContext());
		mHeadLayout.setLeftClickListener(this::onLeftClick);
		mHeadLayout.setTitle(title);
		ab.addView(mHeadLayout);
	}

}
