/*
 * Renders one subcategory row and routes taps on it. bind stores both the subcategory and its
 * parent category on the holder, and the click listener set up in bindViews reads those fields
 * later, so bind must run before any tap. What a tap does depends on the static title held by
 * FrgFxCreateQunLeibie.
 */
package com.app.taoxin.item;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFxCreateQunLeibie;
import com.app.taoxin.frg.FrgFxFujindequnErji;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.ouyu.R;

public class CategoryItemHolder extends BaseHolder
{
    public TextView categoryName;
    public LinearLayout categoryLayout;
    /**
     * Set by bind and read by the click listener, so they always reflect whichever row this
     * recycled holder last showed.
     */
    public MCate subCategory;
    public MCategory category;

    public CategoryItemHolder(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969243, null);
        view.setTag(new CategoryItemHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        categoryName = (TextView) rootView.findViewById(R.id.mTextView);
        categoryLayout = (LinearLayout) rootView.findViewById(com.daltetia.ouyulib.R.id.mLinearLayout);
        categoryLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // When that title equals "创建群" (create group), the chosen subcategory is sent
                // through the framework executor with code 0. Otherwise FrgFxFujindequnErji opens
                // in a TitleAct, with the parent under "data" and the subcategory under "datason".
                if (FrgFxCreateQunLeibie.title.equals("创建群"))
                {
                    FrameworkInit.executor.send("FrgFxCreateQunLeibie", 0, subCategory);
                }
                else
                {
                    ActivityLauncher.startActivity(context,FrgFxFujindequnErji.class,TitleAct.class,"data",category,"datason",subCategory);

                }

            }
        });
    }

    public void bind(MCate model, MCategory modelParent)
    {
        categoryName.setText(model.title);

        this.category = modelParent;
        this.subCategory = model;
    }
}
