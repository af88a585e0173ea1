/*
 * A "more" row in a topic list. Tapping it opens FrgSearchHuati in a NoTitleAct, passing the
 * stored code under the key "code".
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mdx.framework.activity.NoTitleAct;
import com.daltetia.psocial.R;
import com.daltetia.psocial.frg.FrgSearchHuati;

public class MoreTagHolder extends BaseItem {

    public LinearLayout layout;
    public String code;

    public MoreTagHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hauti_more, null);
        view.setTag(new MoreTagHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        // code is read when the tap happens, not when the listener is made, so setCode may be
        // called any time before the tap. If it was never set, null is passed.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgSearchHuati.class, NoTitleAct.class, "code", code);
            }
        });
    }

    public void setCode(String code) {
        this.code = code;
    }

}
