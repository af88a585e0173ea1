/*
 * Shows one city as a colored tag in the sections built by CityGroupHolder, and makes that city
 * current when tapped. bind keeps the StringPair for the click listener; its first value is used
 * as the city code and its second as the name.
 */
package com.app.taoxin.item;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.StringPair;
import com.mdx.framework.activity.MActivityActionbar;
import com.daltetia.ouyulib.R;

public class CityTagHolder extends BaseHolder
{

    public TextView tagText;
    public LinearLayout tagLayout;
    public StringPair city;

    public CityTagHolder(View itemView)
    {
        this.rootView = itemView;
        // The context taken from the item view is then cast to MActivityActionbar to set its
        // LoadingShow flag. The holder can therefore only be built inside that kind of activity,
        // because any other context fails the cast.
        context = this.rootView.getContext();
        ((MActivityActionbar) context).LoadingShow = true;
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969237,null);
        view.setTag(new CityTagHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        tagText = (TextView) rootView.findViewById(2131757628);
        tagLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout);
        tagLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same store-then-send order as CityHolder, but the receiver list here omits
                // FrgFxMainShangpingList.
                AppConfig.cityCode = city.getFirst();
                AppConfig.setCity(city.getSecond());
                FrameworkInit.executor.send("FrgFxChooseCity,FrgFxMain", 1, city);

            }
        });
    }


    @SuppressLint("NewApi")
    public void bind(StringPair city, int groupPos)
    {
        this.city = city;
        // Position 0 (located city) gets a #f85515 background and positions 1 and 2 get #D4D4D4.
        // Any other value sets neither text nor color.
        if (groupPos == 0)
        {
            tagText.setText(city.getSecond());
            tagText.setBackgroundColor(Color.parseColor("#f85515"));

        }
        else if (groupPos == 1 || groupPos == 2)
        {
            tagText.setText(city.getSecond());
            tagText.setBackgroundColor(Color.parseColor("#D4D4D4"));
        }


    }
}
