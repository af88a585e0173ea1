/*
 * Renders one seat as a text cell whose color and enabled state follow availability and the
 * current selection. A tap sends the bound seat to the FrgXuanZuo receiver with code 0. The click
 * listener reads the seat field when the tap happens, so rebinding the cell changes what a later
 * tap sends.
 */
package com.daltetia.shoppingcar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.daltetia.common.proto.MShopGoodsSeat;
import com.daltetia.shoppingcar.R;

public class SeatItem extends BaseViewHolder {
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xuanzuo_zi, null);
        SeatItem holder = new SeatItem(view);
        view.setTag(holder);
        return view;
    }

    TextView seatText;
    MShopGoodsSeat seat;

    public SeatItem(View itemView) {
        super();
        this.itemView = itemView;
        context = this.itemView.getContext();
        initViews();
    }

    private void initViews() {
        itemView.setTag(this);
        seatText = (TextView) itemView.findViewById(R.id.mTextView_zi);
        seatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FrameworkInit.executor.send("FrgXuanZuo", 0, seat);
            }

        });
    }

    /**
     * A seat with isExist equal to 1 is enabled: it shows white text on color A when its id equals
     * selected, and black on transparent otherwise. Any other isExist value disables the cell and
     * greys its text, and a disabled view delivers no clicks. For example, selected "3" with a
     * seat whose id is "3" and isExist is 1 gives the highlighted style. selected must not be
     * null, since equals is called on it.
     */
    public void bind(MShopGoodsSeat seat, String selected) {
        this.seat = seat;
        seatText.setText(seat.name);
        if (seat.isExist.intValue() == 1) {
            seatText.setEnabled(true);
            if (selected.equals(seat.id)) {
                seatText.setTextColor(context.getResources().getColor(R.color.white));
                seatText.setBackgroundColor(context.getResources().getColor(R.color.A));
            } else {
                seatText.setTextColor(context.getResources().getColor(R.color.black));
                seatText.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        } else {
            seatText.setEnabled(false);
            seatText.setTextColor(context.getResources().getColor(R.color.gray));
            seatText.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }
}
