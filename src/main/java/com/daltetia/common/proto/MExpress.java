/*
 * Holds one MExpress protobuf message of nine optional fields, tags 1 to 9: six strings and three
 * Integer values. Messages are made directly with the nine-argument constructor or through
 * Builder. Builder's copy constructor loads every field from an existing message, and its build()
 * passes them back through that same constructor. equals and hashCode walk the same nine fields in
 * tag order, so equal messages hash alike.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MExpress extends Message {

    /**
     * Zero defaults for the three INT32 fields. No constructor here assigns them, so an unset
     * field stays null rather than 0.
     */
    public static final Integer DEFAULT_ISDEFAULT = Integer.valueOf(0);
    public static final Integer DEFAULT_WULIUTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_WULIUTIME = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String name;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String code;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String price;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer isDefault;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer wuliuType;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public String wuliuKm;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public Integer wuliuTime;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String full;

    public MExpress() {
    }

    /**
     * Hands the builder's fields to the public constructor in its parameter order, then setBuilder
     * carries over the builder's unknown fields.
     */
    private MExpress(Builder builder) {
        this(builder.name, builder.code, builder.price, builder.isDefault, builder.id, builder.wuliuType, builder.wuliuKm, builder.wuliuTime, builder.full);
        setBuilder(builder);
    }

    /**
     * Assigns each argument as given, with no null check, so a null argument leaves that field
     * absent.
     */
    public MExpress(String name, String code, String price, Integer isDefault, String id, Integer wuliuType, String wuliuKm, Integer wuliuTime, String full) {
        this.name = name;
        this.code = code;
        this.price = price;
        this.isDefault = isDefault;
        this.id = id;
        this.wuliuType = wuliuType;
        this.wuliuKm = wuliuKm;
        this.wuliuTime = wuliuTime;
        this.full = full;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MExpress)) {
            return false;
        }
        MExpress o = (MExpress) obj;
        // Each comparison uses Message's null-tolerant equals, so two null fields match, and the
        // chain stops at the first mismatch.
        if (equals(this.name, o.name) && equals(this.code, o.code) && equals(this.price, o.price) && equals(this.isDefault, o.isDefault) && equals(this.id, o.id) && equals(this.wuliuType, o.wuliuType) && equals(this.wuliuKm, o.wuliuKm) && equals(this.wuliuTime, o.wuliuTime) && equals(this.full, o.full)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode is Message's cache field, and 0 means not yet computed. A message whose real
        // hash is 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the fields in tag order with multiplier 37, counting null as 0. With only full set
        // to "a", every earlier step stays 0 and the result is "a".hashCode(), 97.
        result = this.name != null ? this.name.hashCode() : 0;
        result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
        result = result * 37 + (this.price != null ? this.price.hashCode() : 0);
        result = result * 37 + (this.isDefault != null ? this.isDefault.hashCode() : 0);
        result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
        result = result * 37 + (this.wuliuType != null ? this.wuliuType.hashCode() : 0);
        result = result * 37 + (this.wuliuKm != null ? this.wuliuKm.hashCode() : 0);
        result = result * 37 + (this.wuliuTime != null ? this.wuliuTime.hashCode() : 0);
        result = result * 37 + (this.full != null ? this.full.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MExpress> {
        private static final long serialVersionUID = 1;
        public String code;
        public String full;
        public String id;
        public Integer isDefault;
        public String name;
        public String price;
        public Integer wuliuTime;
        public Integer wuliuType;
        public String wuliuKm;

        public Builder() {
        }

        /**
         * Copies all nine fields from message; a null message leaves the builder empty.
         */
        public Builder(MExpress message) {
            super(message);
            if (message != null) {
                this.name = message.name;
                this.code = message.code;
                this.price = message.price;
                this.isDefault = message.isDefault;
                this.id = message.id;
                this.wuliuType = message.wuliuType;
                this.wuliuKm = message.wuliuKm;
                this.wuliuTime = message.wuliuTime;
                this.full = message.full;
            }
        }

        @Override
        public MExpress build() {
            return new MExpress(this);
        }
    }

}
