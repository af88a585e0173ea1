/*
 * Shows date applicants under a fixed header row.
 */
package com.daltetia.social.yuehui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SSocialDateApply;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.holder.UserApplyHolder;

import java.util.List;

/**
 * Position 0 is always the header, and item positions are shifted by one. With three applicants,
 * getCount is 4, and position 3 shows item 2.
 */
public class DateApplyAdapter extends ArrayItemAdapter<SSocialDateApply>{

    public DateApplyAdapter(Context context, List<SSocialDateApply> itemList) {
        super(context, itemList);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        // A new header TextView is built on every call and never reused. Its padding values are
        // raw pixels.
        if(position ==0){
            TextView view = new TextView(getContext());
            view.setTextColor(getContext().getResources().getColor(R.color.E4));
            view.setPadding(30, 10, 0, 10);
            view.setTextSize(14);
            view.setText("最近看过的人");
            return view;
        }
        SSocialDateApply item = getItemAt(position-1);
        // The header's TextView may come back as convertView without a holder tag, so a fresh
        // holder view is made unless the tag is a UserApplyHolder.
        if (convertView == null || !(convertView.getTag() instanceof UserApplyHolder)) {
            convertView = UserApplyHolder.create(getContext(),parent);

        }
        UserApplyHolder holder = (UserApplyHolder)convertView.getTag();
        holder.bind(item);
        return convertView;
    }

    @Override
    public int getCount() {
        // The extra 1 makes room for the header, so an empty list still shows one row.
        return super.getCount()+1;
    }
}
