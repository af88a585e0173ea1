/*
 * Binds one activity-theme record to a row view. create inflates the layout and stores a new
 * holder as the view's tag. The constructor looks up the logo, title and nested list views once,
 * and bind fills them from an MAct.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.adapter.MiniGoodsListAdapter;
import com.app.taoxin.view.MyListView;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MAct;
import com.daltetia.psocial.R;

public class ActivityThemeHolder extends BaseHolder {
    public MyListView list;
    public MImageView logo;
    public TextView themeTitle;

    public ActivityThemeHolder(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969459, null);
        inflate.setTag(new ActivityThemeHolder(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        this.logo = (MImageView) this.rootView.findViewById(R.id.miv_logo);
        this.themeTitle = (TextView) this.rootView.findViewById(R.id.tv_theme);
        this.list = (MyListView) this.rootView.findViewById(R.id.list);
    }

    public void bind(MAct item) {
        this.logo.setObj(item.logo);
        this.themeTitle.setText(item.title);
        // A new adapter is built on each bind, so a recycled row never shows the previous record's
        // goods.
        this.list.setAdapter(new MiniGoodsListAdapter(this.context, item.list));
    }
}
