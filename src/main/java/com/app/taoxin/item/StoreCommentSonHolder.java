/*
 * Renders one reply line under a store comment as a name label and the reply text. Both views are
 * found once in the constructor and overwritten on each setComment.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.R;
import com.daltetia.fx.proto.MGetStoreCommentSon;

public class StoreCommentSonHolder extends BaseHolder {
    public StoreCommentSonHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_comment_son, null);
        StoreCommentSonHolder h = new StoreCommentSonHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        nickName = (TextView) rootView.findViewById(R.id.nick_name);
        content = (TextView) rootView.findViewById(R.id.content);
    }

    public TextView nickName, content;

    public void setComment(MGetStoreCommentSon comment) {
        // A colon is appended so the name reads as a prefix to the text: a nick name x shows as
        // x:. String concatenation turns a null nickName into the text null:.
        nickName.setText(comment.nickName + ":");
        content.setText(comment.comment);
    }
}
