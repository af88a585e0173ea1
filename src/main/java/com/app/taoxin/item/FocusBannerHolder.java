/*
 * Holds a rotating banner row. create inflates the layout and tags it with the holder, and the
 * constructor finds the banner once. bind then shows or hides the banner from the focus list and
 * gives it a new FocusAdapter.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.FocusAdapter;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.psocial.R;

public class FocusBannerHolder extends BaseHolder {
    public CirleCurr banner;

    public FocusBannerHolder(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969458, null);
        inflate.setTag(new FocusBannerHolder(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        this.banner = (CirleCurr) this.rootView.findViewById(R.id.mCirleCurr);
    }

    public void bind(MFocusList item) {
        // An empty focus list hides the banner with GONE so it takes no space. A non-empty one
        // sets VISIBLE again, which a recycled row needs after an earlier empty bind.
        if (item.focus.size() <= 0) {
            this.banner.setVisibility(View.GONE);
        } else {
            this.banner.setVisibility(View.VISIBLE);
        }
        this.banner.setAdapter(new FocusAdapter(this.context, item.focus));
    }
}
