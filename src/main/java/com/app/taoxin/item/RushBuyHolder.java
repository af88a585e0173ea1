/*
 * Builds the flash-sale strip: a header that opens FrgQiangGouNew, a countdown view and a
 * horizontal RecyclerView of goods. Building the views also starts the home quick-goods request,
 * so every new holder sends one. Its result arrives in MShouYeQuickGoodsList, which starts the
 * countdown from the returned time and installs a GoodsAdapter4 for the returned list. Until that
 * result succeeds, the list stays empty and the countdown is not started.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.taoxin.adapter.GoodsAdapter4;
import com.app.taoxin.frg.FrgQiangGouNew;
import com.app.taoxin.view.RushBuyCountDownTimerView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class RushBuyHolder extends BaseHolder {
    public RelativeLayout container;
    public RecyclerView recyclerView;
    public RushBuyCountDownTimerView countDownView;

    public RushBuyHolder(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();

        this.bindViews();
    }

    @SuppressLint("InflateParams")
    public static View createView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.quick_pifa, null);
        view.setTag(new RushBuyHolder(view));
        return view;
    }

    private void bindViews() {
        this.rootView.setTag(this);
        this.container = (RelativeLayout) rootView.findViewById(R.id.rushBuyHeader);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // A horizontal layout makes the goods scroll sideways within the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.countDownView = (RushBuyCountDownTimerView) rootView.findViewById(R.id.countDownView);


        this.countDownView.setmOnStopListener(new RushBuyCountDownTimerView.OnStopListener() {
            @Override
            public void onStop() {
            }
        });
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(context, FrgQiangGouNew.class, TitleAct.class);
            }
        });

        // This is issued from the constructor through bindViews, after the views are found,
        // because the handler below writes to countDownView and recyclerView. The string matches
        // the handler's method name, so keep the two in step.
        ProtoFactory.createHomeQuickGoodsListApi().load(context, this, "MShouYeQuickGoodsList");
    }

    public void MShouYeQuickGoodsList(ApiResult result) {
        // A nonzero code or missing data leaves the strip as it was, with no countdown and no
        // adapter.
        if (result.getCode() != 0 || result.getData() == null) return;
        MMiniGoodsList data = (MMiniGoodsList) result.getData();
        // data.time must be a decimal integer string: "3600" gives 3600, and anything else makes
        // Integer.valueOf throw NumberFormatException.
        this.countDownView.startCountDown(Integer.valueOf(data.time));
        GoodsAdapter4 adapter = new GoodsAdapter4(context, data.list);
        this.recyclerView.setAdapter(adapter);
        // Every item, whatever its position, opens the same FrgQiangGouNew screen as the header.
        adapter.setOnItemClickListener(new GoodsAdapter4.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ActivityLauncher.startActivity(context, FrgQiangGouNew.class, TitleAct.class);
            }
        });
    }

    public void onStatusChanged(String status) {

    }
}
