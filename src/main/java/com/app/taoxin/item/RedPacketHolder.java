/*
 * Renders one system red packet in a list and opens its detail screen on tap. create inflates the
 * row and tags it with a new holder, and findViews resolves the background, icon, store image,
 * name, remark and label views. bind picks the background and icon from a type code, fills in the
 * store data and installs a click listener. That listener captures the packet and the type, and
 * openDetail forwards both to the detail fragment.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgHongbao;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MRedPacket;
import com.daltetia.psocial.R;

/**
 * 系统红包列表Item
 */
public class RedPacketHolder extends com.app.taoxin.item.BaseHolder {

    public RelativeLayout background;

    public TextView remark;

    public TextView storeName;

    public MImageView storeImage;

    public TextView label;

    public MImageView icon;

    public RedPacketHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_red_packet_list, null);
        itemView.setTag(new RedPacketHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    /**
     * Launches the detail fragment in a titled host, with the store name as the title, the packet
     * under the key son and the type under type. The clicked view is not used.
     */
    final void openDetail(final MRedPacket item, final int type, View view) {
        ActivityLauncher.startActivity(context, FrgHongbao.class, TitleAct.class,
                "title", item.storeName,
                "son", item,
                "type", type
        );
    }

    private void findViews() {
        remark = (TextView) rootView.findViewById(R.id.tv_remark);
        storeImage = (MImageView) rootView.findViewById(R.id.iv_store_image);
        storeName = (TextView) rootView.findViewById(R.id.tv_name);
        background = (RelativeLayout) rootView.findViewById(R.id.rl_background);
        icon = (MImageView) rootView.findViewById(R.id.iv_icon);
        label = (TextView) rootView.findViewById(R.id.tv_label);

        storeImage.setCircle(true);
    }

    public void bind(final MRedPacket item, final int type) {
        // Type 0 and type 1 each select a background and icon pair. Any other value leaves
        // whatever the reused row showed before.
        switch (type){
            case 0:
                background.setBackgroundResource(R.drawable.icon_hbmyl_bg);
                icon.setImageResource(R.drawable.hb_zs);
                break;
            case 1:
                background.setBackgroundResource(R.drawable.icon_hbyl_bg);
                icon.setImageResource(R.drawable.hb_zr);
                break;
        }

        remark.setText(item.remark);
        storeImage.setObj(item.storeImg);
        storeName.setText(item.storeName);

        // A new listener replaces the old one on every bind, so a reused row opens the packet it
        // currently shows.
        rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail(item,type, view);
                }
            });
    }
}
