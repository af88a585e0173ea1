/*
 * Shows one VIP menu entry as an icon and a discount text, whose look depends on a type code
 * passed with each bind. The constructor finds the two views, and bind picks their visibility,
 * background and text from the type.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MVipMenu;

public class VipMenuHolder2 extends BaseHolder
{
    public void bind(MVipMenu vipMenu, int type)
    {
        // Types 0, 3 and 5 show both views with the discount and a background for that type. Types
        // 1, 2 and 4 hide both with GONE, so they take up no space. Any other type changes
        // nothing, so a reused row keeps its previous look. Example: type 3 with discount 8 shows
        // 8 plus the suffix over the type-3 background.
        switch (type)
        {
        case 0:
            image.setVisibility(View.VISIBLE);
            discountView.setVisibility(View.VISIBLE);
            image.setBackgroundResource(2130903230);
            discountView.setText((new StringBuilder()).append(vipMenu.discount).append("\u6298").toString());
        	break;
        case 1:
        case 2:
        	 image.setVisibility(View.GONE);
             discountView.setVisibility(View.GONE);
        	break;
        case 3:
        	  image.setVisibility(View.VISIBLE);
              discountView.setVisibility(View.VISIBLE);
              discountView.setText((new StringBuilder()).append(vipMenu.discount).append("\u6298").toString());
              image.setBackgroundResource(2130903245);
        	break;
        case 4:
        	 image.setVisibility(View.GONE);
             discountView.setVisibility(View.GONE);
        	break;
        case 5:
        	 image.setVisibility(View.VISIBLE);
             discountView.setVisibility(View.VISIBLE);
             discountView.setText((new StringBuilder()).append(vipMenu.discount).append("\u6298").toString());
             image.setBackgroundResource(2130903273);
        	break;
        }
    }

    private void bindViews()
    {
        image = (MImageView)rootView.findViewById(2131757419);
        discountView = (TextView)rootView.findViewById(2131757420);
    }

    private void initViews()
    {
        rootView.setTag(this);
        bindViews();
    }

    public VipMenuHolder2(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969163, null);
        VipMenuHolder2 holder = new VipMenuHolder2(convertView);
        convertView.setTag(holder);
        // holder.rootView is the inflated view itself, already tagged with this holder.
        return holder.rootView;
    }

    public MImageView image;
    public TextView discountView;
}
