/*
 * Protobuf message for one store's part of a shopping cart, spread over tags 1 to 23. It holds
 * store identity and image, the MCart goods list, goodsNum and a text total, an MCoupon, MExpress
 * options, integer payType values, an MExpressTime, MShopGoodsSeatCate seat categories, several
 * INT32 flags and amounts, lng/lat strings, and shareRedpacketId with shareRedpacketAmout. Builder
 * mirrors all 23 fields. build() goes through the private constructor, which forwards them by
 * position to the public field constructor before calling setBuilder. equals and hashCode walk all
 * 23 fields in tag order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MShoppingCart extends Message {

    /**
     * The list defaults reuse the same immutableCopyOf(null) expression that the list fields below
     * start from.
     */
    public static final List<MCart> DEFAULT_GOODS = immutableCopyOf(null);
    /**
     * The nine Integer defaults here are all 0, one for each INT32 scalar field (goodsNum,
     * isExist, isTime, isSeat, isVip, deliverValue, fullCut, newCut, isWuliu). The fields
     * themselves start as null, not 0.
     */
    public static final Integer DEFAULT_GOODSNUM = 0;
    public static final List<MExpress> DEFAULT_EXPRESS = immutableCopyOf(null);
    public static final List<Integer> DEFAULT_PAYTYPE = immutableCopyOf(null);
    public static final Integer DEFAULT_ISEXIST = 0;
    public static final Integer DEFAULT_ISTIME = 0;
    public static final Integer DEFAULT_ISSEAT = 0;
    /**
     * The seat default is typed by the category wrapper MShopGoodsSeatCate, not by single seats,
     * because each category carries its own seat list.
     */
    public static final List<MShopGoodsSeatCate> DEFAULT_SEAT = immutableCopyOf(null);
    public static final Integer DEFAULT_ISVIP = 0;
    public static final Integer DEFAULT_DELIVERVALUE = 0;
    public static final Integer DEFAULT_FULLCUT = 0;
    public static final Integer DEFAULT_NEWCUT = 0;
    public static final Integer DEFAULT_ISWULIU = 0;
    /**
     * 商户id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String storeId;
    /**
     * 商户名字
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String storeName;
    /**
     * 商品详情
     */
    @ProtoField(tag = 3, label = Label.REPEATED, messageType = MCart.class)
    public List<MCart> goods = immutableCopyOf(null);
    /**
     * 商品数量
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer goodsNum;
    /**
     * 商品总价
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String total;
    /**
     * 优惠券
     */
    @ProtoField(tag = 6)
    public MCoupon coupon;
    /**
     * 快递
     */
    @ProtoField(tag = 7, label = Label.REPEATED, messageType = MExpress.class)
    public List<MExpress> express = immutableCopyOf(null);
    /**
     * 支付方式列表
     */
    @ProtoField(tag = 8, label = Label.REPEATED, type = Datatype.INT32)
    public List<Integer> payType = immutableCopyOf(null);
    /**
     * 是否有商品
     */
    @ProtoField(tag = 9, type = Datatype.INT32)
    public Integer isExist;
    /**
     * 商户头像
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String storeImg;
    /**
     * 时间
     */
    @ProtoField(tag = 11)
    public MExpressTime time;
    /**
     * 是否有超时商品
     */
    @ProtoField(tag = 12, type = Datatype.INT32)
    public Integer isTime;
    /**
     * 是否有座位类型商品
     */
    @ProtoField(tag = 13, type = Datatype.INT32)
    public Integer isSeat;
    /**
     * 分座位列表
     */
    @ProtoField(tag = 14, label = Label.REPEATED, messageType = MShopGoodsSeatCate.class)
    public List<MShopGoodsSeatCate> seat = immutableCopyOf(null);
    /**
     * 是否有vip商品
     */
    @ProtoField(tag = 15, type = Datatype.INT32)
    public Integer isVip;
    /**
     * 配送价
     */
    @ProtoField(tag = 16, type = Datatype.INT32)
    public Integer deliverValue;
    /**
     * 满减
     */
    @ProtoField(tag = 17, type = Datatype.INT32)
    public Integer fullCut;
    /**
     * 新用户立减
     */
    @ProtoField(tag = 18, type = Datatype.INT32)
    public Integer newCut;
    /**
     * 商户地址经度
     */
    @ProtoField(tag = 19, type = Datatype.STRING)
    public String lng;
    /**
     * 商户地址纬度
     */
    @ProtoField(tag = 20, type = Datatype.STRING)
    public String lat;
    /**
     * 物流标记
     */
    @ProtoField(tag = 21, type = Datatype.INT32)
    public Integer isWuliu;
    /**
     * 赠送红包id
     */
    @ProtoField(tag = 22, type = Datatype.STRING)
    public String shareRedpacketId;
    /**
     * 赠送红包的价格
     */
    @ProtoField(tag = 23, type = Datatype.STRING)
    public String shareRedpacketAmout;

    public MShoppingCart() {
    }

    private MShoppingCart(Builder builder) {
        // The 23 arguments are positional and many share a type (String or Integer), so a swapped
        // pair compiles but lands in the wrong tag. Keep this call, the field constructor
        // signature, equals and hashCode all in the same tag order.
        this(builder.storeId, builder.storeName, builder.goods, builder.goodsNum, builder.total, builder.coupon, builder.express, builder.payType, builder.isExist, builder.storeImg, builder.time, builder.isTime, builder.isSeat, builder.seat, builder.isVip, builder.deliverValue, builder.fullCut, builder.newCut, builder.lng, builder.lat, builder.isWuliu, builder.shareRedpacketId, builder.shareRedpacketAmout);
        setBuilder(builder);
    }

    /**
     * The four list parameters (goods, express, payType, seat) go through immutableCopyOf. Scalars
     * and the nested coupon and time messages are stored as given.
     */
    public MShoppingCart(String storeId, String storeName, List<MCart> goods, Integer goodsNum, String total, MCoupon coupon, List<MExpress> express, List<Integer> payType, Integer isExist, String storeImg, MExpressTime time, Integer isTime, Integer isSeat, List<MShopGoodsSeatCate> seat, Integer isVip, Integer deliverValue, Integer fullCut, Integer newCut, String lng, String lat, Integer isWuliu, String shareRedpacketId, String shareRedpacketAmout) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.goods = immutableCopyOf(goods);
        this.goodsNum = goodsNum;
        this.total = total;
        this.coupon = coupon;
        this.express = immutableCopyOf(express);
        this.payType = immutableCopyOf(payType);
        this.isExist = isExist;
        this.storeImg = storeImg;
        this.time = time;
        this.isTime = isTime;
        this.isSeat = isSeat;
        this.seat = immutableCopyOf(seat);
        this.isVip = isVip;
        this.deliverValue = deliverValue;
        this.fullCut = fullCut;
        this.newCut = newCut;
        this.lng = lng;
        this.lat = lat;
        this.isWuliu = isWuliu;
        this.shareRedpacketId = shareRedpacketId;
        this.shareRedpacketAmout = shareRedpacketAmout;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MShoppingCart))
            return false;
        MShoppingCart o = (MShoppingCart) obj;
        // Evaluation stops at the first differing field in tag order. total and
        // shareRedpacketAmout are held as strings and no numeric parsing happens here, so
        // differently written amounts are not treated as equal numbers.
        return equals(storeId, o.storeId) && equals(storeName, o.storeName) && equals(goods, o.goods) && equals(goodsNum, o.goodsNum) && equals(total, o.total) && equals(coupon, o.coupon) && equals(express, o.express) && equals(payType, o.payType) && equals(isExist, o.isExist) && equals(storeImg, o.storeImg) && equals(time, o.time) && equals(isTime, o.isTime) && equals(isSeat, o.isSeat) && equals(seat, o.seat) && equals(isVip, o.isVip) && equals(deliverValue, o.deliverValue) && equals(fullCut, o.fullCut) && equals(newCut, o.newCut) && equals(lng, o.lng) && equals(lat, o.lat) && equals(isWuliu, o.isWuliu) && equals(shareRedpacketId, o.shareRedpacketId) && equals(shareRedpacketAmout, o.shareRedpacketAmout);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The first nonzero result is stored in the inherited hashCode field and returned from
        // then on. Public fields assigned after the first hashCode call are therefore not
        // reflected, so set every field before putting the cart in a hash-based collection.
        if (result == 0) {
            // Worked start: with storeId, storeName, goods and goodsNum all null, the running
            // value goes 0, 0, 0*37+1 = 1, then 1*37+0 = 37.
            result = storeId != null ? storeId.hashCode() : 0;
            result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
            // List fields add 1 when null, while scalars and nested messages add 0. An empty list
            // also hashes to 1 under the List contract, so null and empty lists contribute alike.
            // The multiplications wrap on int overflow.
            result = result * 37 + (goods != null ? goods.hashCode() : 1);
            result = result * 37 + (goodsNum != null ? goodsNum.hashCode() : 0);
            result = result * 37 + (total != null ? total.hashCode() : 0);
            result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
            result = result * 37 + (express != null ? express.hashCode() : 1);
            result = result * 37 + (payType != null ? payType.hashCode() : 1);
            result = result * 37 + (isExist != null ? isExist.hashCode() : 0);
            result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (isTime != null ? isTime.hashCode() : 0);
            result = result * 37 + (isSeat != null ? isSeat.hashCode() : 0);
            result = result * 37 + (seat != null ? seat.hashCode() : 1);
            result = result * 37 + (isVip != null ? isVip.hashCode() : 0);
            result = result * 37 + (deliverValue != null ? deliverValue.hashCode() : 0);
            result = result * 37 + (fullCut != null ? fullCut.hashCode() : 0);
            result = result * 37 + (newCut != null ? newCut.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (isWuliu != null ? isWuliu.hashCode() : 0);
            result = result * 37 + (shareRedpacketId != null ? shareRedpacketId.hashCode() : 0);
            result = result * 37 + (shareRedpacketAmout != null ? shareRedpacketAmout.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder fields are public and start null. build() does no validation, so any unset field
     * reaches the message as null, with list fields then passing through immutableCopyOf.
     */
    public static final class Builder extends Message.Builder<MShoppingCart> {
        private static final long serialVersionUID = 1L;
        public String storeId;
        public String storeName;
        public List<MCart> goods;
        public Integer goodsNum;
        public String total;
        public MCoupon coupon;
        public List<MExpress> express;
        public List<Integer> payType;
        public Integer isExist;
        public String storeImg;
        public MExpressTime time;
        public Integer isTime;
        public Integer isSeat;
        public List<MShopGoodsSeatCate> seat;
        public Integer isVip;
        public Integer deliverValue;
        public Integer fullCut;
        public Integer newCut;
        public String lng;
        public String lat;
        public Integer isWuliu;
        public String shareRedpacketId;
        public String shareRedpacketAmout;

        public Builder() {
            super();
        }

        public Builder(MShoppingCart message) {
            super(message);
            // With a null source every builder field stays null. Otherwise the four list fields go
            // through copyOf, while coupon and time are assigned by reference, so changes made to
            // those nested objects through the builder also show in the source message.
            if (message == null)
                return;
            this.storeId = message.storeId;
            this.storeName = message.storeName;
            this.goods = copyOf(message.goods);
            this.goodsNum = message.goodsNum;
            this.total = message.total;
            this.coupon = message.coupon;
            this.express = copyOf(message.express);
            this.payType = copyOf(message.payType);
            this.isExist = message.isExist;
            this.storeImg = message.storeImg;
            this.time = message.time;
            this.isTime = message.isTime;
            this.isSeat = message.isSeat;
            this.seat = copyOf(message.seat);
            this.isVip = message.isVip;
            this.deliverValue = message.deliverValue;
            this.fullCut = message.fullCut;
            this.newCut = message.newCut;
            this.lng = message.lng;
            this.lat = message.lat;
            this.isWuliu = message.isWuliu;
            this.shareRedpacketId = message.shareRedpacketId;
            this.shareRedpacketAmout = message.shareRedpacketAmout;
        }

        @Override
        public MShoppingCart build() {
            // Each call returns a new MShoppingCart built from the builder's values at that
            // moment.
            return new MShoppingCart(this);
        }
    }

}
