/*
 * Shows a weitao post's image URLs as ImageHolder cells. Each click goes through an
 * ItemClickListener back to openItem, which opens either the post's detail page or a photo viewer,
 * depending on the post's type.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgHuodongDetail;
import com.app.taoxin.item.ImageHolder;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MWeitao;

import java.util.List;

public class ActivityImageAdapter extends ArrayItemAdapter<String> {
    public ActivityImageAdapter(Context context, List<String> items, MWeitao mWeitao) {
        super(context, items);
        this.weitao = mWeitao;
    }

    /**
     * The post these images belong to; it is read on every click, so it must be set before any
     * cell is tapped.
     */
    MWeitao weitao;

    /**
     * Types 1 and 2 open FrgHuodongDetail with the post id, whichever image was tapped; any other
     * type opens PhotoShow over all the URLs, starting at s.
     */
    void openItem(String s, View v) {
        if (weitao.type == 1 || weitao.type == 2) {
            ActivityLauncher.startActivity(getContext(), FrgHuodongDetail.class,TitleAct.class,"id",weitao.id);
        } else {
            PhotoShow show =     new PhotoShow(getContext(),getItems(),s);
            show.show();
        }
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final String item = getItemAt(i);
        if (view == null) {
            view = ImageHolder.create(getContext(), viewGroup);
        }
        ImageHolder d = (ImageHolder) view.getTag();
        d.setImageUrl(item);
        view.setOnClickListener(com.app.taoxin.adapter. ItemClickListener.create(this, item));
        return view;
    }

}
