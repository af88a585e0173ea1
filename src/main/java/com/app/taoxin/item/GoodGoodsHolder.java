/*
 * Shows one recommended-goods card with an image, a title, an info text and a praise count, and
 * opens the goods detail screen when the card is tapped. initViews, run from the constructor,
 * caches the child views once. bindGoods fills them and sets the click listener on the inner
 * layout, passing the goods id under the key "mid".
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgTxGoodGoodsDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.lcwh.proto.MGoodGoodsMini;
import com.daltetia.ouyu.R;

public class GoodGoodsHolder extends BaseHolder {

    public TextView titleText;

    public TextView infoText;

    public TextView praiseText;

    public MImageView logoImage;
    public LinearLayout layout;

    public GoodGoodsHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodgoods, null);
        view.setTag(new GoodGoodsHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        logoImage = (MImageView) rootView.findViewById(R.id.iv_img);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        // These two ids come from com.daltetia.psocial.R while the layout is from com.daltetia.ouyu.R,
        // so item_goodgoods must contain both.
        infoText = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_info);
        praiseText = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.tv_num);
        layout = (LinearLayout) rootView.findViewById(R.id.lin_goodgoods);
    }

    public void bindGoods(final MGoodGoodsMini goods) {
        logoImage.setObj(goods.img);
        titleText.setText(goods.title);
        infoText.setText(goods.info);
        // Converts the count to text, so setText always receives a String.
        praiseText.setText(""+goods.praiseCnt);
        // Each bind replaces the listener, and the anonymous class captures the final goods
        // argument, so a recycled card opens the item it shows now and not an earlier one.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgTxGoodGoodsDetail.class, TitleAct.class, "mid", goods.id);
            }
        });
    }
}
