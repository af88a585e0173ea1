/*
 * Shows a list of dates, one recycled holder view per row.
 */
package com.daltetia.social.yuehui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SSocialDate;
import com.daltetia.social.yuehui.holder.AppointmentPeopleHolder;

import java.util.List;

public class DateItemAdapter extends ArrayItemAdapter<SSocialDate> {

	public DateItemAdapter(Context context, List<SSocialDate> itemList) {
		super(context, itemList);
	}

	@Override
	public View createItemView(int i, View convertView, ViewGroup parent) {
		SSocialDate date = getItemAt(i);
		// A recycled view is reused as it is. The cast below needs its tag to be the
		// AppointmentPeopleHolder that create attached.
		if (convertView == null) {
            convertView = AppointmentPeopleHolder.create(getContext(), parent);
		}
		AppointmentPeopleHolder holder = (AppointmentPeopleHolder) convertView.getTag();
		// Binding every time refreshes a recycled view with the date at the current position.
		holder.bind(date);
		return convertView;
	}

}
