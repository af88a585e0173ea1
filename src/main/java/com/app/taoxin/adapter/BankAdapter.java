/*
 * Lists MBank entries and marks one of them as selected. selectedPosition drives both the
 * highlight given to each BankHolder and the item returned by getSelectedBank. setSelectedPosition
 * redraws the list so the highlight moves at once.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.BankHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MBank;

import java.util.List;

public class BankAdapter extends ArrayItemAdapter<MBank> {
	/**
	 * -1 means no row is selected, so no row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	public BankAdapter(Context context, List<MBank> binder) {
		super(context, binder);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MBank item = this.getItemAt(position);
		if (convertView == null) {
			convertView = BankHolder.create(this.getContext(), parent);
		}
		BankHolder holder = (BankHolder) convertView.getTag();
		// The selected flag is set on every bind, so a recycled row that was highlighted is
		// cleared when it is reused for another position.
		holder.setSelected(selectedPosition == position);
		holder.bind(item);
		return convertView;
	}
	
	public void setSelectedPosition(int pos){
		selectedPosition = pos;
		notifyDataChanged();
	}
	
	/**
	 * Returns the item at selectedPosition, so a row should be selected first, because the
	 * starting value -1 is not an item index.
	 */
	public MBank getSelectedBank(){
		return getItemAt(selectedPosition);
	}

}
