/*
 * Shows one discount store with its image, discount, name, level badge and a row of VIP menu
 * views. Tapping it asks the server which detail screen the store uses. The click sends
 * createStoreIsNewApi with the store id and names MStroeIsNew as the callback, which opens
 * FrgStoreDetail or FrgFangchanDetail from the reply's code. create inflates the layout and the
 * constructor finds the views before bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * 店铺列表
 */
public class DiscountStoreDetailHolder extends BaseHolder
{
    public void bind(final MV2DiscountStore store)
    {
        image.setObj(store.img);
        // The discount is followed by a fixed suffix, and a null discount shows as "null" through
        // StringBuilder.
        discountView.setText((new StringBuilder()).append(store.discount).append("\u6298").toString());
        nameView.setText(store.name);
        rootView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The screen to open is chosen by the reply, not here, so a tap that gets no reply
                // opens nothing.
                com.daltetia.fx.proto.ProtoFactory.createStoreIsNewApi().load(context, DiscountStoreDetailHolder.this, "MStroeIsNew", store.id);
            }
        });
        // Level 1 hides the badge, levels 2 and 3 show their own icon
        levelIcon.setVisibility(View.INVISIBLE);
        if(store.storelevel!=null){
            // A null storelevel, or a value outside 1 to 3, leaves the icon hidden.
            if(store.storelevel.intValue()==1){
           levelIcon.setVisibility(View.INVISIBLE);
            }else if(store.storelevel.intValue()==2){
           levelIcon.setVisibility(View.VISIBLE);
           levelIcon.setImageResource(2130903265);
            }else if(store.storelevel.intValue()==3){
           levelIcon.setVisibility(View.VISIBLE);
           levelIcon.setImageResource(2130903214);
            }
       }

        // levels must be non-null. The container is cleared on every bind and only refilled when
        // the list has entries.
        if (levelsContainer != null)
            levelsContainer.removeAllViews();
        if (store.levels.size() > 0)
        {
            // Each level becomes a fresh item view from VipMenuAdapter, with no old view to reuse,
            // added in list order.
            VipMenuAdapter adapter = new VipMenuAdapter(context, store.levels);
            for (int i = 0; i < adapter.getCount(); i++)
            {
                View v = adapter.createItemView(i, null, null);
                levelsContainer.addView(v);
            }

        }
    }
    
    /**
     * A nonzero reply code or null data returns without acting. The MRet code picks the screen: 0
     * opens FrgStoreDetail and 1 opens FrgFangchanDetail, each with msg passed as "mid", and any
     * other code opens nothing. Example: code 1 with msg "42" opens FrgFangchanDetail with mid
     * "42".
     */
    public void MStroeIsNew(ApiResult data){
        if (data.getCode() != 0)
            return;
        if (data.getData() == null)
            return;
        MRet MVipStoreDetail = (MRet)data.getData();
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
        discountView = (TextView)rootView.findViewById(2131757414);
        nameView = (TextView)rootView.findViewById(2131757415);
        levelsContainer = (LinearLayout)rootView.findViewById(2131757416);
        levelIcon=(ImageView) rootView.findViewById(2131757417);
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public DiscountStoreDetailHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969161, null);
        DiscountStoreDetailHolder holder = new DiscountStoreDetailHolder(convertView);
        convertView.setTag(holder);
        // holder.rootView is the same view as convertView, tagged in the constructor and again
        // just above.
        return holder.rootView;
    }

    public RelativeLayout container;
    public MImageView image;
    public TextView discountView;
    public TextView nameView;
    public LinearLayout levelsContainer;
    public ImageView levelIcon;
}
