/*
 * Lists MUserInviteCouponInfo entries in InviteCouponHolder rows, each with a countEdit input. A
 * touch listener records which row's input was last released. Every bind clears focus and gives it
 * back only to that row, so after a refresh or scroll the focus stays with the row the user
 * touched and not with whichever recycled view held it.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.InviteCouponHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MUserInviteCouponInfo;

import java.util.List;

public class CouponAdapter4 extends ArrayItemAdapter<MUserInviteCouponInfo> {

    /**
     * Position of the row whose input was last touched; -1 means no row takes focus until the
     * first touch.
     */
    int selectedPosition = -1;

    public CouponAdapter4 (Context context, List<MUserInviteCouponInfo> array) {
        super(context, array);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MUserInviteCouponInfo item = getItemAt(position);
        if (convertView == null) {
            convertView = InviteCouponHolder.create(getContext(), parent);
        }
        InviteCouponHolder holder = (InviteCouponHolder) convertView.getTag();
        holder.bind(item);
        // A new listener on each bind captures the current position, because a recycled row can
        // change position.
        holder.countEdit.setOnTouchListener(new CouponTouchListener(position));

        // 只让最后一次触摸的输入框重新获得焦点
        holder.countEdit.clearFocus();
        if (position == selectedPosition) {
            holder.countEdit.requestFocus();
        }

        return convertView;
    }

    private class CouponTouchListener implements View.OnTouchListener {
        private int position;

        public CouponTouchListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                selectedPosition = position;
            }
            // Returning false leaves the touch unconsumed, so the input still handles it normally
            // and can take focus.
            return false;
        }
    }

}
