/*
 * Shows one filter section, a title over a grid of options, and turns taps in the grid into
 * toggles of the filter choices kept in static fields of FrgPuhuiStoreFenleiSort. A holder wraps
 * an inflated row view, finds its two child views and stores itself as the view's tag. bind then
 * fills both views from a Section and wires the click handler. The section name picks what a tap
 * changes: a single slot for names containing "配送" or "优惠", or a collection that can hold several
 * choices for "服务".
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.taoxin.adapter.BrandModelAdapter;
import com.app.taoxin.item.BaseHolder;
import com.app.taoxin.model.Section;
import com.app.taoxin.view.MyGridViews;
import com.daltetia.ouyu.R;

public class FilterGroupHolder extends BaseHolder {

    public TextView title;
    public MyGridViews gridView;

    /**
     * rootView and context must be set before initHolder, because findViews looks up children
     * through rootView.
     */
    public FilterGroupHolder(View itemView) {
        this.rootView = itemView;
        this.context = this.rootView.getContext();
        initHolder();
    }

    @SuppressLint({"InflateParams", "InflateParams"})
    public static View inflate2(Context context, ViewGroup parent) {
        // Inflated with a null parent, so the root's own layout params are not applied against any
        // container.
        View view = LayoutInflater.from(context).inflate(
                2130969225, null);
        view.setTag(new FilterGroupHolder(view));
        return view;
    }

    private void initHolder() {
        this.rootView.setTag(this);
        findViews();

    }

    private void findViews() {
        title = (TextView) this.rootView.findViewById(R.id.tv_title);
        gridView = (MyGridViews) this.rootView.findViewById(2131757601);
    }

    /**
     * Each call builds a new BrandModelAdapter over the section's items and replaces the click
     * listener, so a reused holder reflects only the latest section.
     */
    public void bind(final Section section) {
        title.setText(section.getName());
        gridView.setAdapter(new BrandModelAdapter(context, section.getItems()));
        gridView.setOnItemClickListener((parent, view, position, id) -> onFilterItemClick(section, parent, view, position, id));
    }
   /**
    * Example: tapping the item already stored in PeiSong sets it back to null, and tapping any
    * other item replaces it, so at most one such choice is held. Service items are added or
    * removed one by one, so several can be active. The name checks run in order with contains, and
    * a name matching none of them changes nothing but still refreshes the grid.
    */
   static void onFilterItemClick(final Section section, AdapterView<?> parent, View view, int position, long id) {
        if (section.getName().contains("配送")) {
            if (section.getItems().get(position).equals(FrgPuhuiStoreFenleiSort.PeiSong)) {
                FrgPuhuiStoreFenleiSort.PeiSong = null;
            } else {
                FrgPuhuiStoreFenleiSort.PeiSong = section.getItems().get(position);
            }
        } else if (section.getName().contains("优惠")) {
            if (section.getItems().get(position).equals(FrgPuhuiStoreFenleiSort.YouHui)) {
                FrgPuhuiStoreFenleiSort.YouHui = null;
            } else {
                FrgPuhuiStoreFenleiSort.YouHui = section.getItems().get(position);
            }
        } else if (section.getName().contains("服务")) {
            if (FrgPuhuiStoreFenleiSort.FuWu.contains(section.getItems().get(position))) {
                FrgPuhuiStoreFenleiSort.FuWu.remove(section.getItems().get(position));
            } else {
                FrgPuhuiStoreFenleiSort.FuWu.add(section.getItems().get(position));
            }

        }
        ((BrandModelAdapter) parent.getAdapter()).notifyDataChanged();
    }

}
