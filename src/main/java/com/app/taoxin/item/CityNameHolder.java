/*
 * Plain row holder: it inflates a layout, finds one TextView, and sets it to a city's name on
 * bind. It has no click handling.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MCity;

public class CityNameHolder extends BaseHolder
{
    private TextView cityName;

    public CityNameHolder(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969239, null);
        view.setTag(new CityNameHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        cityName = (TextView) rootView.findViewById(2131757522);
    }

    public void bind(MCity cityModel)
    {
        // cityModel must be non-null. Only its name is read, and no reference to the model is
        // kept.
        cityName.setText(cityModel.name);
    }
}
