/*
 * Inflates a banner list row, keeps a holder for its image view, and binds an image source whose
 * click posts a message through the framework executor. create inflates the layout and attaches
 * the holder as the view tag, and bind is then called for each row.
 */
package com.daltetia.ouyu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.MImageView;
import com.daltetia.ouyu.R;

public class BannerHolder extends BaseHolder {

    public MImageView image;

    public BannerHolder(View view) {
        itemView = view;
        context = itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_ouyu_banner, null);
        // Adapters read the holder back with getTag() when the view is reused.
        view.setTag(new BannerHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        image = (MImageView) itemView.findViewById(R.id.itembanner_mimg);
    }

    public void bind(String shareAction) {
        image.setObj(shareAction);
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every click posts to "ActOuyuinfovp" with code 1000 and an empty payload. The
                // shareAction string only feeds the image and is not part of the message.
                FrameworkInit.executor.send("ActOuyuinfovp", 1000, "");
            }
        });
    }
}
