/*
 * Displays one entry of a red bonus log. create inflates the row and tags it with a new holder,
 * and findViews resolves three text views by numeric id. bind copies the log's item, amount and
 * creation time into those views.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MRedBonusLog;

/**
 * 红包记录 列表 项
 */
public class RedBonusLogHolder extends BaseHolder {

    public TextView item;
    public TextView amount;
    public TextView createTime;

    public RedBonusLogHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(2130969313, null);
        itemView.setTag(new RedBonusLogHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        item = (TextView) rootView.findViewById(2131757757);
        amount = (TextView) rootView.findViewById(2131757758);
        createTime = (TextView) rootView.findViewById(2131757759);
    }

	public void bind(MRedBonusLog data) {

        item.setText(data.item);
        // Appending an empty string gives setText a String, so the amount shows as its digits. If
        // amount is an int, passing it bare would make TextView treat it as a resource id.
        amount.setText(data.amount+"");
        createTime.setText(data.createTime);
    }
}
