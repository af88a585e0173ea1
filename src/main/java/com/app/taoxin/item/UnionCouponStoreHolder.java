/*
 * Shows one store's coupon offer with its logo, store name, a styled price line, exchange count
 * and distance. Tapping it sends the detail id to FrameworkInit.executor for "FrgFoliquanlist"
 * with code 1010. create inflates the layout and tags it with a holder, whose constructor finds
 * the six views before bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MUnionCouponStoreDetail;

public class UnionCouponStoreHolder extends BaseHolder
{

    public UnionCouponStoreHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969159, null);
        UnionCouponStoreHolder holder = new UnionCouponStoreHolder(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void bindViews()
    {
        logoView = (MImageView)rootView.findViewById(2131757402);
        storeNameView = (TextView)rootView.findViewById(2131757403);
        couponView = (TextView)rootView.findViewById(2131757404);
        changeCountView = (TextView)rootView.findViewById(2131757405);
        distanceView = (TextView)rootView.findViewById(2131757406);
        extraView = (TextView)rootView.findViewById(2131757407);
    }

    public void bind(final MUnionCouponStoreDetail detail)
    {
        logoView.setObj(detail.logo);
        storeNameView.setText(detail.storename);
        // The line is built as HTML so that only newprice is coloured. Example: couponname "A" and
        // newprice 5 give A<font color='#ff0000'>5</font> plus a fixed suffix, which renders 5 in
        // red.
        couponView.setText(Html.fromHtml((new StringBuilder()).append(detail.couponname).append("<font color='#ff0000'>").append(detail.newprice).append("</font>\u5143\u5B9E\u7269").toString()));
        // Only set when changeCnt is non-empty. Otherwise the text is cleared so a reused row
        // shows nothing.
        if (detail.changeCnt != null && !detail.changeCnt.equals(""))
            changeCountView.setText((new StringBuilder()).append(detail.changeCnt).append("\u4EBA\u5DF2\u5151\u6362").toString());
        else
            changeCountView.setText("");
        // The distance is shown as sent, with no formatting here.
        distanceView.setText(detail.distance);
        rootView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
            	 // Only the id is sent as the payload, not the whole detail, together with code
            	 // 1010.
            	 FrameworkInit.executor.send("FrgFoliquanlist", 1010, detail.id);
            }

        });
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public MImageView logoView;
    public TextView storeNameView;
    public TextView couponView;
    public TextView changeCountView;
    public TextView distanceView;
    public TextView extraView;
}
