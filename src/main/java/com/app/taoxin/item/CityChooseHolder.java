/*
 * Holds one text view that resets the chosen city. A click sets the city code to "0" and clears
 * the city name. It then sends message 1 with a StringPair of "0" and an empty string to the three
 * comma-separated targets.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.StringPair;
import com.mdx.framework.FrameworkInit;

/**
 * 城市选择Holder
 */
@SuppressWarnings("unused")
public class CityChooseHolder extends BaseHolder {
    public TextView chooseCityView;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(2130969414, null);
        rootView.setTag(new CityChooseHolder(rootView));
        return rootView;
    }

    public CityChooseHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        chooseCityView = (TextView) rootView.findViewById(2131757628);
        // There is no bind step: the listener is attached once at construction and uses no row
        // data, so every row built this way behaves the same.
        chooseCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.cityCode = "0";
                AppConfig.setCity("");
                // The config is updated before the message is sent, so receivers that read
                // AppConfig see the cleared city.
                FrameworkInit.executor.send("FrgFxChooseCity,FrgFxMain,FrgFxMainShangpingList",
                        1, new StringPair("0", ""));
            }
        });
    }

}
