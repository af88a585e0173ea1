/*
 * Banner row that wraps one CirleCurr widget. create inflates the layout and tags the view with
 * its holder. Each bind call builds a new FocusAdapter2 over the list's focus entries and hands it
 * to the banner, so rebinding replaces the adapter rather than updating it.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.FocusAdapter2;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.psocial.R;

public class FocusBannerHolder2 extends BaseHolder{
    public CirleCurr banner;
    public FocusBannerHolder2(View view){
        this.rootView=view;
        this.context=this.rootView.getContext();
        init();
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // Inflating with a null parent means the layout's root takes no layout params from parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_focus_banner2, null);
        FocusBannerHolder2 holder=new FocusBannerHolder2(view);
        view.setTag(holder);
        return view;
    }

    private void init(){
        rootView.setTag(this);
        banner=(CirleCurr) rootView.findViewById(R.id.mCirleCurr);
    }

    public void bind(MFocusList data){
        FocusAdapter2 adapter=new FocusAdapter2(context,data.focus);
        banner.setAdapter(adapter);
    }
}
