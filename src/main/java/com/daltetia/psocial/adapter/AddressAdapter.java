/*
 * Rows reuse the passed-in view when there is one and inflate item_shejiao_address only for a new
 * row. A tap goes through the framework executor by handler name rather than through a callback
 * held by the adapter.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.handler.FormListener;
import com.daltetia.psocial.R;
import com.daltetia.psocial.view.PostDraft;

import java.util.List;

/**
 * Lists PostDraft entries by getTitle and getAddress. Tapping a row hands that entry to the form
 * registered as FraAddressChooseNew.
 */
public class AddressAdapter extends ArrayItemAdapter<PostDraft> {
    /**
     * Shared by every row and overwritten on each getView call, so they only ever point at the row
     * last drawn.
     */
    private TextView nameView,detailView;
    
    public AddressAdapter(Context context, List<PostDraft> datas) {
        super(context, datas);

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null){
            view= View.inflate(getContext(),R.layout.item_shejiao_address,null);
        }
        nameView= (TextView) view.findViewById(R.id.mTextView_1);
        detailView= (TextView) view.findViewById(R.id.mTextView_2);
        nameView.setText(getItemAt(position).getTitle());
        detailView.setText(getItemAt(position).getAddress());
        view.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // At least one handler must be registered under this name when a row is tapped;
                // only the first one receives the entry, which is read again at tap time from the
                // list position.
                FormListener formListener = FrameworkInit.executor.getHandlers("FraAddressChooseNew").get(0);
                formListener.onMessage(0, getItemAt(position));
            }
        });
        return view;
    }

}
