/*
 * Shows a header with the current and total credit counts from the extras, above a paged list of
 * credit log entries, filtered by the "type" extra when it is set.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.provider.CreditLogProvider;
import com.daltetia.fx.proto.ProtoFactory;
import com.mdx.framework.widget.MPageListView;

/**
 * Credit log ("积分日志"): the user's credits now and in total (extras "now", "totle") over the list of credit
 * entries (MCreditLogList) of extra "type" (1 income, 2 spending; 0 or absent: all).
 */
public class FrgJiFenRiZhi extends BaseFrg {
    public TextView tv_credit;
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tv_credit = new TextView(getContext());
        tv_credit.setPadding(24, 24, 24, 24);
        // If either extra is absent, string concatenation prints "null" in its place.
        tv_credit.setText("当前积分 " + getActivity().getIntent().getStringExtra("now")
                + "    累计积分 " + getActivity().getIntent().getStringExtra("totle"));
        root.addView(tv_credit);
        mMPageListView = new MPageListView(getContext());
        // A height of 0 with weight 1 makes the list fill the space left below the header.
        root.addView(mMPageListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        mMPageListView.setDataFormat(new CreditLogProvider());
        int type = getActivity().getIntent().getIntExtra("type", 0);
        // A type of 0 becomes null, so no filter is sent; for example, a type of 2 is sent as 2.0.
        mMPageListView.setApiUpdate(ProtoFactory.createCreditLogList().setType(type == 0 ? null : Double.valueOf(type)));
        mMPageListView.reload();
    }
}
