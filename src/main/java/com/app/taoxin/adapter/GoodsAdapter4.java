/*
 * Binds MMiniGoods items into a RecyclerView as an image, a title, a struck-through old price and
 * the current price. The adapter itself is the click listener on every row. Each row's view tag
 * holds its position from the last bind, and onClick hands the view and that position to the
 * registered OnItemClickListener. TypeAdapter reuses the same listener interface.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter4 extends RecyclerView.Adapter<GoodsAdapter4.GoodsViewHolder> implements View.OnClickListener {

    /**
     * Holds the list passed to the constructor; getItemCount and binding read it directly.
     */
    private List<MMiniGoods> goods = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public GoodsAdapter4(Context context, List<MMiniGoods> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        bindGoodsHolder(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindGoodsHolder(GoodsViewHolder holder, int position) {
        MMiniGoods item = goods.get(position);

        // Stores the position for onClick; it matches the item only until items move without a
        // rebind.
        holder.itemView.setTag(position);

        // A null item leaves the holder's views as the last bind set them.
        if (item != null) {
            holder.image.setObj(item.logo);
            holder.title.setText(item.title);
            holder.oldPrice.setText("￥" + item.oldPrice);
            // OR-ing keeps the existing paint flags and adds strikethrough, so setting it again on
            // a recycled row changes nothing.
            holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both prices are "￥" followed by the field's string form; for example, a price of
            // 12.5 shows as ￥12.5.
            holder.price.setText("￥" + item.price);
        }

    }

    public GoodsViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(2130969416, parent, false);
        // One listener serves every row; onClick tells rows apart by the tag set in
        // bindGoodsHolder.
        v.setOnClickListener(this);
        return new GoodsViewHolder(v);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Unboxes the Integer tag stored by bindGoodsHolder. A click does nothing when no
            // listener is registered.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        private MImageView image;
        private TextView title;
        private TextView oldPrice;
        private TextView price;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            image = (MImageView) itemView.findViewById(R.id.miv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            oldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            price = (TextView) itemView.findViewById(R.id.tv_price);
        }

    }

    /**
     * Callback for row taps, given the tapped view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
