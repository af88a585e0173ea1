package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponLogHolder;
import com.mdx.framework.adapter.c_2;
import com.daltetia.common.proto.MUserInviteCouponLog;

import java.util.List;

/**
 * Shows each MUserInviteCouponLog entry in a CouponLogHolder row. All positions use the same
 * layout.
 */
public class InviteCouponLogAdapter extends c_2<MUserInviteCouponLog> {
	public InviteCouponLogAdapter(Context context, List<MUserInviteCouponLog> binder) {
		super(context, binder);
	}

	@Override
	public View a(int position, View convertView, ViewGroup parent) {
		MUserInviteCouponLog item = this.c(position);
		
		if (convertView == null) {
			convertView = CouponLogHolder.create(this.e(), parent);
		}
		// The cast needs the reused view's tag to be a CouponLogHolder. A view from another holder
		// type would fail here.
		CouponLogHolder holder = (CouponLogHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
