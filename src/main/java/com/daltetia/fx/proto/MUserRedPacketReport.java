/*
 * Holds a protobuf message with one user's red-packet figures for the current day: profile text
 * plus received and given-out totals. All seven fields are typed STRING, so the counts and amounts
 * are text that this class never parses, and it declares no defaults. Builder.build forwards the
 * builder's fields by position to the public constructor. Equality and the cached hash cover every
 * field in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 用户当日发送红包详细
 */
public final class MUserRedPacketReport extends Message {

    /**
     * 头像
     */
    @ProtoField(tag = 1, type = STRING)
    public String headImg;

    /**
     * 用户名称
     */
    @ProtoField(tag = 2, type = STRING)
    public String nickName;

    /**
     * 今日总金额
     */
    @ProtoField(tag = 3, type = STRING)
    public String totalAmount;

    /**
     * 今日总次数
     */
    @ProtoField(tag = 4, type = STRING)
    public String totalNum;

    /**
     * 手气最佳次数
     */
    @ProtoField(tag = 5, type = STRING)
    public String maxNum;

    /**
     * 今日累计送出金额
     */
    @ProtoField(tag = 6, type = STRING)
    public String totalGiveAmount;

    /**
     * 今日累计送出次数
     */
    @ProtoField(tag = 7, type = STRING)
    public String totalGiveNum;

    public MUserRedPacketReport() {
    }

    private MUserRedPacketReport(Builder builder) {
        // Seven String arguments are matched only by position, so swapping two of them, for
        // example totalNum and maxNum, would still compile but would mislabel the report.
        this(builder.headImg, builder.nickName, builder.totalAmount,
                builder.totalNum, builder.maxNum, builder.totalGiveAmount,
                builder.totalGiveNum);
        // Called after this(...) because that call must be the first statement of a Java
        // constructor.
        setBuilder(builder);
    }

    /**
     * Parameters follow tag order 1 to 7, and every value is stored as given, with no null or
     * format check.
     */
    public MUserRedPacketReport(String headImg, String nickName, String totalAmount, String totalNum, String maxNum, String totalGiveAmount, String totalGiveNum) {
        this.headImg = headImg;
        this.nickName = nickName;
        this.totalAmount = totalAmount;
        this.totalNum = totalNum;
        this.maxNum = maxNum;
        this.totalGiveAmount = totalGiveAmount;
        this.totalGiveNum = totalGiveNum;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MUserRedPacketReport)) return false;
        MUserRedPacketReport o = (MUserRedPacketReport) obj;
        // Comparison is textual and stops at the first differing field, so "5" and "05" make two
        // reports unequal.
        return equals(headImg, o.headImg) && equals(nickName, o.nickName) && equals(totalAmount, o.totalAmount)
                && equals(totalNum, o.totalNum) && equals(maxNum, o.maxNum)
                && equals(totalGiveAmount, o.totalGiveAmount)
                && equals(totalGiveNum, o.totalGiveNum);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where zero means not yet computed. An all-null
        // report hashes to 0, so its hash is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Worked example with only totalNum = "1", whose String hash is 49: the steps give 0,
            // 0, 0, then 49, then 1813 for maxNum, 67081 for totalGiveAmount and 2481997 for
            // totalGiveNum.
            result = headImg != null ? headImg.hashCode() : 0;
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (totalAmount != null ? totalAmount.hashCode() : 0);
            result = result * 37 + (totalNum != null ? totalNum.hashCode() : 0);
            result = result * 37 + (maxNum != null ? maxNum.hashCode() : 0);
            result = result * 37 + (totalGiveAmount != null ? totalGiveAmount.hashCode() : 0);
            result = result * 37 + (totalGiveNum != null ? totalGiveNum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MUserRedPacketReport> {

        private static final long serialVersionUID = 1L;

        /**
         * 头像
         */
        public String headImg;

        /**
         * 用户名称
         */
        public String nickName;

        /**
         * 今日总金额
         */
        public String totalAmount;

        /**
         * 今日总次数
         */
        public String totalNum;

        /**
         * 手气最佳次数
         */
        public String maxNum;

        /**
         * 今日累计送出金额
         */
        public String totalGiveAmount;

        /**
         * 今日累计送出次数
         */
        public String totalGiveNum;

        public Builder() {
        }

        public Builder(MUserRedPacketReport message) {
            super(message);
            // A null message leaves all seven builder fields null.
            if (message == null) return;
            this.headImg = message.headImg;
            this.nickName = message.nickName;
            this.totalAmount = message.totalAmount;
            this.totalNum = message.totalNum;
            this.maxNum = message.maxNum;
            this.totalGiveAmount = message.totalGiveAmount;
            this.totalGiveNum = message.totalGiveNum;
        }

        @Override
        public MUserRedPacketReport build() {
            // Applies no checks of its own; fields not set on the builder are null in the returned
            // report.
            return new MUserRedPacketReport(this);
        }
    }
}
