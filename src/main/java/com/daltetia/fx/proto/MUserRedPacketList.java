/*
 * Holds a protobuf message carrying a repeated list of MUserRedPacket records plus three totals.
 * On the wire the totals are typed STRING, not integers. The public constructor passes the list
 * through immutableCopyOf and stores the totals as given. Builder.build routes the builder's
 * values through that constructor, and equality and the cached hash cover all four fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MUserRedPacketList extends Message {

    /**
     * Made by the same helper the constructors apply to a missing list, so it matches the list of
     * a message built without one.
     */
    public static final List<MUserRedPacket> DEFAULT_LIST = immutableCopyOf(null);

    /**
     * 用户领取红包列表
     */
    @ProtoField(label = Label.REPEATED, messageType = MUserRedPacket.class, tag = 1)
    public List<MUserRedPacket> list;

    /**
     * 总金额
     */
    @ProtoField(tag = 2, type = STRING)
    public String amount;

    /**
     * 总次数
     */
    @ProtoField(tag = 3, type = STRING)
    public String totalDegree;

    /**
     * 用户分享次数
     */
    @ProtoField(tag = 4, type = STRING)
    public String totalShare;

    public MUserRedPacketList() {
        this.list = immutableCopyOf(null);
    }
    private MUserRedPacketList(Builder builder) {
        this(builder.list, builder.amount, builder.totalDegree, builder.totalShare);
        setBuilder(builder);
    }
    /**
     * amount, totalDegree and totalShare are kept as text and compared with String equality, so
     * "10" and "10.0" count as different totals.
     */
    public MUserRedPacketList(List<MUserRedPacket> list, String amount, String totalDegree, String totalShare) {
        this.list = immutableCopyOf(list);
        this.amount = amount;
        this.totalDegree = totalDegree;
        this.totalShare = totalShare;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MUserRedPacketList)) return false;
        MUserRedPacketList o = (MUserRedPacketList) obj;
        return equals(list, o.list) && equals(amount, o.amount) && equals(totalDegree, o.totalDegree)
                && equals(totalShare, o.totalShare);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where zero means not yet computed.
        int result = hashCode;
        if (result == 0) {
            // A null list seeds 1 instead of 0. With a null list and three null totals the steps
            // give 1, 37, 1369 and 50653.
            result = list != null ? list.hashCode() : 1;
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (totalDegree != null ? totalDegree.hashCode() : 0);
            result = result * 37 + (totalShare != null ? totalShare.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MUserRedPacketList> {

        private static final long serialVersionUID = 1L;

        /**
         * 用户领取红包列表
         */
        public List<MUserRedPacket> list;

        /**
         * 总金额
         */
        public String amount;

        /**
         * 总次数
         */
        public String totalDegree;

        /**
         * 用户分享次数
         */
        public String totalShare;

        public Builder() {
        }

        public Builder(MUserRedPacketList message) {
            super(message);
            // A null message leaves every builder field, the list included, null.
            if (message == null) return;
            this.list = copyOf(message.list);
            this.amount = message.amount;
            this.totalDegree = message.totalDegree;
            this.totalShare = message.totalShare;
        }

        @Override
        public MUserRedPacketList build() {
            return new MUserRedPacketList(this);
        }
    }
}
