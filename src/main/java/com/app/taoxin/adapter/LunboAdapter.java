/*
 * Displays the img of each MShareRedpacketLunBo in an MImageView, one image per position, with no
 * click handling.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MShareRedpacketLunBo;

import java.util.List;

public class LunboAdapter extends ArrayItemAdapter<MShareRedpacketLunBo> {

    public LunboAdapter(Context _context, List<MShareRedpacketLunBo> models) {
        super(_context, models);
    }


    /**
     * Overrides getView itself rather than createItemView, and uses no holder. The inflated view is the image.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The layout is inflated with a null parent, so its root layout parameters are not taken
        // from viewGroup.
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_mimage, null);
        // The cast assumes the layout's root is an MImageView, which any view reused from this
        // adapter also is.
        MImageView imageView = (MImageView) view;
        imageView.setObj(getItemAt(i).img);
        return view;
    }
}
