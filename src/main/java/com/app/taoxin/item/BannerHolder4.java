/*
 * Holds the banner carousel of one list row and fills it from an MFocusList. create inflates the
 * row, builds the holder and tags the view with it, and bind later hands the focus items to a
 * FocusListAdapter on the CirleCurr.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.FocusListAdapter;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.psocial.R;

public class BannerHolder4 extends BaseHolder {


    public CirleCurr banner;

    public BannerHolder4(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969483, null);
        // init also tags the view with the holder, so both tags point to this same holder.
        view.setTag(new BannerHolder4(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        banner = (CirleCurr) rootView.findViewById(R.id.mCirleCurr);
    }

    public void bind(final MFocusList item) {
        // An empty list hides the banner with GONE, but the adapter is still replaced below, so
        // the view never keeps the previous row's items.
        if(item.focus.size()<=0){
            banner.setVisibility(View.GONE);
        }else{
            banner.setVisibility(View.VISIBLE);
        }
        banner.setAdapter(new FocusListAdapter(context, item.focus));
    }
}
