/*
 * Holds one coupon entry as a protobuf message of thirteen fields tagged 1 to 13: nine STRING
 * fields and four INT32 fields. Entries come from the thirteen-argument constructor, either
 * directly or through Builder.build, which forwards every builder field to it by position. Nothing
 * is parsed or validated on the way in, so times, ids and usage state are kept as whatever text
 * the caller supplies. Equality and the cached hash both walk all thirteen fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MUserCouponInfo extends Message {

    /**
     * Defaults for the four integer fields. No constructor here applies them, so an unset full,
     * value, type or source stays null rather than becoming 0.
     */
    public static final Integer DEFAULT_FULL = 0;
    public static final Integer DEFAULT_VALUE = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_SOURCE = 0;

    /**
     * 门店名称
     */
    @ProtoField(tag = 1, type = STRING)
    public String storeName;

    /**
     * 门店图片
     */
    @ProtoField(tag = 2, type = STRING)
    public String storeImg;

    /**
     * 开始时间
     */
    @ProtoField(tag = 3, type = STRING)
    public String beginTime;

    /**
     * 结束时间
     */
    @ProtoField(tag = 4, type = STRING)
    public String endTime;

    /**
     * 优惠信息
     */
    @ProtoField(tag = 5, type = STRING)
    public String info;

    /**
     * 满
     */
    @ProtoField(tag = 6, type = INT32)
    public Integer full;

    /**
     * 值
     */
    @ProtoField(tag = 7, type = INT32)
    public Integer value;

    /**
     * 类型
     */
    @ProtoField(tag = 8, type = INT32)
    public Integer type;

    /**
     * 优惠卷来源
     */
    @ProtoField(tag = 9, type = INT32)
    public Integer source;

    /**
     * 优惠券ID
     */
    @ProtoField(tag = 10, type = STRING)
    public String userCouponId;

    /**
     * 优惠券图片
     */
    @ProtoField(tag = 11, type = STRING)
    public String img;

    /**
     * 使用时间
     */
    @ProtoField(tag = 12, type = STRING)
    public String useTime;

    /**
     * 优惠券使用状态
     */
    @ProtoField(tag = 13, type = STRING)
    public String state;

    /**
     * Leaves all thirteen fields null, because this class declares no list field that would need
     * initialising.
     */
    public MUserCouponInfo() {
    }

    private MUserCouponInfo(Builder builder) {
        // Arguments are matched by position only, and nine of them are Strings, so swapping two
        // adjacent strings here would still compile but would store data under the wrong tag.
        this(builder.storeName, builder.storeImg, builder.beginTime, builder.endTime, builder.info, builder.full,
                builder.value, builder.type, builder.source, builder.userCouponId,builder.img,builder.useTime,builder.state);
        // Runs after this(...) has filled every field, since that call must be the first statement
        // of a Java constructor.
        setBuilder(builder);
    }

    /**
     * Parameters follow tag order 1 through 13. Each value is stored without a null check or
     * conversion, so any field of a built entry may be null.
     */
    public MUserCouponInfo(String storeName, String storeImg, String beginTime, String endTime, String info,
                           Integer full, Integer value, Integer type, Integer source,String userCouponId,String img,
                           String useTime, String state) {
        this.storeName = storeName;
        this.storeImg = storeImg;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.info = info;
        this.full = full;
        this.value = value;
        this.type = type;
        this.source = source;
        this.userCouponId = userCouponId;
        this.img = img;
        this.useTime = useTime;
        this.state = state;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MUserCouponInfo)) return false;
        MUserCouponInfo o = (MUserCouponInfo) obj;
        // Fields are compared in tag order and evaluation stops at the first field that differs,
        // so two entries are equal only when all thirteen fields match.
        return equals(storeName, o.storeName) && equals(storeImg, o.storeImg) && equals(beginTime, o.beginTime)
                && equals(endTime, o.endTime) && equals(info, o.info)
                && equals(full, o.full) && equals(value, o.value) && equals(type, o.type) && equals(source, o.source)
                && equals(userCouponId, o.userCouponId)&& equals(img, o.img)&& equals(useTime, o.useTime)&& equals(state, o.state) ;
    }

    @Override
    public int hashCode() {
        // The cached value lives in the inherited hashCode field, and zero there means not yet
        // computed.
        int result = hashCode;
        if (result == 0) {
            // With all thirteen fields null every step yields 0*37+0, so the result stays 0. It is
            // never kept as cached and is recomputed on each call, which also happens for any
            // field mix whose wrapped int sum comes out as 0.
            result = storeName != null ? storeName.hashCode() : 0;
            result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
            result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            result = result * 37 + (full != null ? full.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (userCouponId != null ? userCouponId.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (useTime != null ? useTime.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MUserCouponInfo> {

        private static final long serialVersionUID = 1L;

        /**
         * 门店名称
         */
        public String storeName;

        /**
         * 门店图片
         */
        public String storeImg;

        /**
         * 开始时间
         */
        public String beginTime;

        /**
         * 结束时间
         */
        public String endTime;

        /**
         * 优惠信息
         */
        public String info;

        /**
         * 满
         */
        public Integer full;

        /**
         * 值
         */
        public Integer value;

        /**
         * 类型
         */
        public Integer type;

        /**
         * 优惠卷来源
         */
        public Integer source;

        /**
         * 优惠券ID
         */
        public String userCouponId;

        /**
         * 优惠券图片
         */
        public String img;

        /**
         * 使用时间
         */
        public String useTime;

        /**
         * 优惠券使用状态
         */
        public String state;


        public Builder() {
        }

        /**
         * Each field is taken over by reference from the message. Editing this builder and calling
         * build produces a new entry and leaves the source message untouched.
         */
        public Builder(MUserCouponInfo message) {
            super(message);
            // A null message leaves every builder field null.
            if (message == null) return;
            this.storeName = message.storeName;
            this.storeImg = message.storeImg;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.info = message.info;
            this.full = message.full;
            this.value = message.value;
            this.type = message.type;
            this.source = message.source;
            this.userCouponId = message.userCouponId;
            this.img = message.img;
            this.useTime = message.useTime;
            this.state = message.state;
        }

        @Override
        public MUserCouponInfo build() {
            // Applies no checks of its own and just hands this builder to the private constructor,
            // so any field not set here is null in the result.
            return new MUserCouponInfo(this);
        }
    }
}
