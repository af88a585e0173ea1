/*
 * Paged goods list with sort controls. The current sortType is sent through createFxSortList, and
 * every change replaces the list's request and reloads it. Three radio buttons set the fixed types
 * 1, 5 and 2. The price button alternates between 3 and 4 on each tap, flipping isda_xiao and its
 * arrow icon.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.provider.MiniGoodsListProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgFxFanliZhuanqu extends BaseFrg {

	public RadioGroup mRadioGroup;
	public RadioButton a, b, c, d;
	public MPageListView mMPageListView;
	/**
	 * Sort code sent with the request: 1, 5 or 2 from the radio buttons, and 3 or 4 from the price
	 * button. It starts at 1 for the first load.
	 */
	public int sortType = 1;
	/**
	 * True means the next price tap sends 3 with the rise icon. Example: the first tap sends 3 and
	 * the flag becomes false; the second sends 4 with the fall icon; the third sends 3 again.
	 */
	public boolean isda_xiao=true;

	private void initView() {
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
		a = (RadioButton) findViewById(R.id.a);
		b = (RadioButton) findViewById(R.id.sortType5);
		c = (RadioButton) findViewById(R.id.sortType2);
		d = (RadioButton) findViewById(R.id.priceSort);
		
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				if (checkedId == R.id.a) {
					sortType=1;
				} else if (checkedId == R.id.sortType5) {
					sortType=5;
				} else if (checkedId == R.id.sortType2) {
					sortType=2;
				} else {
					// Any other id, including -1 when the group is cleared, returns without
					// reloading. The price button is handled by its own click listener.
					return;
				}
				// withSortType takes a Double, so the int code is boxed as one.
				mMPageListView.setApiUpdate(ProtoFactory.createFxSortList().withSortType(Double.valueOf(sortType)));
				mMPageListView.reload();
				// After a radio sort, the price icon returns to the neutral arrow. isda_xiao keeps
				// its value, so the next price tap continues the alternation.
				d.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.arrow_n, 0);
			}
		});
		d.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (isda_xiao) {
					sortType=3;
					d.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.rise, 0);
				}else {
					sortType=4;
					d.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.fall, 0);
				}
				isda_xiao=!isda_xiao;
				mMPageListView.setApiUpdate(ProtoFactory.createFxSortList().withSortType(Double.valueOf(sortType)));
				mMPageListView.reload();
			}
		});
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_fanli_zhuanqu);
		initView();
		loaddata();
	}

	public void loaddata() {
		// The provider is set before the first reload so that the rows can be built.
		mMPageListView.setDataFormat(new MiniGoodsListProvider());
		mMPageListView.setApiUpdate(ProtoFactory.createFxSortList().withSortType(Double.valueOf(sortType)));
		mMPageListView.reload();
	}
	
	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.setTitle("");
	}

}
