/*
 * Shows MMarketType entries in a RecyclerView with one highlighted row. Items accumulate through
 * addItems and are removed by clear, and each change refreshes every row; setSelected moves the
 * highlight and refreshes only when the index changes. Binding sets the image and name, picks one
 * of two backgrounds by comparing the position with the selection, and attaches the click listener
 * if one is set.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketType;

import java.util.ArrayList;
import java.util.List;

public class MarketTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MMarketType> items = new ArrayList<>();
    private GoodsAdapter4.OnItemClickListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setSelected changes it.
     */
    private int selected = 0;

    public MarketTypeAdapter() {
    }

    public MarketTypeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindView((MarketTypeHolder) viewHolder, position);
    }


    public void bindView(final MarketTypeHolder holder, int position) {
        holder.image.setObj(items.get(position).img);
        holder.nameText.setText(items.get(position).name);


        // The listener is attached only if it was set before binding; setOnItemClickListener does
        // not refresh rows, so rows already bound get no listener until they are rebound.
        if(listener!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than the bound one, so the reported
                    // index stays right after rows move; RecyclerView gives NO_POSITION (-1) once
                    // the holder has left the adapter.
                    int pos=holder.getAdapterPosition();
                    listener.onItemClick(view,pos);
                }
            });
        }

        if (position == selected) {
            holder.container.setBackgroundResource(2130838200);
        } else {
            holder.container.setBackgroundResource(2130838201);
        }
    }


    public void setOnItemClickListener(GoodsAdapter4.OnItemClickListener listener){
        this.listener= listener;
    }

    public void addItems(List<MMarketType> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public MarketTypeHolder createHolder(ViewGroup viewGroup, int i) {
        // Falls back to the parent's context when the adapter was built without one, as happens
        // with the no-argument constructor.
        return new MarketTypeHolder(LayoutInflater.from(context != null ? context : viewGroup.getContext()).inflate(2130969344, viewGroup, false));
  }

    public void setSelected(int position) {
        if (position != selected) {
            this.selected = position;
            notifyDataSetChanged();
        }
    }

    public void clear(){
        this.items.clear();
        notifyDataSetChanged();
    }



    class MarketTypeHolder extends RecyclerView.ViewHolder {
        private MImageView image;
        private TextView nameText;
        private LinearLayout container;

        public MarketTypeHolder(View view) {
            super(view);
            image = (MImageView)view.findViewById(2131757473);
            nameText = (TextView)view.findViewById(2131756765);
            container=(LinearLayout)view.findViewById(2131757790);
        }

    }



}
