/*
 * Shows a swipeable banner of focus items. The constructor binds the CirleCurr view; loadFocus
 * then sends the love-focus-list request with this holder as the callback target, and
 * MLoveFocusList installs a FocusAdapter2 over the returned focus list. The banner gets its
 * adapter only from that callback.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.FocusAdapter2;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.psocial.R;

public class BannerHolder3 extends BaseHolder {

    public CirleCurr bannerView;

    public BannerHolder3 (View v) {
        this.rootView = v;
        this.context = this.rootView.getContext();

        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create (Context context, ViewGroup parent) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_lc_banner3, null);
        parentView.setTag(new BannerHolder3(parentView));

        return parentView;
    }

    private void bindViews() {
        this.rootView.setTag(this);

        bannerView = (CirleCurr) this.rootView.findViewById(R.id.mCirleCurr);
    }

    public void MLoveFocusList(ApiResult result) {
        MFocusList list = (MFocusList) result.getData();
        // Each response installs a new adapter, replacing any earlier one.
        bannerView.setAdapter(new FocusAdapter2(context, list.focus));
    }

    public void loadFocus() {
        // The "MLoveFocusList" string matches the callback method's name, so renaming either one
        // breaks delivery of the result.
        ProtoFactory.createLoveFocusList().send(context, this, "MLoveFocusList");
    }

}
