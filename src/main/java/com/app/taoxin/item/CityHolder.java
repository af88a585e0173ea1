/*
 * Shows one city name cell inside a letter-group grid, and tapping it makes that city the app's
 * current city. bind stores the MCity that the click listener later reads.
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

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.StringPair;
import com.daltetia.fx.proto.MCity;
import com.daltetia.ouyulib.R;

public class CityHolder extends BaseHolder
{
    public LinearLayout cellLayout;
    public TextView cityName;
    public MCity city;

    public CityHolder(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969238,null);
        view.setTag(new CityHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        cellLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout);
        cityName = (TextView) rootView.findViewById(2131757628);
        cellLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The code goes into the static AppConfig.cityCode and the name goes through
                // AppConfig.setCity before the message is sent. This way the global config already
                // holds the new city when the message goes out.
                AppConfig.cityCode = city.code;
                AppConfig.setCity(city.name);
                StringPair model = new StringPair(city.code, city.name);
                // The same code and name are wrapped in a StringPair and sent with code 1 to the
                // three names listed, the same payload shape that CityTagHolder sends.
                FrameworkInit.executor.send("FrgFxChooseCity,FrgFxMain,FrgFxMainShangpingList", 1, model);
            }
        });

    }

    @SuppressLint("NewApi")
    public void bind(MCity model)
    {
        this.city = model;
        cityName.setText(model.name);
    }
}
