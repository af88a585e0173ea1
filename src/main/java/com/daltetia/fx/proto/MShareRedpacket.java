/*
 * Holds one shared red packet entry as a Wire protobuf message with six string fields at tags 1 to
 * 6: an id, store name and image, a message, the money amount and the store id. Callers fill the
 * Builder's public fields, or seed them from an existing message, and call build. The private
 * constructor passes the values to the public all-fields constructor and then calls setBuilder.
 * equals and the cached hashCode cover all six fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MShareRedpacket extends Message {

    @ProtoField(tag = 1, type = STRING)
    public String id;
    @ProtoField(tag = 2, type = STRING)
    public String storeName;
    @ProtoField(tag = 3, type = STRING)
    public String storeImg;
    @ProtoField(tag = 4, type = STRING)
    public String msg;
    /**
     * money is a string field, so the amount arrives as text and any arithmetic needs parsing by
     * the caller.
     */
    @ProtoField(tag = 5, type = STRING)
    public String money;
    @ProtoField(tag = 6, type = STRING)
    public String storeId;

    public MShareRedpacket() {
    }

    private MShareRedpacket(Builder builder) {
        // The arguments follow the public constructor's order. All six parameters are String, so a
        // swap would compile and silently misplace values.
        this(builder.id, builder.storeName, builder.storeImg, builder.msg, builder.money, builder.storeId);
        setBuilder(builder);
    }

    public MShareRedpacket(String id, String storeName, String storeImg, String msg, String money, String storeId) {
        this.id = id;
        this.storeName = storeName;
        this.storeImg = storeImg;
        this.msg = msg;
        this.money = money;
        this.storeId = storeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MShareRedpacket)) return false;
        MShareRedpacket o = (MShareRedpacket) obj;
        // Uses Message's null-safe comparison per field, so two entries with every field null are
        // equal.
        return equals(id, o.id)
                && equals(storeName, o.storeName)
                && equals(storeImg, o.storeImg)
                && equals(msg, o.msg)
                && equals(money, o.money)
                && equals(storeId, o.storeId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks an uncomputed hash. Example: with only money set to "a", the steps stay 0
        // through msg, become 97 at money, and reach 97*37 = 3589 after the storeId step.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
            result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (money != null ? money.hashCode() : 0);
            result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MShareRedpacket> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String storeName;
        public String storeImg;
        public String msg;
        public String money;
        public String storeId;

        public Builder() {
        }

        public Builder(MShareRedpacket message) {
            super(message);
            // A null source leaves all six builder fields null.
            if (message == null) return;
            this.id = message.id;
            this.storeName = message.storeName;
            this.storeImg = message.storeImg;
            this.msg = message.msg;
            this.money = message.money;
            this.storeId = message.storeId;
        }

        @Override
        public MShareRedpacket build() {
            return new MShareRedpacket(this);
        }
    }
}
