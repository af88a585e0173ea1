package com.app.taoxin.frg;

import android.view.View;
import android.widget.AdapterView;

/**
 * Adapter item clicks go to onSearchItemClick with all four arguments, in the order the adapter
 * view supplies them.
 */
final class LocationAddressItemClickListener
        implements AdapterView.OnItemClickListener {
    private final FrgLocationAddress address;

    private LocationAddressItemClickListener(FrgLocationAddress frgLocationAddress) {
        address = frgLocationAddress;
    }

    public static AdapterView.OnItemClickListener create(FrgLocationAddress address) {
        return new LocationAddressItemClickListener(address);
    }

    /**
     * position is the item's index in the adapter and id its row id.
     */
    @Override
    public void onItemClick(AdapterView view, View item, int position, long id) {
        address.onSearchItemClick(view, item, position, id);
    }
}
