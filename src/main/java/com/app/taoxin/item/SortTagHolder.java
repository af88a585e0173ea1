/*
 * Shows one filter option as a text tag and colors it by whether it is currently chosen. An option
 * counts as chosen if it equals the delivery or discount choice, or is in the service collection,
 * of either FrgStoreFenleiSort or FrgPuhuiStoreFenleiSort. Chosen tags get one color and all
 * others another, set on every bind so recycled tags are recolored.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgPuhuiStoreFenleiSort;
import com.app.taoxin.frg.FrgStoreFenleiSort;
import com.app.taoxin.model.FilterOption;
import com.daltetia.psocial.R;

public class SortTagHolder extends BaseHolder {

	public TextView contentView;

	public SortTagHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				2130969226, null);
		view.setTag(new SortTagHolder(view));
		return view;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		contentView = (TextView) rootView.findViewById(R.id.tv_content);
	}

	public void bind(FilterOption option) {
		contentView.setText(option.getName());
		// option is the receiver of equals, so a null static selection simply fails to match.
		if (option.equals(FrgStoreFenleiSort.PeiSong)
				|| option.equals(FrgStoreFenleiSort.YouHui)
				|| FrgStoreFenleiSort.FuWu.contains(option)
				||option.equals(FrgPuhuiStoreFenleiSort.PeiSong)
				|| option.equals(FrgPuhuiStoreFenleiSort.YouHui)
				|| FrgPuhuiStoreFenleiSort.FuWu.contains(option)) {
			contentView.setTextColor(context.getResources().getColor(com.daltetia.ouyu.R.color._A));
		} else {
			contentView.setTextColor(context.getResources().getColor(R.color._E8));
		}
	}
}
