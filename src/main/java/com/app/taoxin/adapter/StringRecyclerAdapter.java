/*
 * Shows a list of image strings in a RecyclerView, with each row an MImageView set from its
 * string. Items are appended with addItems or emptied with clear, each followed by a full refresh,
 * and a click listener, when set, receives the row's current adapter position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class StringRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;
    private GoodsAdapter4.OnItemClickListener listener;
    private int selected = 0;

    /**
     * Leaves context and items at null; the Context constructor is the one that creates the list
     * used by getItemCount, addItems and clear.
     */
    public StringRecyclerAdapter() {
    }

    public StringRecyclerAdapter(Context context) {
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
        bindView((StringHolder) viewHolder, position);
    }


    public void bindView(final StringHolder holder, int position) {
        holder.image.setObj(items.get(position));


        // Attached only when a listener exists at bind time; a listener set later takes effect as
        // rows are rebound.
        if(listener!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects moves since binding; it
                    // is NO_POSITION (-1) once the holder has left the adapter.
                    int pos=holder.getAdapterPosition();
                    listener.onItemClick(view,pos);
                }
            });
        }

    }


    public void setOnItemClickListener(GoodsAdapter4.OnItemClickListener listener){
        this.listener= listener;
    }

    public void addItems(List<String> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public StringHolder createHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context, taking layout params from the parent without adding
        // the view to it, since attachToRoot is false.
        return new StringHolder(LayoutInflater.from(context).inflate(2130969404, viewGroup, false));
  }

    public void setSelected(int position) {
        // Skips the full refresh when the index is already the selected one.
        if (position != selected) {
            this.selected = position;
            notifyDataSetChanged();
        }
    }

    public void clear(){
        this.items.clear();
        notifyDataSetChanged();
    }



    class StringHolder extends RecyclerView.ViewHolder {
        public MImageView image;

        public StringHolder(View view) {
            super(view);
            image = (MImageView)view.findViewById(R.id.miv_img);
        }

    }



}
