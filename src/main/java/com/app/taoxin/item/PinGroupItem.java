package com.app.taoxin.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.act.ActClCanyupintuan;
import com.daltetia.common.proto.MV2PinGroup;

/**
 * One open group of a group-buy goods (leader, places left, end time); "去拼单" opens the join screen
 * ActClCanyupintuan with the group as extra "info". Used by the list, card and row group adapters.
 */
public class PinGroupItem extends BaseHolder {
    public TextView nameView, remainView;
    public Button joinButton;

    public PinGroupItem(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        nameView = (TextView) rootView.findViewById(R.id.pin_group_name);
        remainView = (TextView) rootView.findViewById(R.id.pin_group_remain);
        joinButton = (Button) rootView.findViewById(R.id.pin_group_join);
        rootView.setTag(this);
    }

    public static View create(Context context, ViewGroup parent) {
        return new PinGroupItem(LayoutInflater.from(context).inflate(R.layout.pin_group_item, parent, false)).rootView;
    }

    public void bind(final MV2PinGroup group) {
        nameView.setText(group.name);
        remainView.setText("还差" + group.remain + "人，" + group.endtime + "后结束");
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActClCanyupintuan.class);
                intent.putExtra("info", group);
                context.startActivity(intent);
            }
        });
    }
}
