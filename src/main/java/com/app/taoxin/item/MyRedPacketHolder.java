/*
 * Turns a row view into an entry that opens the user's own red-packet screen. create inflates the
 * row and tags it with a new holder. The holder looks up no child views. bind ignores its string
 * argument and only installs a click listener that launches that screen inside a titled host
 * activity.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgHongbaoMy;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;

public class MyRedPacketHolder extends com.app.taoxin.item.BaseHolder {

    public MyRedPacketHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(2130969308, null);
        itemView.setTag(new MyRedPacketHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    private void openMyRedPacket(View view) {
        // The screen title follows the fragment and host classes as a key/value pair under the key
        // title.
        ActivityLauncher.startActivity(context,FrgHongbaoMy.class, TitleAct.class, "title","我的红包");
    }

    private void findViews() {

    }

    public void bind(String item) {
        rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openMyRedPacket(view);
                }
        });
    }
}
