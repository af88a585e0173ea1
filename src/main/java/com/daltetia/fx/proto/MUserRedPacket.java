/*
 * Holds one received red-packet record as a protobuf message of eleven fields: nine STRING fields
 * and two INT32 fields, isMax and type. The amount and the claim time are carried as text, so any
 * numeric or date handling happens outside this class. Builder.build forwards each builder field
 * by position to the public constructor, which assigns the values without checks. Equality and the
 * cached hash cover all eleven fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

// 用户领取的红包信息
public final class MUserRedPacket extends Message {


    /**
     * Zero defaults for the two integer fields. No constructor here applies them, so an unset
     * isMax or type stays null in the message.
     */
    public static final Integer DEFAULT_ISMAX = 0;
    public static final Integer DEFAULT_TYPE = 0;

    /**
     * Id(领取红包的Id)
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /**
     * 门店名称
     */
    @ProtoField(tag = 2, type = STRING)
    public String storeName;

    /**
     * 用户名称
     */
    @ProtoField(tag = 3, type = STRING)
    public String nickName;

    /**
     * 头像
     */
    @ProtoField(tag = 4, type = STRING)
    public String headImg;

    /**
     * 红包金额
     */
    @ProtoField(tag = 5, type = STRING)
    public String amount;

    /**
     * 红包领取时间
     */
    @ProtoField(tag = 6, type = STRING)
    public String createTime;

    /**
     * 是否为最佳红包
     */
    @ProtoField(tag = 7, type = INT32)
    public Integer isMax;

    /**
     * 门店Id
     */
    @ProtoField(tag = 8, type = STRING)
    public String storeId;

    /**
     * 红包信息
     */
    @ProtoField(tag = 9, type = STRING)
    public String remark;

    /**
     * 红包类型
     */
    @ProtoField(tag = 10, type = INT32)
    public Integer type;

    /**
     * 门店图片
     */
    @ProtoField(tag = 11, type = STRING)
    public String storeImg;

    public MUserRedPacket() {
    }

    private MUserRedPacket(Builder builder) {
        // Forwarding is by position, with nine String parameters around two Integers. Swapping two
        // strings, for example storeName and storeId, would still compile but would put each value
        // under the other's tag.
        this(builder.id, builder.storeName, builder.nickName, builder.headImg, builder.amount, builder.createTime,
                builder.isMax, builder.storeId,builder.remark,builder.type,builder.storeImg);
        // Runs only after this(...) has assigned every field, because that call has to be the
        // first statement.
        setBuilder(builder);
    }

    /**
     * Parameter order follows tags 1 to 11, which is why storeImg comes last, after type. Values
     * are stored as given, so nulls pass straight through.
     */
    public MUserRedPacket(String id, String storeName, String nickName, String headImg,
                          String amount, String createTime, Integer isMax, String storeId, String remark, Integer type,
                          String storeImg) {
        this.id = id;
        this.storeName = storeName;
        this.nickName = nickName;
        this.headImg = headImg;
        this.amount = amount;
        this.createTime = createTime;
        this.isMax = isMax;
        this.storeId = storeId;
        this.remark = remark;
        this.type = type;
        this.storeImg = storeImg;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MUserRedPacket)) return false;
        MUserRedPacket o = (MUserRedPacket) obj;
        // Comparison follows tag order and stops at the first differing field. amount is compared
        // as text, so two amounts written differently count as different.
        return equals(id, o.id) && equals(storeName, o.storeName) && equals(nickName, o.nickName)
                && equals(headImg, o.headImg) && equals(amount, o.amount)
                && equals(createTime, o.createTime) && equals(isMax, o.isMax) && equals(storeId, o.storeId)
                && equals(remark, o.remark) && equals(type, o.type) && equals(storeImg, o.storeImg);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where zero means not yet computed. A record with
        // every field null hashes to 0, so its hash is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Worked example with only isMax = 1 set: the steps stay 0 through createTime, then
            // isMax gives 1, storeId 37, remark 1369, type 50653 and storeImg 1874161.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (isMax != null ? isMax.hashCode() : 0);
            result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MUserRedPacket> {

        private static final long serialVersionUID = 1L;

        /**
         * Id(领取红包的Id)
         */
        public String id;

        /**
         * 门店名称
         */
        public String storeName;

        /**
         * 用户名称
         */
        public String nickName;

        /**
         * 头像
         */
        public String headImg;

        /**
         * 红包金额
         */
        public String amount;

        /**
         * 红包领取时间
         */
        public String createTime;

        /**
         * 是否为最佳红包
         */
        public Integer isMax;

        /**
         * 门店Id
         */
        public String storeId;

        /**
         * 红包信息
         */
        public String remark;

        /**
         * 红包类型
         */
        public Integer type;

        /**
         * 门店图片
         */
        public String storeImg;

        public Builder() {
        }

        public Builder(MUserRedPacket message) {
            super(message);
            // A null message leaves every builder field null, so building straight away gives an
            // all-null record.
            if (message == null) return;
            this.id = message.id;
            this.storeName = message.storeName;
            this.nickName = message.nickName;
            this.headImg = message.headImg;
            this.amount = message.amount;
            this.createTime = message.createTime;
            this.isMax = message.isMax;
            this.storeId = message.storeId;
            this.remark = message.remark;
            this.type = message.type;
            this.storeImg = message.storeImg;
        }

        @Override
        public MUserRedPacket build() {
            // Performs no validation; every field not set on this builder is null in the returned
            // message.
            return new MUserRedPacket(this);
        }
    }
}
