/*
 * Shows one MV2PinGoods item with its image, name, price and count. Tapping it passes the whole
 * item to FrameworkInit.executor for "FrgClPintuandetail" with code 1001. create inflates the
 * layout, the constructor finds the views, and bind fills them.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MV2PinGoods;

public class PinGoodsHolder extends BaseHolder
{

    public PinGoodsHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969160, null);
        PinGoodsHolder holder = new PinGoodsHolder(convertView);
        convertView.setTag(holder);
        return holder.rootView;
    }

    private void bindViews()
    {
        image = (MImageView)rootView.findViewById(2131757408);
        nameView = (TextView)rootView.findViewById(2131757409);
        priceView = (TextView)rootView.findViewById(2131757410);
        soldCountView = (TextView)rootView.findViewById(2131757411);
    }

    public void bind(final MV2PinGoods pinGoods)
    {
        // The image comes from the imgs field and is handed to MImageView as is.
        image.setObj(pinGoods.imgs);
        nameView.setText(pinGoods.name);
        priceView.setText((new StringBuilder()).append("\u00A5").append(pinGoods.price).toString());
        // pincnt comes first and a fixed suffix follows, so a null value shows as "null".
        soldCountView.setText((new StringBuilder()).append(pinGoods.pincnt).append("\u5DF2\u62FC\u56E2\u6210\u529F").toString());
        rootView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
            	 // The coupon holders send only an id, but here the whole bound object is the
            	 // payload, so the receiver gets every field.
            	 FrameworkInit.executor.send("FrgClPintuandetail", 1001, pinGoods);
            }
        });
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public MImageView image;
    public TextView nameView;
    public TextView priceView;
    public TextView soldCountView;
}
