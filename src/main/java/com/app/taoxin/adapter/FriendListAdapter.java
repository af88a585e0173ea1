/*
 * Backs a friend list grouped by letter: each row shows a contact's nickname and avatar, and a
 * letter header appears only on the first row of its letter group. Tapping a row opens an IM chat
 * with that contact. A long press asks for confirmation, then sends an edit-friend request that
 * passes this adapter and the method name SEditFriend, and queues the contact. When a reply
 * reaches SEditFriend, the oldest queued contact is removed from the list and the view is
 * refreshed, so replies are matched to requests only by their order.
 */
package com.app.taoxin.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.list.ContactItem;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 好友列表适配器
 */
public class FriendListAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Held by reference, not copied, so a removal in SEditFriend also changes the caller's list.
     * Every entry needs a non-empty letter, because the section methods read its first character.
     */
    private List<ContactItem> friends = null;
    private Context context;
    /**
     * Row chosen in the delete dialog.
     */
    private int selectedPosition;
    /**
     * Friends whose delete request is awaiting a reply, in request order. SEditFriend removes the
     * oldest one when a server reply arrives.
     */
    private final LinkedList<ContactItem> pendingDeletes = new LinkedList<ContactItem>();

    public FriendListAdapter(Context context, List<ContactItem> friends) {
        this.context = context;
        this.friends = friends;
    }


    /**
     * Runs once per delete reply. Whatever apiResult holds, it shows the success toast and removes
     * the oldest pending contact; with an empty queue it only refreshes.
     */
    public void SEditFriend(ApiResult apiResult) {
        ActivityLauncher.showToast((CharSequence) "删除成功", context);
        ContactItem deleted = pendingDeletes.poll();
        if (deleted != null) {
            friends.remove(deleted);
        }
        notifyDataSetChanged();
    }


    public int getCount() {
        return friends.size();
    }

    public Object getItem(int position) {
        return friends.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Scans rows from the top for the first one whose upper-cased first letter equals the section
     * code. For example, with letters A, A, B and section 66 ('B') it returns 2. It returns -1
     * when no row matches, and each call is linear in the list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = friends.get(i).getLetter().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The section is the char code of the letter's first character, not upper-cased; for example,
     * "A" gives 65.
     */
    public int getSectionForPosition(int position) {
        return friends.get(position).getLetter().charAt(0);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        ContactItem mContent = friends.get(position);
        // A new row is inflated and its views are cached in a ViewHolder stored as the tag;
        // recycled rows take the cached views from that tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_frient, null);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.tvNick = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.ivUserImage = (MImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        int section = getSectionForPosition(position);

        // Only the first row of its section shows the header. With letters A, A, B, rows 0 and 2
        // show it and row 1 hides it.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getLetter());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvNick.setText(friends.get(position).getUser().nickName);
        viewHolder.ivUserImage.setObj(friends.get(position).getUser().headImg);
        // The listeners are set again on every bind, so a recycled row acts on its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chattingActivityIntent = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(friends.get(position).getUser().id);
                context.startActivity(chattingActivityIntent);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(context).setTitle("是否删除好友？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is sent first, and the contact is then added to the end of
                        // pendingDeletes, so the queue order matches the request order.
                        ProtoFactory.createEditFriend().load(context, FriendListAdapter.this, "SEditFriend", 2.0, friends.get(position).getName());
                        selectedPosition = position;
                        pendingDeletes.add(friends.get(position));
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                return true;
            }
        });
        return convertView;
    }

    public Object[] getSections() {
        return null;
    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvNick;
        MImageView ivUserImage;
    }

}
