/*
 * Shows one coupon entry with its name and info. Tapping it opens FrgFoliquanlist with no title
 * bar, passing the coupon id under "mid". create inflates the layout and tags it with a holder,
 * whose constructor finds the views before bind fills them.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFoliquanlist;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MUserUnionDrawCoupon;

public class DrawCouponHolder extends BaseHolder
{

    public DrawCouponHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969156, null);
        DrawCouponHolder holder = new DrawCouponHolder(convertView);
        convertView.setTag(holder);
        return holder.rootView;
    }

    private void bindViews()
    {
        container = (RelativeLayout)rootView.findViewById(2131757394);
        nameView = (TextView)rootView.findViewById(2131757391);
        infoView = (TextView)rootView.findViewById(2131757395);
    }

    public void bind(final MUserUnionDrawCoupon coupon)
    {
        nameView.setText(coupon.name);
        infoView.setText(coupon.info);
        // The listener holds the coupon from this bind, so a reused row opens the coupon bound
        // last.
        rootView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The screen is hosted in NoTitleAct, unlike the TitleAct used by the category and
                // store holders.
                ActivityLauncher.startActivity(context, FrgFoliquanlist.class, NoTitleAct.class, new Object[] {
                    "mid", coupon.id
                });
            }
        });
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public RelativeLayout container;
    public TextView nameView;
    public TextView infoView;
}
