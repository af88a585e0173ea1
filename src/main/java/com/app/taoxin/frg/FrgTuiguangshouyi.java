/*
 * Shows an income log in a paged list and a summary text that is updated by broadcast. loaddata()
 * points the list at a MyIncomeLogApi request, with MoneyIncomeSource turning rows into items, and
 * reloads it. It then registers a receiver for the "SHOUYI" action, whose "what" extra becomes the
 * summary text. The receiver is unregistered in onDestroy(), so it lives as long as the fragment.
 */
package com.app.taoxin.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.app.taoxin.provider.MoneyIncomeSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.MyIncomeLogApi;
import com.daltetia.ouyulib.R;

public class FrgTuiguangshouyi extends BaseFrg {
    public Headlayout head;
    public TextView tv_shouyi;
    public MPageListView mMPageListView;

    private void getMyIncomeLog() {
        MyIncomeLogApi api= ProtoFactory.createMyIncomeLogApi();
        // The request goes out with its default parameters; the list drives loading through
        // setApiUpdate.
        api.withDefaults();
        mMPageListView.setApiUpdate(api);
        mMPageListView.setDataFormat(new MoneyIncomeSource());
        mMPageListView.reload();
    }
    private void initView() {
        head= (Headlayout) findViewById(R.id.head);
        tv_shouyi= (TextView) findViewById(2131757157);
        mMPageListView=(MPageListView)findViewById(2131755285);
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969075);
        initView();
        loaddata();
    }

    public void loaddata() {
        getMyIncomeLog();
        // Paired with the single unregisterReceiver call in onDestroy(); create() calls loaddata()
        // once, so there is one registration to undo.
        getContext().registerReceiver(getshouyi, new IntentFilter("SHOUYI"));
    }

    private BroadcastReceiver getshouyi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only "SHOUYI", so this check passes for every delivered intent; a
            // missing "what" extra leaves the text empty.
            if (intent.getAction().equals("SHOUYI")) {
                tv_shouyi.setText(intent.getStringExtra("what"));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Balances the registration in loaddata(); unregistering a receiver that was never
        // registered throws, so loaddata() must have run first.
        getContext().unregisterReceiver(getshouyi);
        super.onDestroy();
    }

    @Override
    public void setActionBar(ActionBar bar, Context context) {
        // This local Headlayout is separate from the head field looked up from the layout.
        Headlayout head = new Headlayout(getContext());
        bar.addView(head);
        head.bindBackListener(getActivity());
        head.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        head.setTitle("推广收益");
    }
}
