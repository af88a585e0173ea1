/*
 * Fills a store row with the title, a star rating with its score, a sales value and a grid of up
 * to three of the store's goods. A tap on the row and a tap on any goods cell both open the store
 * detail page with the store's title and id. The tapped goods position is not used.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.taoxin.adapter.MiniGoodsAdapter4;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MStore;
import com.daltetia.ouyu.R;

/**
 * 商家ViewHolder
 */
@SuppressWarnings("unused")
public class StoreHolder3 extends BaseHolder {
	public MyGridViews gridView;
	public RatingBar ratingBar;
	public TextView scoreView, salesView, countView, titleView;

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.item_store3, null);
		rootView.setTag(new StoreHolder3(rootView));
		return rootView;
	}

	public StoreHolder3(View rootView) {
		this.rootView = rootView;
		this.context = rootView.getContext();
		init();
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}


	private void openDetail(final  MStore store, View view) {
		ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class,
                "title", store.title, "mid", store.id);
	}

	final void onGoodsItemClick(final  MStore store, AdapterView<?> parent, View view,
			int position, long id) {
		ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class,
                "title", store.title, "mid", store.id);
	}

	private void bindViews() {
        gridView = (MyGridViews) rootView.findViewById(2131757961);
        ratingBar = (RatingBar) rootView.findViewById(R.id.rb_ratingBar);
        scoreView = (TextView) rootView.findViewById(R.id.tv_score);
        salesView = (TextView) rootView.findViewById(R.id.tv_sales);
        countView = (TextView) rootView.findViewById(R.id.tv_count);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);


	}

	public void bind(final  MStore store) {
		titleView.setText(store.title);
		// The score arrives as a string. Empty or the literal "null" resets the rating to 0 and
		// clears the text, while "4.5" gives 4.5 stars and the text "4.5". Any other non-numeric
		// text makes Float.valueOf throw NumberFormatException.
		if (!TextUtils.isEmpty(store.score) && !store.score.equals("null")) {
			ratingBar.setRating(Float.valueOf(store.score));
			scoreView.setText(store.score);
		} else {
			ratingBar.setRating(0);
			scoreView.setText("");
		}
        salesView.setText(store.sendValue + "");
        // subList keeps only the first three goods; with two goods, min gives 2 and both are
        // shown. The sublist is a view over store.goodses, which must not be null.
        gridView.setAdapter(new MiniGoodsAdapter4(context,
                store.goodses.subList(0, Math.min(store.goodses.size(), 3))));
        // Cell taps go to the same store page as a row tap; onGoodsItemClick ignores position and
        // id.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onGoodsItemClick(store, parent, view, position, id);
            }
        });

		// This listener captures store, so each bind replaces it with one for the current store.
		rootView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDetail(store, v);
			}
		});

	}

}
