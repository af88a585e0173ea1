/*
 * Forwards a grid item click to WeitaoHolder.onImageItemClick along with the post and image list
 * captured when the listener was made. WeitaoHolder.bind makes a new listener for each post with
 * images, so the captured values match the images shown in that row.
 */
package com.app.taoxin.item;

import android.view.View;
import android.widget.AdapterView;

import com.daltetia.fx.proto.MWeitao;

import java.util.List;

final class PostItemClickListener implements AdapterView.OnItemClickListener {
    private final WeitaoHolder holder;
    private final MWeitao weitao;
    private final List<String> imgs;

    private PostItemClickListener(WeitaoHolder holder, MWeitao weitao, List<String> imgs) {
        this.holder = holder;
        this.weitao = weitao;
        this.imgs = imgs;
    }

    public static AdapterView.OnItemClickListener of(WeitaoHolder holder, MWeitao weitao, List<String> imgs) {
        return new PostItemClickListener(holder, weitao, imgs);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        holder.onImageItemClick(weitao, imgs, parent, view, position, id);
    }
}
