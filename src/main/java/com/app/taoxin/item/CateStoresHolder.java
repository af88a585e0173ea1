/*
 * Shows one category row: a title, an info line and one child view per store. Tapping the row
 * opens the FrgClGouwu screen. create inflates the layout, the constructor finds the views, and
 * bind fills them for one MV2CateStores.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.DiscountStoreAdapter;
import com.app.taoxin.frg.FrgClGouwu;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MV2CateStores;

public class CateStoresHolder extends BaseHolder
{

    public CateStoresHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        // The parent argument is ignored and the layout is inflated without one, which is why the
        // lint warning is suppressed.
        View convertView = LayoutInflater.from(context).inflate(2130969155, null);
        CateStoresHolder holder = new CateStoresHolder(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void bindViews()
    {
        titleView = (TextView)rootView.findViewById(2131757391);
        infoView = (TextView)rootView.findViewById(2131757392);
        storesContainer = (LinearLayout)rootView.findViewById(2131757393);
    }

    public void bind(final MV2CateStores cates)
    {
        titleView.setText(cates.title);
        infoView.setText(cates.info);
        // The adapter is used only to make views: each store gets a fresh view from
        // createItemView, with no old view to reuse.
        DiscountStoreAdapter adapter = new DiscountStoreAdapter(context, cates.stores);
        // Clearing first stops a reused row from keeping the previous category's stores.
        if (storesContainer != null)
            storesContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View v = adapter.createItemView(i, null, null);
            storesContainer.addView(v);
        }

        // The listener is replaced on every bind, so a reused row opens the category bound last.
        // The extras are key-value pairs: the code goes under "mid" and the title under "name".
        rootView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                ActivityLauncher.startActivity(context, FrgClGouwu.class, TitleAct.class, new Object[] {
                    "mid", cates.code, "name", cates.title
                });
            }
        });
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public TextView titleView;
    public TextView infoView;
    public LinearLayout storesContainer;
}
