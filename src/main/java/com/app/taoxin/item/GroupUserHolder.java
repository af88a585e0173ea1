/*
 * Shows one group member as a round avatar with an owner badge. bind loads the member's image and
 * shows the badge only when the member is the owner.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MV2PinGroupUser;

@SuppressWarnings("unused")
public class GroupUserHolder extends BaseHolder {
    public MImageView avatar;
    public ImageView ownerFlag;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(2130969149, null);
        rootView.setTag(new GroupUserHolder(rootView));
        return rootView;
    }

    public GroupUserHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        avatar = (MImageView) rootView.findViewById(2131757363);
        ownerFlag = (ImageView) rootView.findViewById(2131757364);
    }

    public void bind(final MV2PinGroupUser groupuser) {
        avatar.setCircle(true);
        avatar.setObj(groupuser.imgs);
        // isowner is boxed and may be null. Null or any value other than 1 hides the badge with
        // INVISIBLE, which keeps its layout space.
        ownerFlag.setVisibility(groupuser.isowner != null && groupuser.isowner == 1 ? View.VISIBLE : View.INVISIBLE);
    }

}
