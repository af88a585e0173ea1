/*
 * Binds one photo group row: a type label above a horizontal strip of images. findViews sets up
 * the strip with a StringRecyclerAdapter and a tap handler, and bind sets the label, rebuilds
 * imageUrls from the comma-separated zutu.imgs and reloads the adapter. The tap handler reads the
 * same imageUrls field, so it uses the list from the latest bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.adapter.GoodsAdapter4;
import com.app.taoxin.adapter.StringRecyclerAdapter;
import com.app.taoxin.utils.RecyclerDivider;
import com.mdx.framework.dialog.PhotoShow;
import com.daltetia.fx.proto.MZuTu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZuTuHolder extends BaseHolder {
    public TextView typeView;
    public RecyclerView recyclerView;
    public StringRecyclerAdapter adapter;
    /**
     * Shared between bind, which replaces it, and the tap handler, which opens a photo viewer over
     * it; after a comma split it is a fixed-size list.
     */
    public List<String> imageUrls = new ArrayList<>();

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969403, null);
        view.setTag(new ZuTuHolder(view));
        return view;
    }

    public ZuTuHolder(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        typeView = ((TextView) rootView.findViewById(2131757900));
        recyclerView = (RecyclerView) rootView.findViewById(2131756614);

        // The strip scrolls horizontally in normal order, with a RecyclerDivider between items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new StringRecyclerAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerDivider(context, 0));

        adapter.setOnItemClickListener(new GoodsAdapter4.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap marks the position as selected in the adapter, then shows all URLs in a
                // PhotoShow that starts at the tapped one, so a tap at 1 in "a.jpg,b.jpg" opens at
                // b.jpg.
                adapter.setSelected(position);
                new PhotoShow(context,imageUrls,imageUrls.get(position)).show();
            }
        });
    }


    //绘制页面数据
    public void bind(MZuTu zutu) {
        typeView.setText(zutu.type);

        // imgs is a comma-separated URL string, e.g. "a.jpg,b.jpg" gives two entries. A single URL
        // without a comma replaces the current list with that one entry. A null or empty imgs leaves imageUrls
        // as it was.
        if (!TextUtils.isEmpty(zutu.imgs)) {
            if (zutu.imgs.contains(","))
                imageUrls = Arrays.asList(zutu.imgs.split(","));
            else
                imageUrls = new ArrayList<>(Arrays.asList(zutu.imgs));
        }
        //加入adapter
        adapter.clear();
        // Refilled from imageUrls after the clear above, so the strip matches the list the tap
        // handler reads.
        adapter.addItems(imageUrls);
    }
}
