/*
 * Adapts a list of CreditGoodsPair models so that each model becomes one row bound by
 * CreditGoodsPairHolder, creating the row view only when no view is offered for reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CreditGoodsPairHolder;
import com.app.taoxin.view.CreditGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class CreditGoodsPairAdapter extends ArrayItemAdapter<CreditGoodsPair> {

	public CreditGoodsPairAdapter(Context _context, List<CreditGoodsPair> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        CreditGoodsPair goods = getItemAt(i);
        if (view == null)
            view = CreditGoodsPairHolder.create(getContext(), viewGroup);
        CreditGoodsPairHolder holder = (CreditGoodsPairHolder)view.getTag();
        // Called for new and reused rows alike, so the row reflects the model at position i.
        holder.bind(goods);
        return view;
    }
}
