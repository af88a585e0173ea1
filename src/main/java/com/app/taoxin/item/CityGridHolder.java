/*
 * Shows one letter group of cities: a header with the group letter, and a grid holding one
 * CityHolder cell per city in the group.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.list.CityGroup;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.List;

public class CityGridHolder extends BaseHolder
{
    public TextView title;
    public FixGridLayout cityGrid;
    public List<CityGroup> groups;

    public CityGridHolder(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969235,null);
        view.setTag(new CityGridHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        title = (TextView) rootView.findViewById(2131757628);
        cityGrid = (FixGridLayout) rootView.findViewById(2131756214);
    }

    public void bind(CityGroup group, List<CityGroup> listCity, int groupPos)
    {
        this.groups = listCity;
        title.setText(group.getLetter());
        // Clearing first matters because rows are recycled; without it a reused grid would keep
        // the previous group's cells and append the new ones after them. An empty city list leaves
        // the grid empty.
        cityGrid.removeAllViews();
        for (int i = 0; i < group.getCities().size(); i++)
        {
            // Each cell is inflated fresh and bound after it is added. For example, a group with 3
            // cities yields 3 new CityHolder views in list order.
            View view = CityHolder.create(context, null);
            cityGrid.addView(view);
            ((CityHolder)view.getTag()).bind(group.getCities().get(i));
        }


    }
}
