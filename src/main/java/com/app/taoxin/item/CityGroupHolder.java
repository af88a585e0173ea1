/*
 * Renders the fixed city sections at the top of a city chooser, where groupPos picks the section
 * title and how many CityTagHolder tags fill the grid. Positions 0 and 1 show only the first pair
 * of the list and position 2 shows every pair. Any other position only clears the grid and leaves
 * the title as it was.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.psocial.view.FixGridLayout;
import com.app.taoxin.view.StringPair;

import java.util.List;

// 城市网格 分组用
public class CityGroupHolder extends BaseHolder
{
    public TextView title;
    public FixGridLayout tagGrid;

    public CityGroupHolder(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969236,null);
        view.setTag(new CityGroupHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        title = (TextView) rootView.findViewById(2131757628);
        tagGrid = (FixGridLayout) rootView.findViewById(2131756214);
    }

    public void bind( List<StringPair> listCity, int groupPos)
    {
        // Cleared on every bind so a recycled row does not stack tags from the section it showed
        // before.
        tagGrid.removeAllViews();

        if (groupPos == 0)
        {
            title.setText("定位城市");
            // Located city: only element 0 is used, so listCity must hold at least one pair. Style
            // 0 is passed on to the tag.
            View view = CityTagHolder.create(context,null);
            ((CityTagHolder)view.getTag()).bind(listCity.get(0), 0);
            tagGrid.addView(view);
        }

        else if (groupPos == 1) //常用城市
        {
            title.setText("常用城市");
            View view = CityTagHolder.create(context,null);
            ((CityTagHolder)view.getTag()).bind(listCity.get(0), 1);
            tagGrid.addView(view);
        }

        else if (groupPos == 2) // 热门城市
        {
            title.setText("热门城市");
            // Hot cities: one tag per pair, all bound with style 2. For example, 5 pairs give 5
            // tags.
            for (int i = 0; i < listCity.size(); i++)
            {
                View view = CityTagHolder.create(context,null);
                ((CityTagHolder)view.getTag()).bind(listCity.get(i), 2);
                tagGrid.addView(view);

            }
        }


    }
}
