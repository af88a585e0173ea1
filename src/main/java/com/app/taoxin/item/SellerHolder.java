/*
 * Shows one seller as an avatar and a nickname. create inflates the row and tags it with a new
 * holder; bind copies headImg and nickName into the views and adds no click handling.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MSeller;
import com.daltetia.psocial.R;

public class SellerHolder extends BaseHolder {
    public RelativeLayout container;
    public MImageView avatar;
    public TextView nameText;

    /**
     * rootView must be assigned before init, because findViews searches it for the avatar, name
     * and container views.
     */
    public SellerHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969472, null);
        // init tags the view with the same holder again, so reading the tag always yields this
        // holder.
        view.setTag(new SellerHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        avatar = (MImageView) rootView.findViewById(R.id.avatar);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        container = (RelativeLayout) rootView.findViewById(R.id.container);
    }

    public void bind(final MSeller item) {
        avatar.setObj(item.headImg);
        nameText.setText(item.nickName);
    }
}
