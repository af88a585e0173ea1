/*
 * Shows one redeemed coupon's name, code, time and price, building each of the last three from a
 * fixed label and the server value. Tapping the row hands the coupon id to FrameworkInit.executor
 * for "FrgGoodsdetailsDhuan" with code 1001. create inflates the layout and tags it with a new
 * holder, whose constructor finds the four text views before bind can use them.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.daltetia.common.proto.MUserUnionCouponDetail;

public class CouponDetailHolder extends BaseHolder
{
    public void bind(final MUserUnionCouponDetail detail)
    {
        nameView.setText(detail.name);
        // Each label is a fixed string joined to the field, so a null field shows as the text
        // "null" through StringBuilder.append.
        codeView.setText((new StringBuilder()).append("\u5151\u6362\u7F16\u7801\uff1a").append(detail.code).toString());
        timeView.setText((new StringBuilder()).append("\u9886\u53D6\u65F6\u95F4\uff1a").append(detail.time).toString());
        priceView.setText((new StringBuilder()).append(detail.price).append("\u5143").toString());
        rootView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // The listener holds the detail from this bind, so each rebind replaces it with
                // the newest coupon.
                FrameworkInit.executor.send("FrgGoodsdetailsDhuan", 1001, detail.id);
            }

        });
    }

    private void bindViews()
    {
        priceView = (TextView)rootView.findViewById(2131757387);
        nameView = (TextView)rootView.findViewById(2131757388);
        codeView = (TextView)rootView.findViewById(2131757389);
        timeView = (TextView)rootView.findViewById(2131757390);
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public CouponDetailHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }
    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969154, null);
        CouponDetailHolder holder = new CouponDetailHolder(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    public TextView priceView;
    public TextView nameView;
    public TextView codeView;
    public TextView timeView;
}
