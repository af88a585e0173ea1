/*
 * Binds one coupon card: findViews looks up the views, rounds the image and sets up four
 * background resources, and bind fills the texts and image from an MUserUnionDrawCoupon, picks a
 * background from the row position and makes a tap open the coupon list screen for that coupon.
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
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MUserUnionDrawCoupon;

public class CouponHolder2 extends BaseHolder {
    public RelativeLayout root;
    public MImageView imageView;
    public TextView titleView;
    public TextView infoView;
    public TextView itemView;
    public TextView numView;
    /**
     * Four background drawables cycled through by row position, set once in findViews.
     */
    private Integer[] backgrounds;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969377, null);
        view.setTag(new CouponHolder2(view));
        return view;
    }

    public CouponHolder2(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        root=(RelativeLayout) rootView.findViewById(2131757831);
        imageView = (MImageView) rootView.findViewById(2131757832);
        titleView = (TextView) rootView.findViewById(2131757833);
        infoView = (TextView) rootView.findViewById(2131757835);
        itemView = (TextView) rootView.findViewById(2131757836);
        numView = (TextView) rootView.findViewById(2131757834);
        imageView.setCircle(true);
        backgrounds=new Integer[]{2130903043,2130903050,2130903047,2130903058};
    }

    //绘制页面数据
    public void bind(final MUserUnionDrawCoupon coupon,int position) {
        // position modulo 4 picks the background, so rows 0 to 3 each get a different one and row
        // 5 reuses the second.
        root.setBackgroundResource(backgrounds[position%4]);
        titleView.setText(coupon.name);
        infoView.setText(coupon.info);
        itemView.setText(coupon.item);
        // The count sits inside fixed text, so num 3 shows as "可用3张".
        numView.setText("可用" + coupon.num + "张");
        imageView.setCircle(true);
        imageView.setObj(coupon.img);
        // The listener is replaced on every bind and captures the final coupon, so a reused row
        // opens the coupon it now shows, passing its id as "mid".
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context,FrgFoliquanlist.class,NoTitleAct.class,"mid",coupon.id);
            }
        });
    }
}
