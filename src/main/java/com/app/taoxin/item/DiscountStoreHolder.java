package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MV2DiscountStore;

/**
 * Small store tile with only an image and a discount. It sets no click handling.
 */
public class DiscountStoreHolder extends BaseHolder
{

    public DiscountStoreHolder(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969157, null);
        DiscountStoreHolder holder = new DiscountStoreHolder(convertView);
        convertView.setTag(holder);
        // Same view as convertView.
        return holder.rootView;
    }

    private void bindViews()
    {
        discountView = (TextView)rootView.findViewById(2131757397);
        container = (RelativeLayout)rootView.findViewById(2131757394);
        imageView = (MImageView)rootView.findViewById(2131757396);
    }

    public void bind(MV2DiscountStore store)
    {
        // The discount is shown exactly as given, with no suffix added.
        discountView.setText(store.discount);
        imageView.setObj(store.img);
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public TextView discountView;
    public RelativeLayout container;
    public MImageView imageView;
}
