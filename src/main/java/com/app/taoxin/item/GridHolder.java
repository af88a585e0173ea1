/*
 * Lays catalog entries out as a wide grid of two rows. bind works out the column count from the
 * list size and gives every column one fifth of the screen width. It then fills the grid through
 * an adapter over the same list. Tapping a cell looks up the entry at that position and passes its
 * sort order, image URL and title (twice) to the item click router.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.taoxin.adapter.EntryAdapter;
import com.app.taoxin.model.CatalogItem;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.util.DeviceInfo;

import java.util.List;

/**
 * 九宫格Holder
 */
@SuppressWarnings("unused")
public class GridHolder extends BaseHolder {
    public MyGridViews gridView;
    /**
     * Width of one grid cell in pixels; it is recomputed from the screen width on every bind.
     */
    int columnWidth = 0;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(2130969438, null);
        rootView.setTag(new GridHolder(rootView));
        return rootView;
    }

    public GridHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    final void onGridItemClick(List<CatalogItem> goodses, AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into the bound list, so the adapter must show the entries in
        // list order.
        ItemClickRouter.openPage(context,  goodses.get(position).getSortOrder(),goodses.get(position).getImageUrl(),goodses.get(position).getTitle(),goodses.get(position).getTitle());
    }

    private void bindViews() {
        gridView = (MyGridViews) rootView.findViewById(2131757951);
    }

    public void bind(final List<CatalogItem> goodses) {
        int columns;
        //按两行排列计算列数
        if (goodses.size() % 2 == 0) {
            columns = goodses.size() / 2;
        } else {
            columns = goodses.size() / 2 + 1;
        }
        //设置单位宽度
        columnWidth = (DeviceInfo.getScreenWidth()) / 5;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // With fewer than ten entries the grid still gets five columns, about one screen wide. For
        // example, 14 entries on a 1080-px screen give 7 columns of 216 px, 1512 px in all.
        params.width = columnWidth * Math.max(columns, 5);
        gridView.setLayoutParams(params);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // The column count must match the width set above, or the stretch mode would spread cells
        // unevenly.
        gridView.setNumColumns(Math.max(columns, 5));
        gridView.setColumnWidth(columnWidth);
        EntryAdapter adapter = new EntryAdapter(context,goodses);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onGridItemClick(goodses, parent, view, position, id);
            }
        });

    }

}
