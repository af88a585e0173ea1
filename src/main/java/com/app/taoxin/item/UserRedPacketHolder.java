/*
 * Shows one red packet a user received, with the sender, amount, time and remark, plus a badge
 * driven by isMax. create inflates the row and tags it with a new holder, and findViews resolves
 * the views and makes the avatar circular. bind's type argument switches between two display
 * modes. Type 0 shows the full time, clears the remark and makes the row open the packet detail
 * screen. Other types trim the time and show the remark.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgHongbaoYue;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MUserRedPacket;
import com.daltetia.psocial.R;

public class UserRedPacketHolder extends com.app.taoxin.item.BaseHolder {

    public TextView time;
    public MImageView avatar;
    public TextView name;
    public TextView amount;
    public TextView remark;
    public TextView badge;


    public UserRedPacketHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_my_selected_redpacket, null);
        itemView.setTag(new UserRedPacketHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    private void openYueDetail(MUserRedPacket item,View view) {
        // Opens the detail fragment in a host without a title bar, passing the packet id under mid
        // and false under isShowFooter.
        ActivityLauncher.startActivity(context, FrgHongbaoYue.class, NoTitleAct.class,
                "title","淘信红包",
                "mid",item.id,
                "isShowFooter",false
        );
    }

    private void findViews() {
        name = (TextView) rootView.findViewById(R.id.tv_name);
        time = (TextView) rootView.findViewById(R.id.tv_time);
        remark = (TextView)rootView.findViewById(R.id.remark);
        avatar = (MImageView) rootView.findViewById(2131756068);
        amount = (TextView) rootView.findViewById(R.id.tv_amount);
        badge = (TextView) rootView.findViewById(R.id.tv_badge);
        avatar.setCircle(true);
    }

    public void bind(final MUserRedPacket item,int type) {

        // A null isMax leaves the badge unchanged. A value of 1 shows it, and anything else hides
        // it while keeping its space in the layout.
        if(item.isMax != null){
            badge.setVisibility(item.isMax==1?View.VISIBLE: View.INVISIBLE);
        }

        // The store name takes priority over the nickname. If both are empty, the name view keeps
        // its earlier text.
        if (!TextUtils.isEmpty(item.storeName)) {
            name.setText(item.storeName);
        } else if(!TextUtils.isEmpty(item.nickName)){
            name.setText(item.nickName);
        }
        avatar.setObj(item.headImg);
        amount.setText(item.amount+"元");
        if(type != 0){
            // Cuts the text at the last colon, so 12:30:45 becomes 12:30.
            int end = item.createTime.lastIndexOf(":");
            time.setText(item.createTime.substring(0,end));
        }else{
            time.setText(item.createTime);
        }

        if(!TextUtils.isEmpty(item.remark) && type != 0){
            remark.setText(item.remark);
        }else{
            remark.setText("");
        }

        // Only type 0 gets a click listener here. This method sets none for rows of other types.
        if(type == 0){
            rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openYueDetail(item, view);
                    }
            });
        }
    }
}
