/*
 * Supplies rows for MUserInviteCouponLog entries, each drawn by a CouponLogHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponLogHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUserInviteCouponLog;

import java.util.List;

public class InviteCouponLogAdapter extends ArrayItemAdapter<MUserInviteCouponLog> {
	public InviteCouponLogAdapter(Context context, List<MUserInviteCouponLog> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MUserInviteCouponLog item = this.getItemAt(position);
		
		// A row is built only when no recycled one is available, and the holder stored in its tag
		// is then filled with the log entry at this position.
		if (convertView == null) {
			convertView = CouponLogHolder.create(this.getContext(), parent);
		}
		CouponLogHolder holder = (CouponLogHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
