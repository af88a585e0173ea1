/*
 * Hosts a ShoppingCarAct fragment inside this screen and hides the action bar. The child fragment
 * is added only when dataload is called, not in create.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.shoppingcar.act.ShoppingCarAct;

/**
 * 购物车
 * 
 */
public class FrgShoppingCar extends MFragment {

	private FragmentManager m_frgMager;
	private FragmentTransaction m_frgTras;
	ShoppingCarAct shoppingCarAct;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130969048);
	}
	
	
	/**
	 * Each call builds and commits a new ShoppingCarAct into the view with that id, so a second
	 * call adds a second instance.
	 */
	private void initFragment() {
		m_frgMager = getFragmentManager();
		m_frgTras = m_frgMager.beginTransaction();

		shoppingCarAct = new ShoppingCarAct();
		m_frgTras.add(2131757058, shoppingCarAct);
		m_frgTras.commit();
	}

	public void dataload() {
		initFragment();
	}
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		actionBar.setVisibility(View.GONE);
	}
}
