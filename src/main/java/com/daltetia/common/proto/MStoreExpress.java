/*
 * Holds one shipping fee entry for a region as a Wire message: an id, a region name, a price, a
 * free-shipping threshold as text and an integer isDefault flag. The Builder starts empty or takes
 * the fields from an existing message, and build passes them through the private constructor to
 * the public one. equals and hashCode cover all five fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MStoreExpress extends Message {

    /**
     * Fallback value for isDefault; the class never applies it, so the flag stays null until set,
     * and equals treats null and 0 as different.
     */
    public static final Integer DEFAULT_ISDEFAULT = Integer.valueOf(0);

    /**
     * 运费ID
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /**
     * 区域名字
     */
    @ProtoField(tag = 2, type = STRING)
    public String name;

    /**
     * 快递价格
     */
    @ProtoField(tag = 3, type = STRING)
    public String price;

    /**
     * 满额包邮
     */
    @ProtoField(tag = 4, type = STRING)
    public String full;

    /**
     * 是否默认收费区域
     */
    @ProtoField(tag = 5, type = INT32)
    public Integer isDefault;

    public MStoreExpress() {
    }

    private MStoreExpress(Builder builder) {
        this(builder.id, builder.name, builder.price, builder.full, builder.isDefault);
        setBuilder(builder);
    }

    /**
     * price and full are stored as text without being parsed, so no numeric check happens when a
     * message is built.
     */
    public MStoreExpress(String id, String name, String price, String full, Integer isDefault) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.full = full;
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreExpress)) return false;
        MStoreExpress o = (MStoreExpress) obj;
        // Prices compare as text, so "8" and "8.00" make two entries unequal.
        return equals(id, o.id)
                && equals(name, o.name)
                && equals(price, o.price)
                && equals(full, o.full)
                && equals(isDefault, o.isDefault);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with only isDefault set to 1, every earlier step stays at 0 and the last
            // step gives 1, so the cached hash is 1. An entry with every field null hashes to 0
            // and is recomputed on every call.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (full != null ? full.hashCode() : 0);
            result = result * 37 + (isDefault != null ? isDefault.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreExpress> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String name;
        public String price;
        public String full;
        public Integer isDefault;

        public Builder() {
        }

        public Builder(MStoreExpress message) {
            super(message);
            // A null message leaves all five fields null, the same as the no-argument constructor.
            if (message == null) return;
            this.id = message.id;
            this.name = message.name;
            this.price = message.price;
            this.full = message.full;
            this.isDefault = message.isDefault;
        }

        @Override
        public MStoreExpress build() {
            return new MStoreExpress(this);
        }
    }

}
