/*
 * Shows each MFocus as a single image and opens a screen chosen by the item's type when it is
 * tapped. getView inflates the row with no parent, treats the inflated root itself as the
 * MImageView, and attaches a fresh click listener every time the view is bound. The listener looks
 * the item up again at click time, using the position captured for that bind.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgFxZhuantiDetail;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MFocus;

import java.util.List;

public class FocusBannerAdapter extends ArrayItemAdapter<MFocus> {

    public FocusBannerAdapter(Context context, List<MFocus> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if(view==null){
            // With a null parent, no layout parameters are generated for the resource's root; the
            // cast below requires that root to be an MImageView.
            view=LayoutInflater.from(getContext()).inflate(2130969136,null);
        }

        MImageView miv=(MImageView)view;
        miv.setObj(getItemAt(position).img);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 passes the value as url, type 2 prefixes it with the server base URL,
                // types 3 and 4 pass it as mid to goods or store detail, and 5 and 6 pass it plus
                // the type to FrgFxZhuantiDetail; 0 and any other value do nothing.
                switch(getItemAt(position).type){
                    case 0:
                        break;
                    case 1:
                        ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url", getItemAt(position).value, "title", "详情");
                        break;
                    case 2:
                        ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url", ServerConfig.getBaseUrl()+getItemAt(position).value, "title", "详情");
                        break;
                    case 3:
                        ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class, TitleAct.class, "mid", getItemAt(position).value);
                        break;
                    case 4:
                        ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", getItemAt(position).value);
                        break;
                    case 5:
                        ActivityLauncher.startActivity(getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid", getItemAt(position).value,"type",5);
                        break;
                    case 6:
                        ActivityLauncher.startActivity(getContext(), FrgFxZhuantiDetail.class, TitleAct.class, "mid", getItemAt(position).value,"type",6);
                        break;
                }


            }
        });

        return view;
    }


}
