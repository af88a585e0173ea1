/*
 * A recommended-item card that inflates item_fangchan_recommend_shop into itself and fills it from
 * a PoiInfo in bindData. As the code reads them, the category goes to the image, the address to
 * the name, the longitude to the price, the latitude to the struck-through old price and the rank
 * to the browse count. Tapping the card opens FrgGoodsDetail with the title passed as "mid".
 */
package com.app.taoxin.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.model2.PoiInfo;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class ItemFangchanHotSaleLayout extends LinearLayout {
	
	private LinearLayout llRoot;
	private MImageView imgGoods;
	private TextView tvName , tvPrice , tvOldPrice , tvBrowse;

	public ItemFangchanHotSaleLayout(Context context) {
		super(context);
		initView();
	}

	public ItemFangchanHotSaleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_fangchan_recommend_shop, this);
		llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
		imgGoods = (MImageView) view.findViewById(R.id.miv_img);
		tvName = (TextView) view.findViewById(R.id.tv_name);
		tvPrice = (TextView) view.findViewById(R.id.tv_price);
		tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
		tvBrowse = (TextView) view.findViewById(R.id.tv_browse);
	}

	public void bindData(String urlPrefix, final PoiInfo info) {
		imgGoods.setObj(info.getCategory());
		if (!TextUtils.isEmpty(info.getAddress()))
			tvName.setText(info.getAddress());
		// The price is shown as bare text, while the old price gets a "￥" prefix.
		tvPrice.setText(info.getLongitude()+"");
		tvOldPrice.setText("￥"+info.getLatitude());
		// Strike-through is added to the existing paint flags.
		tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		tvBrowse.setText("浏览:  " + info.getRank());
		// Each bindData call sets a new listener that replaces the previous one, so a rebound card
		// opens the newest info.
		llRoot.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class, TitleAct.class, "mid" , info.getTitle());
			}
		});
	}
}
