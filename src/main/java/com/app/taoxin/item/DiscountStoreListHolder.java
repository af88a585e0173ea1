/*
 * Shows one store in a list with its image, name, distance and a row of VIP menu views. Tapping it
 * asks the server which detail screen applies. The tap path matches DiscountStoreDetailHolder:
 * createStoreIsNewApi with the store id, a reply to MStroeIsNew, then FrgStoreDetail or
 * FrgFangchanDetail depending on the reply code. create inflates this holder's own layout, and the
 * constructor finds the views before bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.VipMenuAdapter;
import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2DiscountStore;

public class DiscountStoreListHolder extends BaseHolder
{
    public void bind(final MV2DiscountStore store)
    {
        image.setObj(store.img);
        nameView.setText(store.name);
        // The distance is shown as sent, with no unit or formatting added here.
        distanceView.setText(store.distance);
        rootView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
            	 // The string names MStroeIsNew as the method that receives the reply, so that
            	 // method's name must stay in step with it.
            	 com.daltetia.fx.proto.ProtoFactory.createStoreIsNewApi().load(context, DiscountStoreListHolder.this, "MStroeIsNew", store.id);
            }

        });
        // levels must be non-null. The container is cleared on every bind and only refilled when
        // the list has entries.
        if (levelsContainer != null)
            levelsContainer.removeAllViews();
        if (store.levels.size() > 0)
        {
            // Each level becomes a fresh item view from VipMenuAdapter, appended in list order.
            VipMenuAdapter adapter = new VipMenuAdapter(context, store.levels);
            for (int i = 0; i < adapter.getCount(); i++)
            {
                View v = adapter.createItemView(i, null, null);
                levelsContainer.addView(v);
            }

        }
    }
    
    /**
     * A nonzero reply code or null data ends here with no screen opened. MRet code 0 opens
     * FrgStoreDetail and 1 opens FrgFangchanDetail, each with msg under "mid"; other codes do
     * nothing.
     */
    public void MStroeIsNew(ApiResult data1)
    {
        if (data1.getCode() != 0)
            return;
        if (data1.getData() == null)
            return;
        MRet MVipStoreDetail = (MRet)data1.getData();
        if (MVipStoreDetail.code.intValue() == 0)
            ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, new Object[] {
                "mid", MVipStoreDetail.msg
            });
        else
        if (MVipStoreDetail.code.intValue() == 1)
            ActivityLauncher.startActivity(context, FrgFangchanDetail.class, TitleAct.class, new Object[] {
                "mid", MVipStoreDetail.msg
            });
    	
    }

	private void bindViews()
    {
        container = (RelativeLayout)rootView.findViewById(2131757412);
        image = (MImageView)rootView.findViewById(2131757413);
        rankView = (TextView)rootView.findViewById(2131757414);
        nameView = (TextView)rootView.findViewById(2131757415);
        // Most ids match those of DiscountStoreDetailHolder, but they are looked up in this
        // holder's own layout.
        distanceView = (TextView)rootView.findViewById(2131757418);
        levelsContainer = (LinearLayout)rootView.findViewById(2131757416);
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public DiscountStoreListHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969162, null);
        DiscountStoreListHolder holder = new DiscountStoreListHolder(convertView);
        convertView.setTag(holder);
        return holder.rootView;
    }

    public RelativeLayout container;
    public MImageView image;
    public TextView rankView;
    public TextView nameView;
    public TextView distanceView;
    public LinearLayout levelsContainer;
}
