/*
 * Holds four optional STRING fields (id, item, createTime and amount) as a Wire protobuf message.
 * Builder gathers values, and build() routes them through the private constructor, which also
 * calls setBuilder. equals and hashCode both walk the same four fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreCardLog extends Message {

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String item;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String createTime;

    /**
     * amount and createTime are plain strings, so summing amounts or ordering by time needs
     * parsing by the caller.
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String amount;

    public MStoreCardLog() {
    }

    private MStoreCardLog(Builder builder) {
        this(builder.id, builder.item, builder.createTime, builder.amount);
        setBuilder(builder);
    }

    public MStoreCardLog(String id, String item, String createTime, String amount) {
        this.id = id;
        this.item = item;
        this.createTime = createTime;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MStoreCardLog)) return false;
        MStoreCardLog other = (MStoreCardLog) o;
        return equals(id, other.id)
                && equals(item, other.item)
                && equals(createTime, other.createTime)
                && equals(amount, other.amount);
    }

    /**
     * Example: with only id set to "a" (hash 97), the fold gives 97*37*37*37 = 4913341. With every
     * field null the result is 0, which the cache treats as unset, so it is recomputed on each
     * call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (item != null ? item.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreCardLog> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String item;

        public String createTime;

        public String amount;

        public Builder() {
        }

        /**
         * Copies all four fields from an existing message for editing. A null message leaves them
         * all null after super(message).
         */
        public Builder(MStoreCardLog message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.item = message.item;
            this.createTime = message.createTime;
            this.amount = message.amount;
        }

        @Override
        public MStoreCardLog build() {
            return new MStoreCardLog(this);
        }
    }
}
