/*
 * Shows one store as a round logo and a title, and tapping the row opens FrgStoreDetail for that
 * store. bind sets the views and replaces the container's listener, so the listener carries the
 * store last bound.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStore;
import com.daltetia.psocial.R;

public class StoreHolder5 extends BaseHolder {
    public RelativeLayout container;
    public MImageView logo;
    public TextView titleText;

    /**
     * rootView must be set before init, because findViews looks up the logo, title and container
     * through it.
     */
    public StoreHolder5(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969473, null);
        view.setTag(new StoreHolder5(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        logo = (MImageView) rootView.findViewById(R.id.iv_logo);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        container = (RelativeLayout) rootView.findViewById(R.id.container);
        // The logo is made round once here, when the holder is created, rather than on each bind.
        logo.setCircle(true);
    }

    public void bind(final MStore item) {
        logo.setObj(item.logo);
        titleText.setText(item.title);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id goes to the detail screen under the key "mid".
                ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", item.id);
            }
        });
    }
}
