/*
 * Renders one store row and, on tap, asks the server which detail screen to open:
 * FrgFangchanDetail or FrgStoreDetail. bind copies the store's id and title into fields and sets
 * icons and delivery rows by logistics mode. It also formats score, sales, fees, promotions and
 * maximum discount, then installs a click listener. That listener records the id in
 * requestedStoreId and starts the storeIsNew request with this holder as receiver. MStroeIsNew
 * later reads the result and that field to launch the chosen screen.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.utils.RatingBar;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MPromotion;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class StoreHolder4 extends BaseHolder {
    public MImageView dispatchIcon;
    public MImageView expressIcon;
    public MImageView image;
    public MImageView promotionIcon;
    public MImageView storeIcon;
    public LinearLayout deliveryRow;
    public RatingBar rating;
    public TextView deliveryFeeText;
    public TextView deliveryTimeText;
    public TextView distanceText;
    public TextView maxDiscountText;
    public TextView promotionsText;
    public TextView salesText;
    public TextView sendFeeText;
    public TextView storeName;
    /**
     * Both start empty and hold the last bound store.
     */
    public String storeTitle = "";
    public String storeId = "";
    /** The store id sent with the last storeIsNew request; read when its result comes back. */
    private String requestedStoreId = "";

    public StoreHolder4(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969462, null);
        inflate.setTag(new StoreHolder4(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        this.image = (MImageView) this.rootView.findViewById(2131757989);
        this.storeName = (TextView) this.rootView.findViewById(R.id.tv_store_name);
        this.expressIcon = (MImageView) this.rootView.findViewById(R.id.onlineIV);
        this.dispatchIcon = (MImageView) this.rootView.findViewById(R.id.dispatchIV);
        this.storeIcon = (MImageView) this.rootView.findViewById(R.id.storeIV);
        this.salesText = (TextView) this.rootView.findViewById(R.id.sales_tv);
        this.distanceText = (TextView) this.rootView.findViewById(R.id.tv_distance);
        this.deliveryRow = (LinearLayout) this.rootView.findViewById(R.id.delivery_line_item);
        this.sendFeeText = (TextView) this.rootView.findViewById(R.id.send_fee);
        this.deliveryFeeText = (TextView) this.rootView.findViewById(R.id.delivery_fee);
        this.deliveryTimeText = (TextView) this.rootView.findViewById(R.id.delivery_time);
        this.promotionsText = (TextView) this.rootView.findViewById(R.id.promotions);
        this.rating = (RatingBar) this.rootView.findViewById(2131757966);
        this.promotionIcon = (MImageView) this.rootView.findViewById(R.id.promotion_label_iv);
        this.maxDiscountText = (TextView) this.rootView.findViewById(R.id.max_discount_tv);
    }

    /**
     * Handles the storeIsNew result. Nothing happens if the API code is not 0, or if the returned
     * code is neither 0 nor 1. The data is cast to MRet, so the request must return that type.
     */
    public void MStroeIsNew(ApiResult api) {
        if (api.getCode() == 0) {
            MRet info = (MRet) api.getData();
            // code 1 opens the property detail page, code 0 the store detail page
            if (info.code.intValue() == 1) {
                // Opens the store id that was sent with the request.
                ActivityLauncher.startActivity(this.context, FrgFangchanDetail.class, TitleAct.class, "mid", this.requestedStoreId);
            } else if (info.code.intValue() == 0) {
                ActivityLauncher.startActivity(this.context, FrgStoreDetail.class, TitleAct.class, "mid", this.requestedStoreId);
            }
        }
    }

    public void bind(final MStore item) {
        this.storeId = item.id;
        this.storeTitle = item.title;
        this.image.setObj(item.logo);
        this.storeName.setText(item.title);
        // Logistics 0 shows only the store icon and hides the delivery row and time with
        // INVISIBLE, keeping their space. Logistics 1 and 2 show the express or dispatch icon with
        // delivery details. Any other value has no case, so the icons keep whatever a previous
        // bind set.
        switch (item.logistics) {
            case 0:
                this.storeIcon.setVisibility(View.VISIBLE);
                this.expressIcon.setVisibility(View.GONE);
                this.dispatchIcon.setVisibility(View.GONE);
                this.deliveryRow.setVisibility(View.INVISIBLE);
                this.deliveryTimeText.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.storeIcon.setVisibility(View.GONE);
                this.expressIcon.setVisibility(View.VISIBLE);
                this.dispatchIcon.setVisibility(View.GONE);
                this.deliveryRow.setVisibility(View.VISIBLE);
                this.deliveryTimeText.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.storeIcon.setVisibility(View.GONE);
                this.expressIcon.setVisibility(View.GONE);
                this.dispatchIcon.setVisibility(View.VISIBLE);
                this.deliveryRow.setVisibility(View.VISIBLE);
                this.deliveryTimeText.setVisibility(View.VISIBLE);
                break;
        }
        this.rating.setClickable(false);
        // An empty, null or "null" score shows no stars; any other score must parse as a float.
        this.rating.setStar(TextUtils.isEmpty(item.score) || "null".equals(item.score) ? 0f : Float.valueOf(item.score));
        // A sales count equal to the literal text null shows zero. Any other value is printed
        // through string concatenation as it is.
        if ("null".equals(item.sellCnt)) {
            this.salesText.setText("月售0份");
        } else {
            this.salesText.setText("月售" + item.sellCnt + "份");
        }
        this.distanceText.setText(item.distance);
        this.sendFeeText.setText("￥" + item.sendValue + " 起送");
        this.deliveryFeeText.setText("￥" + item.wuliuPrice + " 配送");
        this.deliveryTimeText.setText(item.wuliuTime + "分钟");
        // Promotion names are joined with commas and no trailing comma. The counter s counts names
        // added, and a comma follows only while s is below the list size. For names A, B, C: after
        // A, s=1 adds a comma; after B, s=2 adds a comma; after C, s=3 equals the size, giving
        // A,B,C.
        String promotionsStr = "";
        if (item.promotions.size() != 0) {
            this.promotionIcon.setVisibility(View.VISIBLE);
            int s = 0;
            for (MPromotion p : item.promotions) {
                promotionsStr = promotionsStr + p.name;
                s++;
                if (s != item.promotions.size()) {
                    promotionsStr = promotionsStr + ",";
                }
            }
        } else {
            // With no promotions the label icon turns INVISIBLE, and promotionsText is set to the
            // empty string, clearing any text from a previous bind.
            this.promotionIcon.setVisibility(View.INVISIBLE);
        }
        this.promotionsText.setText(promotionsStr);
        // A null or empty maxDiscount hides the line entirely with GONE. Otherwise the value is
        // placed inside an HTML string rendered by Html.fromHtml, where the value and its suffix
        // sit in a red font tag; for example, 8.5 appears in red followed by the suffix.
        if (item.maxDiscount == null || item.maxDiscount.equals("")) {
            this.maxDiscountText.setVisibility(View.GONE);
        } else {
            this.maxDiscountText.setVisibility(View.VISIBLE);
            this.maxDiscountText.setText(Html.fromHtml("最高会员可享<font size='15ps' color='#ff0000'>" + item.maxDiscount + "折</font>"));
        }
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the request starts, because MStroeIsNew receives only
                // the API result and reads the id from this field. A later tap on another store
                // bound to this holder overwrites it.
                StoreHolder4.this.requestedStoreId = item.id;
                // The string passed to load matches the name of MStroeIsNew, the result handler in
                // this class, so keep the two in step.
                ProtoFactory.createStoreIsNewApi().load(StoreHolder4.this.context, StoreHolder4.this, "MStroeIsNew", item.id);
            }
        });
    }
}
