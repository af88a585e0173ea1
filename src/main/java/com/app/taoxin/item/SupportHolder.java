/*
 * Binds one support entry, an icon, a title and a remark, into a row inflated from item_support.
 * The three views are found once in the constructor and overwritten by each setData.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MSupport;
import com.daltetia.ouyu.R;

public class SupportHolder extends BaseHolder {

    public SupportHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_support, null);
        SupportHolder h = new SupportHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        icon = (MImageView) rootView.findViewById(R.id.icon);
        // name and icon use ids from the imported R, so item_support must define both under that
        // class.
        name = (TextView) rootView.findViewById(R.id.tv_title);
        // This id is looked up through com.daltetia.psocial.R, not the imported R. It must still name
        // a view inside item_support, or remark is null and setData throws.
        remark = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_content);
    }

    public MImageView icon;
    public TextView name, remark;

    /**
     * Name and remark text are set on every call, so a reused row does not keep the previous
     * entry's text.
     */
    public void setData(MSupport mSupport) {
        name.setText(mSupport.name);
        remark.setText(mSupport.remark);
        icon.setObj(mSupport.icon);
    }
}
