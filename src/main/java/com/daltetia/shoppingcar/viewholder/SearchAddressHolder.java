/*
 * Holds the title and address views of one search result row and fills them from a PoiItem. The
 * holder is kept as the view's tag so it can be found again when the view is reused.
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

public class SearchAddressHolder extends BaseHolder {

    public TextView title;
    public TextView address;


    @SuppressLint("InflateParams")
    public static View inflate(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_search, null);
        // The constructor has already set this tag, so this call only repeats it.
        SearchAddressHolder holder = new SearchAddressHolder(view);
        view.setTag(holder);
        return view;
    }

    public SearchAddressHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        init();
    }

    private void init() {
        itemView.setTag(this);
        findViews();
    }

    private void findViews() {
        title = (TextView) itemView.findViewById(R.id.tv_title);
        address = (TextView) itemView.findViewById(R.id.tv_address);
    }

    public void bind(PoiItem poiItem) {
        title.setText(poiItem.getTitle());
        // The title is shown as it is, while the address joins the four name parts with no
        // separator.
        address.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());

    }
}
