/*
 * Shows a RecyclerView of type labels with one highlighted selection. addItems and clear change
 * the list, and setSelectedIndex moves the highlight and redraws. Each row colors its label and
 * indicator: the selected position uses the same orange for both, and the others get white text
 * with a dark indicator. Taps go to a GoodsAdapter4.OnItemClickListener with the holder's current
 * adapter position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {

    private Context context;
    private List<String> items = null;
    private GoodsAdapter4.OnItemClickListener clickListener;

    /**
     * Starts at 0, so the first label is highlighted before any selection is set.
     */
    private int selectedIndex = 0;


    public TypeAdapter() {

    }

    public TypeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        bindTypeHolder(holder, position);
    }

    public void bindTypeHolder(final TypeViewHolder holder, int position) {
        holder.label.setText(items.get(position));
        // Read at bind time, so the listener must be set before rows are bound; rows bound earlier
        // get no click handling until they are rebound.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of the one captured at bind, so it
                    // stays correct after items shift without a rebind.
                    int position = holder.getAdapterPosition();
                    clickListener.onItemClick(v, position);
                }
            });
        }

        // Both branches set both colors, so a recycled row loses any old highlight.
        if ( position == selectedIndex ) {
            holder.label.setTextColor(Color.parseColor("#EA5503"));
            holder.indicator.setBackgroundColor(Color.parseColor("#EA5503"));
        } else {
            holder.label.setTextColor(Color.parseColor("#ffffff"));
            holder.indicator.setBackgroundColor(Color.parseColor("#201C21"));
        }

    }

    public void setOnItemClickListener(GoodsAdapter4.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void addItems(List<String> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public TypeViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the context kept by the constructor.
        return new TypeViewHolder(LayoutInflater.from(context).inflate(
                2130969538, parent, false));
    }

    public void setSelectedIndex(int selectedIndex) {
        // Skips the redraw when the index is unchanged.
        if ( this.selectedIndex != selectedIndex ) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public TextView indicator;

        public TypeViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_type);
            indicator = (TextView) itemView.findViewById(R.id.tv_indicator);
        }
    }

}
