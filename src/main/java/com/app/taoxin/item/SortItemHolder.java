/*
 * Binds one ClassifyItem to a row in the store category or sort list. The two static
 * FrgStoreFenleiSort entries FenLei and PaiXu are matched with equals and get a distinct color and
 * background. An item's type decides whether its icon comes from a local drawable or from an image
 * URL.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgStoreFenleiSort;
import com.app.taoxin.model.ClassifyItem;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class SortItemHolder extends BaseHolder {

	public LinearLayout container;

	public TextView nameText;

	public MImageView logo;
	public ImageView icon;

	public SortItemHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		this.initialize();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup vg) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_store_sort, null);
		v.setTag(new SortItemHolder(v));
		return v;
	}

	private void initialize() {
		rootView.setTag(this);
		findViews();
	}

	private void findViews() {

		icon = (ImageView) rootView.findViewById(R.id.iv_select);
		logo = (MImageView) rootView.findViewById(R.id.iv_logo);
		nameText = (TextView) rootView.findViewById(R.id.tv_name);
		container = (LinearLayout) rootView.findViewById(R.id.ll_container);
	}

	public void bind(ClassifyItem item) {
	    // FenLei and PaiXu get color _A, and every other item gets _E11.
	    this.nameText.setTextColor((!item.equals(FrgStoreFenleiSort.FenLei) && !item.equals(FrgStoreFenleiSort.PaiXu))?context.getResources().getColor(R.color._E11):context.getResources().getColor(com.daltetia.ouyu.R.color._A));
	    // A resource of 0 clears the circle background, so a recycled row does not keep the
	    // highlight.
	    this.container.setBackgroundResource(((item.equals(FrgStoreFenleiSort.FenLei) || item.equals(FrgStoreFenleiSort.PaiXu))?R.drawable.ic_shape_circle2:0));
        // Opaque white for the two special entries and transparent (0) for the rest.
        this.rootView.setBackgroundColor(((item.equals(FrgStoreFenleiSort.FenLei) || item.equals(FrgStoreFenleiSort.PaiXu))?0xffffffff:0));
        if (item.getType() == 0) {
            // Clearing the object first keeps a URL left over from a recycled row from replacing
            // the local drawable.
            this.logo.setObj(null);
            this.logo.setImageResource(item.getImageRes());
        } else {
            // The placeholder is set first and stays visible until the URL image replaces it.
            this.logo.setImageResource(R.drawable.store_defult);
            this.logo.setObj(item.getImageUrl());
        }
        nameText.setText(item.getTitle());
	}


}
