/*
 * Shows one category group header. create inflates the row and tags it with a new holder. bind
 * writes the category title and puts a right-side drawable on it that differs by whether the group
 * is selected.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MCategory;
import com.daltetia.ouyu.R;

public class CategoryHolder extends BaseHolder
{
    public TextView categoryName;

    public CategoryHolder(View itemView)
    {
        this.rootView = itemView;
        context = this.rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(2130969241, null);
        view.setTag(new CategoryHolder(view));
        return view;
    }

    private void bindViews()
    {
        rootView.setTag(this);
        categoryName = (TextView) rootView.findViewById(R.id.mTextView);
    }

    public void bind( MCategory category, boolean isSelectedGroup )
    {
        categoryName.setText(category.title);
        // Only the right-hand drawable differs between the two branches. Passing 0 for left, top
        // and bottom clears those slots on every bind, so a recycled row never keeps a stale icon.
        if(isSelectedGroup)
        {
            categoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130838288, 0);
        }
        else
        {
            categoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130838289, 0);
        }

    }
}
