/*
 * Shows one trial-center item: logo, applicant total, price and title, plus an action button whose
 * text and background depend on the from value passed to bind. bind stores the item and from value
 * in fields, and both the row tap and the button tap read them to open FrgTxTryoutDetail with the
 * item id and the same from. MTryCenterApply shows a success toast when it is called with an api
 * result.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgTxTryoutDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MTryCenter;
import com.daltetia.psocial.R;

public class TryoutHolder3 extends BaseHolder {

	public RelativeLayout container;
	public MImageView logo;
	public TextView title, price, num;
	public Button applyButton;

	public int fromType;
	public MTryCenter tryCenter;

	public TryoutHolder3(View view) {
		rootView = view;
		context = rootView.getContext();
		bindViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View rootView = LayoutInflater.from(context)
				.inflate(R.layout.holder_tryout3, null);
		rootView.setTag(new TryoutHolder3(rootView));
		return rootView;
	}

	private void bindViews() {
		rootView.setTag(this);
		container = (RelativeLayout) rootView.findViewById(R.id.rl_container);
		logo = (MImageView) rootView.findViewById(R.id.iv_logo);
		// The title id comes from the com.daltetia.ouyu R class, not this package's R.
		title = (TextView) rootView.findViewById(com.daltetia.ouyu.R.id.tv_title);
		price = (TextView) rootView.findViewById(R.id.tv_price);
		num = (TextView) rootView.findViewById(R.id.tv_num);
		applyButton = (Button) rootView.findViewById(R.id.btn_apply);
		// The holder handles clicks for both the row and the button, told apart by id in onClick.
		container.setOnClickListener(this);
		applyButton.setOnClickListener(this);
	}

	public void MTryCenterApply(ApiResult api) {
		ActivityLauncher.showToast("申请成功", context);
	}

	public void bind(MTryCenter item, int from) {
		tryCenter = item;
		fromType = from;
		logo.setObj(tryCenter.img);
		// Prefixing "" makes the total text instead of a resource id; the price gets a full-width
		// yen sign.
		num.setText("" + tryCenter.total);
		price.setText("￥" + tryCenter.price);
		title.setText(item.title);
		// from 1, 2 and 3 pick the label and background. Any other value keeps the button as the
		// last bind on this recycled view left it.
		switch (fromType) {
		case 1:
			applyButton.setText("免费试用");
			applyButton.setBackgroundResource(R.drawable.bg_red3_maincolor);
			break;
		case 2:
			applyButton.setText("即将开始");
			applyButton.setBackgroundResource(R.drawable.bg_red3_orange);
			break;
		case 3:
			applyButton.setText("已结束");
			applyButton.setBackgroundResource(R.drawable.bg_red3_c3);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Both branches do the same thing: the button opens the detail screen rather than
		// applying, and bind must have set tryCenter first.
		if (v.getId() == R.id.rl_container) {
			ActivityLauncher.startActivity(context,
					FrgTxTryoutDetail.class, TitleAct.class,
					"mid", tryCenter.id, "from", fromType);
		} else if (v.getId() == R.id.btn_apply) {
			ActivityLauncher.startActivity(context,
					FrgTxTryoutDetail.class, TitleAct.class,
					"mid", tryCenter.id, "from", fromType);
		}
	}
}
