/*
 * Row for a shareable chat group. create inflates the layout and tags the view with its holder,
 * and bind shows the group image in a circle next to the group name.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SShareChatGroup;
import com.daltetia.udowsmap.R;

public class ShareChatGroupHolder extends BaseHolder{
    public MImageView image;
    public TextView nameText;

    public ShareChatGroupHolder(View view){
        this.rootView=view;
        this.context=this.rootView.getContext();
        init();
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_share_chat_group, null);
        ShareChatGroupHolder holder=new ShareChatGroupHolder(view);
        view.setTag(holder);
        return view;
    }

    private void init(){
        rootView.setTag(this);
        image= (MImageView) rootView.findViewById(R.id.mMImageView);
        // The name view's id comes from the ouyu resource class, while the image's id comes from
        // udowsmap.
        nameText=(TextView) rootView.findViewById(com.daltetia.ouyu.R.id.mTextView);
    }

    public void bind(SShareChatGroup data){
        image.setObj(data.img);
        // The circle flag is set on every bind, right after the image source is given.
        image.setCircle(true);
        nameText.setText(data.name);
    }
}
