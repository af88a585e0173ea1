/*
 * Shows a pair of products in one row, left and right, each with a logo, title and price.
 * createView inflates the layout and tags it with a new holder. bindGoods fills both halves and
 * attaches one click listener per half. Each listener holds the pair and delegates back to
 * openFirstDetail or openSecondDetail, which open the goods detail screen with the product id as
 * the extra mid.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;

public class GoodsHolder2 extends BaseHolder {
	@SuppressLint("InflateParams")
	public static View createView(Context context, ViewGroup view) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_wtj_goods, null);
        root.setTag(new GoodsHolder2(root));
        return root;
    }
    public MImageView image;
    public TextView title, price;
    public MImageView image2;
    public TextView title2, price2;
    public LinearLayout layout1,layout2;

    public GoodsHolder2(View view) {
        rootView = view;
        context = view.getContext();
        initViews();
    }

    private void initViews() {
        rootView.setTag(this);
        image = (MImageView) rootView.findViewById(com.daltetia.udowsmap.R.id.mMImageView);
        title = (TextView) rootView.findViewById(R.id.mTextView_text);
        layout1 = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_text);
        layout2 = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_text2);
        price = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_price);

        image2 = (MImageView) rootView.findViewById(R.id.mMImageView_photo2);
        title2 = (TextView) rootView.findViewById(R.id.mTextView_subTitle2);
        price2 = (TextView) rootView.findViewById(R.id.mTextView_price2);
    }

    /**
     * Reads the second product at tap time. Its listener is attached only when that product is
     * non-null.
     */
    void openSecondDetail(MiniGoodsPair goods, View _v) {
    	ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class,
				"mid", goods.getSecond().id);
    }
    final void openFirstDetail(MiniGoodsPair goods, View _v) {
        ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class,
				"mid", goods.getFirst().id);
     }
    public void bindGoods(final MiniGoodsPair goods) {
        image.setObj(goods.getFirst().logo);
        title.setText(goods.getFirst().title);
        // The price is shown as a yen sign followed by the raw value; for example, a price of 12.5
        // shows as ￥12.5.
        price.setText("￥" + goods.getFirst().price);
        // A new listener on each bind keeps the click tied to the pair currently shown when the
        // view is reused.
        layout1.setOnClickListener(GoodsDetailClickListener.create(GoodsHolder2.this, goods));
        if (goods.getSecond()!= null) {
            layout2.setVisibility(View.VISIBLE);
            title2.setText(goods.getSecond().title);
            price2.setText("￥" + goods.getSecond().price);
            image2.setObj(goods.getSecond().logo);
            layout2.setOnClickListener(GoodsSecondClickListener.create(GoodsHolder2.this, goods));
        } else {//右边商品为null,让右边隐身
            // INVISIBLE rather than GONE keeps the right half's space in the layout.
            layout2.setVisibility(View.INVISIBLE);
        }
    }
}
