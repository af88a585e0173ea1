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

/**
 * Per-cart state for the order confirmation row. It only stores values set by callers and computes
 * none of the totals itself.
 */
public class ConfirmOrderItem extends AdapterItem<MShoppingCart> {
    private MShoppingCart cart;

    private String storeAddress;

    private double total;

    /**
     * message and invoice start as "", so getMessage and getInvoice return non-null until a caller
     * passes null.
     */
    private String message = "";

    private List<MExpress> expressList;

    private int selectedIndex;

    /**
     * Starts as an empty object, but setGoodsSeat accepts any value, null included.
     */
    private MShopGoodsSeat goodsSeat = new MShopGoodsSeat();

    private MStoreKm storeKm;

    /**
     * There is no setter, so isEnabled always returns true.
     */
    private boolean enabled = true;

    private boolean checked;

    private double discount = 0;


    private String addressId;

    private String contact;

    private String note;

    private String deliveryTime;

    private String couponText;

    /**
     * Fees and points are kept as strings defaulting to "0". The discounts are doubles defaulting
     * to 0.
     */
    private String shippingFee = "0";

    private String serviceFee = "0";
    private String invoice = "";
    private double couponDiscount = 0;

    private double fullReduction =  0;

    private String pointsUsed = "0";
    private String pointsDiscount = "0";

    private boolean couponUsed = false;

    private String couponId = "";
    /** Union coupon deduction of the store's order (V2MUserUnionCouponInfo). */
    private String unionCouponTotal;

    public void setUnionCouponTotal(String total) {
        unionCouponTotal = total;
    }

    public ConfirmOrderItem(MShoppingCart cart) {
        this.cart = cart;
        viewType = 4;
        // Stays -1 until setSelectedIndex is called, so readers must handle -1 before using it as
        // an index.
        selectedIndex = -1;
        setData(cart);
    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) {
            convertView = new ItemConfirmOrderLayout(context);
        }

        ((ItemConfirmOrderLayout) convertView).bindData(cart, this);
        return convertView;
    }

    public String getStoreAddress() {
        return storeAddress;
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

    public void setStoreAddress(String text) {
        storeAddress = text;
    }

    /**
     * Only type picks the wording, and full and reduce are inserted verbatim. Type 1 with full
     * "100" and reduce "10" gives "满减券:  满100元减10元". Type 3 means no coupon is used. Any other
     * value, 0 included, gives the no-usable-coupon text.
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

    public void setDiscount(double v) {
        discount = v;
    }

    public void setCouponId(String id) {
        couponId = id;
    }

    public void setCouponUsed(boolean b) {
        couponUsed = b;
    }

    public void setCouponDiscount(double v) {
        couponDiscount = v;
    }

    public void setMessage(String text) {
        message = text;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setFullReduction(double v) {
        fullReduction = v;
    }

    public void setAddressId(String text) {
        addressId = text;
    }

    public MShopGoodsSeat getGoodsSeat() {
        return goodsSeat;
    }

    public void setContact(String text) {
        contact = text;
    }

    public MShoppingCart getCart() {
        return cart;
    }

    public void setDeliveryTime(String time) {
        deliveryTime = time;
    }


    public String getMessage() {
        return message;
    }


    public void setNote(String text) {
        note = text;
    }

    public void setInvoice(String text) {
        invoice = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setServiceFee(String v) {
        serviceFee = v;
    }

    public String getContact() {
        return contact;
    }

    public void setShippingFee(String text) {
        shippingFee = text;
    }

    /**
     * Null until formatCouponText has run.
     */
    public String getCouponText() {
        return couponText;
    }

    public void setPointsDiscount(String s) {
        pointsDiscount = s;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setPointsUsed(String s) {
        pointsUsed = s;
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

    public double getDiscount() {
        return discount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getFullReduction() {
        return fullReduction;
    }

    public boolean isCouponUsed() {
        return couponUsed;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getPointsDiscount() {
        return pointsDiscount;
    }

    public String getPointsUsed() {
        return pointsUsed;
    }
}
