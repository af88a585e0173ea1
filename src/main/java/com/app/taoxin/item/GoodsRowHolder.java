/*
 * Lays out up to four goods in fixed cells, each with image, name, view count and price, and opens
 * the goods detail screen for the tapped cell. bindList first hides the cells beyond the list's
 * size, then shows and fills the remaining ones with the matching fill method, and finally
 * attaches a click listener to all four cells that reads the id from the same list by position.
 * The four fill methods share one text format and differ only in which cell's views they write.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.model2.GoodsSummary;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

import java.util.List;

public class GoodsRowHolder extends BaseHolder {
	public TextView headerText;
	public LinearLayout firstItem;
	public MImageView firstImage;
	public TextView firstName, firstViews, firstPrice;
	public LinearLayout secondItem;
	public MImageView secondImage;
	public TextView secondName, secondViews, secondPrice;
	/**
	 * Shown and hidden together with the third cell in bindList.
	 */
	public TextView thirdDivider;
	public LinearLayout thirdItem;
	public MImageView thirdImage;
	public TextView thirdName, thirdViews, thirdPrice;
	public LinearLayout fourthItem;
	public MImageView fourthImage;
	public TextView fourthName, fourthViews, fourthPrice;

	public GoodsRowHolder(View r) {
		this.rootView = r;
		this.context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View inflate3(final Context context, final ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.listitem_goods_row, null);
		v.setTag(new GoodsRowHolder(v));
		return v;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		headerText = (TextView) rootView.findViewById(R.id.headerText);
		firstItem = (LinearLayout) rootView.findViewById(R.id.firstItem);
		firstImage = (MImageView) rootView.findViewById(R.id.firstImage);
		firstName = (TextView) rootView.findViewById(R.id.tv_name_one);
		firstViews = (TextView) rootView.findViewById(R.id.firstViews);
		firstPrice = (TextView) rootView.findViewById(R.id.firstPrice);
		secondItem = (LinearLayout) rootView.findViewById(R.id.secondItem);
		secondImage = (MImageView) rootView.findViewById(R.id.secondImage);
		secondName = (TextView) rootView.findViewById(R.id.tv_name_two);
		secondViews = (TextView) rootView.findViewById(R.id.secondViews);
		secondPrice = (TextView) rootView.findViewById(R.id.secondPrice);
		thirdDivider = (TextView) rootView.findViewById(R.id.thirdDivider);
		thirdItem = (LinearLayout) rootView.findViewById(R.id.thirdItem);
		thirdImage = (MImageView) rootView.findViewById(R.id.thirdImage);
		thirdName = (TextView) rootView.findViewById(R.id.tv_name_three);
		thirdViews = (TextView) rootView.findViewById(R.id.thirdViews);
		thirdPrice = (TextView) rootView.findViewById(R.id.thirdPrice);
		fourthItem = (LinearLayout) rootView.findViewById(R.id.fourthItem);
		fourthImage = (MImageView) rootView.findViewById(R.id.fourthImage);
		fourthName = (TextView) rootView.findViewById(R.id.tv_name_four);
		fourthViews = (TextView) rootView.findViewById(R.id.fourthViews);
		fourthPrice = (TextView) rootView.findViewById(R.id.fourthPrice);
	}

	/**
	 * Fills the first cell. An empty name clears the name text. Views and price
	 * are always written: a view count of 12 gives "浏览: 12", and a price of 9.9 gives "￥9.9元".
	 */
	public void fillFirst(GoodsSummary item) {
		firstImage.setObj(item.getImage());
		if (!TextUtils.isEmpty(item.getName())) {
			firstName.setText(item.getName());
		} else {
			firstName.setText("");
		}
		firstViews.setText("浏览: " + item.getViewCount());
		firstPrice.setText("￥" + item.getPrice() + "元");
	}

	/**
	 * Lists of one to four items show and fill that many cells, in order. Cells past the list's
	 * size are hidden. A list over four takes the default branch and changes nothing.
	 */
	public void bindList(final List<GoodsSummary> items) {
		// Hiding is cumulative: an empty list hides all four cells and then matches no case, so
		// none of them is left visible.
		if (items.size() < 4) fourthItem.setVisibility(View.GONE);
		if (items.size() < 3) {
			thirdDivider.setVisibility(View.GONE);
			thirdItem.setVisibility(View.GONE);
		}
		if (items.size() < 2) secondItem.setVisibility(View.GONE);
		if (items.size() < 1) firstItem.setVisibility(View.GONE);
		// Each case makes visible again the cells it fills, since a recycled row may have had them
		// hidden by an earlier, shorter list.
		switch (items.size()) {
		case 1:
			firstItem.setVisibility(View.VISIBLE);
			fillFirst(items.get(0));
			break;

		case 2:
			firstItem.setVisibility(View.VISIBLE);
			secondItem.setVisibility(View.VISIBLE);
			fillFirst(items.get(0));
			fillSecond(items.get(1));
			break;

		case 3:
			firstItem.setVisibility(View.VISIBLE);
			secondItem.setVisibility(View.VISIBLE);
			thirdDivider.setVisibility(View.VISIBLE);
			thirdItem.setVisibility(View.VISIBLE);
			fillFirst(items.get(0));
			fillSecond(items.get(1));
			fillThird(items.get(2));
			break;

		case 4:
			firstItem.setVisibility(View.VISIBLE);
			secondItem.setVisibility(View.VISIBLE);
			thirdDivider.setVisibility(View.VISIBLE);
			thirdItem.setVisibility(View.VISIBLE);
			fourthItem.setVisibility(View.VISIBLE);
			fillFirst(items.get(0));
			fillSecond(items.get(1));
			fillThird(items.get(2));
			fillFourth(items.get(3));
			break;

		default:
			break;
		}
		
		// Listeners are set on every cell whatever the size; the list is captured, so a tap reads
		// the id at that cell's index when it happens. Cells set to GONE receive no taps, so only
		// cells that were filled can be clicked for lists of up to four.
		firstItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgGoodsDetail.class,
						TitleAct.class, "mid", items.get(0).getId());
			}
		});
		
		secondItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgGoodsDetail.class,
						TitleAct.class, "mid", items.get(1).getId());
			}
		});
		
		thirdItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgGoodsDetail.class,
						TitleAct.class, "mid", items.get(2).getId());
			}
		});
		
		fourthItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgGoodsDetail.class,
						TitleAct.class, "mid", items.get(3).getId());
			}
		});
	}

	/**
	 * Same format as fillFirst, written to the second cell: an empty name clears the text, and
	 * whatever getPrice returns is placed between ￥ and 元.
	 */
	public void fillSecond(GoodsSummary item) {
		secondImage.setObj(item.getImage());
		if (!TextUtils.isEmpty(item.getName())) {
			secondName.setText(item.getName());
		} else {
			secondName.setText("");
		}
		secondViews.setText("浏览: " + item.getViewCount());
		secondPrice.setText("￥" + item.getPrice() + "元");
	}

	/**
	 * Fills the third cell the same way; it leaves the divider alone, since bindList sets its
	 * visibility.
	 */
	public void fillThird(GoodsSummary item) {
		thirdImage.setObj(item.getImage());
		if (!TextUtils.isEmpty(item.getName())) {
			thirdName.setText(item.getName());
		} else {
			thirdName.setText("");
		}
		thirdViews.setText("浏览: " + item.getViewCount());
		thirdPrice.setText("￥" + item.getPrice() + "元");
	}

	/**
	 * Fills the fourth cell the same way; it is reached only from the size-four case of bindList.
	 */
	public void fillFourth(GoodsSummary item) {
		fourthImage.setObj(item.getImage());
		if (!TextUtils.isEmpty(item.getName())) {
			fourthName.setText(item.getName());
		} else {
			fourthName.setText("");
		}
		fourthViews.setText("浏览: " + item.getViewCount());
		fourthPrice.setText("￥" + item.getPrice() + "元");
	}
}
