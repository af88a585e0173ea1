/*
 * Holds the views of one location row and fills them from a PoiItem, showing the current marker
 * only on the checked row. inflate builds the row, and the holder is kept as the view's tag, so an
 * adapter can get it back when the view is reused.
 */
package com.daltetia.shoppingcar.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.daltetia.shoppingcar.R;

public class LocationAddressHolder extends BaseHolder {
    public TextView current;
    public TextView title;
    public TextView address;

    /**
     * Only read in bind, so a change shows after the next bind call.
     */
    private boolean checked = false;


    @SuppressLint("InflateParams")
    public static View inflate(Context context, ViewGroup parent) {
        // Inflated with no parent, so the row's layout params are set by the list it is added to.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wm_location_address, null);
        LocationAddressHolder holder = new LocationAddressHolder(view);
        // The constructor has already tagged the view with this holder, so this call repeats it.
        view.setTag(holder);
        return view;
    }

    public LocationAddressHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        init();
    }

    private void init() {
        itemView.setTag(this);
        findViews();
    }

    private void findViews() {
        current = (TextView) itemView.findViewById(R.id.tv_current);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        address = (TextView) itemView.findViewById(R.id.tv_address);
    }

    public void bind(PoiItem poiItem) {
        title.setText(poiItem.getTitle());
        // The four name parts are joined back to back with no separator.
        address.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());

        current.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
