/*
 * Bundles a list of MStoreDirectOrder entries with an integer count and four text totals in one
 * Wire message. The list goes through immutableCopyOf in the constructor and through copyOf in the
 * Builder, while the other five fields are assigned directly. sum is a separate field, and nothing
 * here keeps it equal to the list's size.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MStoreDirectOrderList extends Message {

    /**
     * Shared default for list, made the same way as the field's own initial value.
     */
    public static final List<MStoreDirectOrder> DEFAULT_LIST = immutableCopyOf(null);
    /**
     * Fallback value for sum; the class never substitutes it, so sum stays null until it is set.
     */
    public static final Integer DEFAULT_SUM = Integer.valueOf(0);

    /**
     * 面对面订单列表
     */
    @ProtoField(tag = 1, label = REPEATED, messageType = MStoreDirectOrder.class)
    public List<MStoreDirectOrder> list = immutableCopyOf(null);

    /**
     * 面对面订单总数
     */
    @ProtoField(tag = 2, type = INT32)
    public Integer sum;

    /**
     * 店铺营业额
     */
    @ProtoField(tag = 3, type = STRING)
    public String yinyeer;

    /**
     * 满减金额
     */
    @ProtoField(tag = 4, type = STRING)
    public String fulldis;

    /**
     * 折扣优惠
     */
    @ProtoField(tag = 5, type = STRING)
    public String disMoney;

    /**
     * 实际收入
     */
    @ProtoField(tag = 6, type = STRING)
    public String realIncome;

    public MStoreDirectOrderList() {
    }

    private MStoreDirectOrderList(Builder builder) {
        this(builder.list, builder.sum, builder.yinyeer, builder.fulldis, builder.disMoney, builder.realIncome);
        setBuilder(builder);
    }

    /**
     * Takes the list together with the summary values, so a caller must supply both; the totals
     * are stored as text without being worked out from the list.
     */
    public MStoreDirectOrderList(List<MStoreDirectOrder> list, Integer sum, String yinyeer, String fulldis, String disMoney, String realIncome) {
        this.list = immutableCopyOf(list);
        this.sum = sum;
        this.yinyeer = yinyeer;
        this.fulldis = fulldis;
        this.disMoney = disMoney;
        this.realIncome = realIncome;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreDirectOrderList)) return false;
        MStoreDirectOrderList o = (MStoreDirectOrderList) obj;
        // Compares the list first, entry by entry in order, then the count and the four totals; a
        // reordered list counts as a different message.
        return equals(list, o.list)
                && equals(sum, o.sum)
                && equals(yinyeer, o.yinyeer)
                && equals(fulldis, o.fulldis)
                && equals(disMoney, o.disMoney)
                && equals(realIncome, o.realIncome);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list starts the hash at 1, matching an empty list, where the other fields add
            // 0 when null. Example: an empty list with everything else null gives 1, 37, 1369,
            // 50653, 1874161, then 69343957.
            result = list != null ? list.hashCode() : 1;
            result = result * 37 + (sum != null ? sum.hashCode() : 0);
            result = result * 37 + (yinyeer != null ? yinyeer.hashCode() : 0);
            result = result * 37 + (fulldis != null ? fulldis.hashCode() : 0);
            result = result * 37 + (disMoney != null ? disMoney.hashCode() : 0);
            result = result * 37 + (realIncome != null ? realIncome.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreDirectOrderList> {

        private static final long serialVersionUID = 1L;

        public List<MStoreDirectOrder> list;
        public Integer sum;
        public String yinyeer;
        public String fulldis;
        public String disMoney;
        public String realIncome;

        public Builder() {
        }

        public Builder(MStoreDirectOrderList message) {
            super(message);
            if (message == null) return;
            // Only the list goes through copyOf; the count and the four totals are assigned
            // directly.
            this.list = copyOf(message.list);
            this.sum = message.sum;
            this.yinyeer = message.yinyeer;
            this.fulldis = message.fulldis;
            this.disMoney = message.disMoney;
            this.realIncome = message.realIncome;
        }

        @Override
        public MStoreDirectOrderList build() {
            return new MStoreDirectOrderList(this);
        }
    }

}
