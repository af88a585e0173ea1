/*
 * Shows one VIP-only activity from an MAct, with an image, a title and a rotated label giving the
 * minimum VIP level. initViews, run by the constructor, caches the three views. bindAct fills
 * them, keeps the item in act, and puts a click listener on the image that opens the VIP detail
 * screen with the activity id under "mid".
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.frg.FrgFxVipDetail;
import com.app.taoxin.view.RotateTextView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MAct;
import com.daltetia.udowsmap.R;

public class VipItemHolder extends BaseHolder {

    public TextView titleText;

    public RotateTextView vipLevelText;

    public MImageView image;

    public MAct act;

    public VipItemHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip, null);
        view.setTag(new VipItemHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        titleText = (TextView) rootView.findViewById(R.id.mTextView);
        // This id resolves through com.daltetia.psocial.R while the layout comes from
        // com.daltetia.udowsmap.R, so item_vip must contain a view with this id.
        vipLevelText = (RotateTextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_jishu);
    }

    public void bindAct(final MAct item) {
        act = item;
        titleText.setText(item.title);
        // The label joins "V", the level and a fixed suffix, so a vip value of 3 gives "V3"
        // followed by the suffix.
        vipLevelText.setText("V" + item.vip + "以上");
        image.setObj(item.logo);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgFxVipDetail.class, TitleAct.class, "mid", item.id);
                // Each tap also stores this item's level in the static AppConfig.vipLevel, so that
                // field holds the level of the last image tapped.
                AppConfig.vipLevel = item.vip;
            }
        });
    }
}
