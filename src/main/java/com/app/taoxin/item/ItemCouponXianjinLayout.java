/*
 * Renders one swipeable cash-coupon card and deletes it on request. Construction inflates the card
 * layout into this view and caches its children. set copies an MUserCouponInfo into the card,
 * keeps its userCouponId, loads the store image through Glide and styles the card by the coupon's
 * state. Swiping left reveals the delete button, which sends a delete request for the stored id.
 * The reply arrives in MDelMyCoupon, which on success shows a toast and sends a message to
 * FrgWodeYouhuiquan.
 */
package com.app.taoxin.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import com.bumptech.glide.Glide;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MUserCouponInfo;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class ItemCouponXianjinLayout extends SwipMoreView {
    public ImageView usedIcon;
    public TextView couponValueText;
    public MImageView storeImage;
    public TextView storeNameText;
    public TextView validityText;
    public ImageView statusIcon;
    public TextView valueText;
    public Context context;
    public RelativeLayout contentLayout;
    public LinearLayout swipLayout;
    public LinearLayout moreLayout;
    public Button deleteButton;
    /**
     * Empty until set runs, so a delete tapped before any bind sends an empty id.
     */
    private String userCouponId = "";

    public ItemCouponXianjinLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ItemCouponXianjinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ItemCouponXianjinLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void bindViews(View view) {
        this.valueText = (TextView) view.findViewById(R.id.value_text);
        this.storeImage = (MImageView) view.findViewById(R.id.img_storeHead);
        this.storeNameText = (TextView) view.findViewById(R.id.tv_name);
        this.validityText = (TextView) view.findViewById(R.id.tv_qixian);
        this.couponValueText = (TextView) view.findViewById(R.id.coupon_value_text);
        this.usedIcon = (ImageView) view.findViewById(R.id.used_icon);
        this.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        this.contentLayout = (RelativeLayout) view.findViewById(R.id.rl_xianjin);
        storeImage.setCircle(true);
        this.swipLayout = (LinearLayout) view.findViewById(R.id.swipLayout);
        this.moreLayout = (LinearLayout) view.findViewById(R.id.moreLayout);
        this.deleteButton = (Button) view.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The string names the handler method MDelMyCoupon that receives the result; keep
                // the two in step when renaming.
                ProtoFactory.createDelMyCoupon().load(ItemCouponXianjinLayout.this.context, ItemCouponXianjinLayout.this, "MDelMyCoupon", (userCouponId));
            }
        });
    }

    /**
     * Together these four overrides configure the SwipMoreView base: only a leftward swipe is
     * allowed, swipLayout is the part that moves, and moreLayout, which holds the delete button,
     * is the extra view.
     */
    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    @Override
    public View swipView() {
        return this.swipLayout;
    }

    @Override
    public View moreView() {
        return this.moreLayout;
    }

    public void init() {
        // Passing this as the parent attaches the inflated card to this view, and the returned
        // view is this layout, so bindViews searches inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_xinjin_swip, this);
        bindViews(view);
    }

    public void MDelMyCoupon(ApiResult apiResult) {
        // A reply counts as success only when the ApiResult code is 0, the MRet is non-null and
        // its code is 1; every other reply is dropped without feedback.
        if (apiResult.getCode() == 0) {
            MRet ret = (MRet) apiResult.getData();
            if (ret != null) {
                if (ret.code.intValue() == 1) {
                    Toast.makeText(this.context, "删除成功！", Toast.LENGTH_SHORT).show();
                    // After a successful delete this sends a message with a fixed code to
                    // FrgWodeYouhuiquan; the card itself is not removed here.
                    FrameworkInit.executor.send("FrgWodeYouhuiquan", 125, "");
                }
            }
        }
    }

    public void set(MUserCouponInfo d) {
        // 设置ID
        this.userCouponId = d.userCouponId;
        com.bumptech.glide.DrawableRequestBuilder<?> builder;
        com.bumptech.glide.load.Transformation[] transformations;
        if (!TextUtils.isEmpty(d.storeImg)) {
            // States 0 and 2 get a circular crop only, and every other state also gets grayscale,
            // so state 1, for example, gives a gray circular image. Integer.valueOf throws on a
            // null state.
            if (Integer.valueOf(d.state) == 0 || Integer.valueOf(d.state) == 2) {
                builder = Glide.with(this.context)
                        .load(ServerConfig.getBaseUrl() + "/download.do?id=" + d.storeImg);
                transformations = new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(Glide.get(this.context).getBitmapPool())};
            } else {
                builder = Glide.with(this.context)
                        .load(ServerConfig.getBaseUrl() + "/download.do?id=" + d.storeImg);
                transformations = new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(Glide.get(this.context).getBitmapPool()), new GrayscaleTransformation(Glide.get(this.context).getBitmapPool())};
            }
        } else {
            // When there is no store image, the same state rule is applied to the default oval
            // drawable.
            if (Integer.valueOf(d.state) == 0 || Integer.valueOf(d.state) == 2) {
                builder = Glide.with(this.context).load(R.drawable.default_oval);
                transformations = new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(Glide.get(this.context).getBitmapPool())};
            } else {
                builder = Glide.with(this.context).load(R.drawable.default_oval);
                transformations = new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(Glide.get(this.context).getBitmapPool()), new GrayscaleTransformation(Glide.get(this.context).getBitmapPool())};
            }
        }
        builder.bitmapTransform(transformations).into(this.storeImage);
        // An empty store name, or a missing begin or end time below, leaves the previous text in
        // place, which matters when a card is reused.
        if (!TextUtils.isEmpty(d.storeName)) {
            this.storeNameText.setText(d.storeName);
        }
        String bTime = null;
        String eTime = null;
        if (!TextUtils.isEmpty(d.beginTime) && !TextUtils.isEmpty(d.endTime)) {
            // Every hyphen becomes a dot, and the two ends are joined by a hyphen, so begin "a-b"
            // and end "c-d" show as "a.b-c.d".
            bTime = d.beginTime.replaceAll("-", ".");
            eTime = d.endTime.replaceAll("-", ".");
            this.validityText.setText(bTime + "-" + eTime);
        }
        // value appears twice: with a fixed label appended in couponValueText, and bare in
        // valueText.
        this.couponValueText.setText(d.value + "元现金券");
        this.valueText.setText(d.value + "");

        // Only states 0, 1 and 3 restyle the card; state 2 and any other value keep the icons,
        // background and text color from the previous set call.
        if (Integer.valueOf(d.state) == 0) {
            this.statusIcon.setVisibility(View.GONE);
            this.usedIcon.setVisibility(View.GONE);
            this.contentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bonus_special_otherbackground));
            this.couponValueText.setTextColor(Color.RED);
        } else if (Integer.valueOf(d.state) == 1) {
            this.statusIcon.setVisibility(View.VISIBLE);
            this.usedIcon.setVisibility(View.GONE);
            this.contentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bonus_ordinary_otherbackground));
            this.couponValueText.setTextColor(Color.GRAY);
        } else if (Integer.valueOf(d.state) == 3) {
            this.statusIcon.setVisibility(View.GONE);
            this.usedIcon.setVisibility(View.VISIBLE);
            this.contentLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bonus_ordinary_otherbackground));
            this.couponValueText.setTextColor(Color.GRAY);
        }
    }
}
