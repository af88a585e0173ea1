/*
 * Holds one store's shopping cart together with the checkout choices made for it, and shows them
 * through ItemConfirmOrderLayout. The constructor stores the cart and sets the selected index to
 * -1. Callers then fill in express options, fees, coupon text, note and payment label through
 * setters, and createView hands the cart and this item to the layout, which can read them back
 * through the getters. Most setters store their argument with no checks, so null and range rules
 * lie with the callers. Amounts come in two forms: doubles for fees, totals and the full price,
 * and strings for times, kilometres and the goods value.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MShopGoodsSeat;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MStoreKm;
import com.daltetia.shoppingcar.widget.ItemConfirmOrderLayout;

import java.util.List;

public class ConfirmOrderItem extends AdapterItem<MShoppingCart> {
    private MShoppingCart cart;

    /**
     * goodsValue has no default, so getGoodsValue returns null until setGoodsValue is called.
     */
    private String goodsValue;

    private double total;

    /**
     * deliveryTime and expressName start as "", so getDeliveryTime and getExpressName return non-null
     * until a caller passes null.
     */
    private String deliveryTime = "";

    private List<MExpress> expressList;

    /**
     * The constructor sets this to -1, which is not a valid list position, and it keeps that value
     * until setSelectedIndex is called.
     */
    private int selectedIndex;

    /**
     * Created here so getGoodsSeat returns a non-null seat before any setGoodsSeat call.
     */
    private MShopGoodsSeat goodsSeat = new MShopGoodsSeat();

    private MStoreKm storeKm;

    /**
     * Only assigned here, so isEnabled returns true for every instance.
     */
    private boolean enabled = true;

    private boolean checked;

    private double expressFee = 0;


    private String expressId;

    private String expressLabel;

    private String note;

    private String payTypeLabel;

    private String couponText;

    /**
     * Times and kilometres are kept as strings defaulting to "0". The store's full price and express
     * fee are doubles defaulting to 0.
     */
    private String expressTime = "0";

    private String expressKm = "0";
    private String expressName = "";
    private double storeFullPrice = 0;

    private double storeExpressFee =  0;

    private String storeExpressTime = "0";
    private String storeExpressKm = "0";

    private boolean pickupOnly = false;

    private String redPacketId = "";
    /** Union coupon deduction of the store's order (V2MUserUnionCouponInfo). */
    private String unionCouponTotal;

    public void setUnionCouponTotal(String total) {
        unionCouponTotal = total;
    }

    /**
     * viewType 4 is fixed for every confirm-order row, and the same cart goes both into the field
     * that createView binds and to setData.
     */
    public ConfirmOrderItem(MShoppingCart cart) {
        this.cart = cart;
        viewType = 4;
        selectedIndex = -1;
        setData(cart);
    }

    @Override
    public View createView(Context context, View convertView) {
        // A recycled view is cast without a check, so convertView must be an
        // ItemConfirmOrderLayout made by this method. bindData runs on every call so that a reused
        // row shows this item's cart.
        if (convertView == null) {
            convertView = new ItemConfirmOrderLayout(context);
        }

        ((ItemConfirmOrderLayout) convertView).bindData(cart, this);
        return convertView;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setTotal(double v) {
        total = v;
    }


    public void setSelectedIndex(int i) {
        selectedIndex = i;
    }

    public void setGoodsSeat(MShopGoodsSeat seat) {
        goodsSeat = seat;
    }

    public void setStoreKm(MStoreKm km) {
        storeKm = km;
    }

    public void setGoodsValue(String text) {
        goodsValue = text;
    }

    /**
     * type picks the text. 1 gives the full-reduction line with both amounts: full "100" and
     * reduce "20" yield "满减券:  满100元减20元". 2 gives the cash line with only reduce. 3 gives the
     * text for not using a coupon. Any other type, such as 0, gives the text saying no coupon is
     * usable. full is read only for type 1.
     */
    public void formatCouponText(String full, String reduce, int type) {
        if (type == 1) {
            couponText = "满减券:  满" + full + "元减" + reduce + "元";
        } else if (type == 2) {
            couponText = "现金券：  " + reduce + "元";
        } else if (type == 3) {
            couponText = "不使用优惠券";
        } else {
            couponText = "无可使用优惠券";
        }
    }

    public void setExpressList(List<MExpress> list) {
        expressList = list;
    }

    public void setChecked(boolean b) {
        checked = b;
    }

    public void setExpressFee(double v) {
        expressFee = v;
    }

    public void setRedPacketId(String id) {
        redPacketId = id;
    }

    public void setPickupOnly(boolean b) {
        pickupOnly = b;
    }

    public void setStoreFullPrice(double v) {
        storeFullPrice = v;
    }

    public void setDeliveryTime(String text) {
        deliveryTime = text;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setStoreExpressFee(double v) {
        storeExpressFee = v;
    }

    public void setExpressId(String text) {
        expressId = text;
    }

    public MShopGoodsSeat getGoodsSeat() {
        return goodsSeat;
    }

    public void setExpressLabel(String text) {
        expressLabel = text;
    }

    public MShoppingCart getCart() {
        return cart;
    }

    public void setPayTypeLabel(String label) {
        payTypeLabel = label;
    }


    public String getDeliveryTime() {
        return deliveryTime;
    }


    public void setNote(String text) {
        note = text;
    }

    public void setExpressName(String text) {
        expressName = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressKm(String v) {
        expressKm = v;
    }

    public String getExpressLabel() {
        return expressLabel;
    }

    public void setExpressTime(String text) {
        expressTime = text;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setStoreExpressKm(String s) {
        storeExpressKm = s;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setStoreExpressTime(String s) {
        storeExpressTime = s;
    }

    public double getTotal() {
        return total;
    }

    public String getNote() {
        return note;
    }

    public MStoreKm getStoreKm() {
        return storeKm;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public double getStoreFullPrice() {
        return storeFullPrice;
    }

    public double getStoreExpressFee() {
        return storeExpressFee;
    }

    public boolean isPickupOnly() {
        return pickupOnly;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressKm() {
        return expressKm;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public String getStoreExpressKm() {
        return storeExpressKm;
    }

    public String getStoreExpressTime() {
        return storeExpressTime;
    }
}
