/*
 * Builds one row of a seat picker: a category name above a grid of seat cells, each an inflated
 * and bound SeatItem view. bindSeats adds one new cell per seat, so it suits a freshly created
 * row. refreshSeats rebinds the cells already in the grid by position. It therefore needs the seat
 * list to be at least as long as the grid's child count. The selected id passes through to every
 * cell to decide its highlight.
 */
package com.daltetia.shoppingcar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MShopGoodsSeatCate;
import com.daltetia.shoppingcar.R;
import com.daltetia.psocial.view.FixGridLayout;

public class SeatCateItem extends BaseViewHolder {
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xuanzuo, null);
        SeatCateItem holder = new SeatCateItem(view);
        view.setTag(holder);
        return view;
    }

    TextView typeView;
    FixGridLayout seatGrid;
    View seatView;

    public SeatCateItem(View itemView) {
        super();
        this.itemView = itemView;
        context = this.itemView.getContext();
        initViews();
    }

    private void initViews() {
        itemView.setTag(this);
        typeView = (TextView) itemView.findViewById(R.id.mTextView_type);
        seatGrid = (FixGridLayout) itemView.findViewById(R.id.mFixGridLayout);
        // Column spacing comes from a dimension resource, truncated to whole pixels.
        seatGrid.setDividerCol((int) (context.getResources().getDimension(R.dimen.j15dp)));
    }

    public void bindSeats(MShopGoodsSeatCate seatcate, String selected) {
        typeView.setText(seatcate.name);
        for (int i = 0; i < seatcate.seat.size(); i++) {
            seatView = SeatItem.create(context, null);
            ((SeatItem) (seatView.getTag())).bind(seatcate.seat.get(i), selected);
            seatGrid.addView(seatView);
        }
    }

    public void refreshSeats(MShopGoodsSeatCate seatcate, String selected) {
        typeView.setText(seatcate.name);
        // Cell i is rebound to seat i, so the seat order must match the order bindSeats used.
        for (int i = 0; i < seatGrid.getChildCount(); i++) {
            seatView = SeatItem.create(context, null);
            ((SeatItem) (seatGrid.getChildAt(i).getTag())).bind(seatcate.seat.get(i), selected);
        }
    }
}
