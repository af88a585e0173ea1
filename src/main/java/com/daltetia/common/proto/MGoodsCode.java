/*
 * Holds one goods code as a Wire message: id, serial and secret strings at tags 1 to 3, and an
 * Integer state at tag 4. The four-argument constructor is the one place fields are assigned,
 * reached directly or through Builder's build(). Builder(MGoodsCode) reads a message back for
 * editing. equals and hashCode use all four fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MGoodsCode extends Message {

    /**
     * Zero default for state. No constructor assigns it, so an unset state stays null.
     */
    public static final Integer DEFAULT_STATE = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String serial;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String secret;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer state;

    public MGoodsCode() {
    }

    private MGoodsCode(Builder builder) {
        this(builder.id, builder.serial, builder.secret, builder.state);
        setBuilder(builder);
    }

    /**
     * Stores secret like the other strings, as given; the no-argument constructor leaves all four
     * fields null.
     */
    public MGoodsCode(String id, String serial, String secret, Integer state) {
        this.id = id;
        this.serial = serial;
        this.secret = secret;
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MGoodsCode)) {
            return false;
        }
        MGoodsCode o = (MGoodsCode) obj;
        if (equals(this.id, o.id) && equals(this.serial, o.serial) && equals(this.secret, o.secret) && equals(this.state, o.state)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Folds id, serial, secret and state with multiplier 37, counting nulls as 0. With
            // only state set to 1, the result is 0*37+1 = 1, which is cached because it is
            // non-zero.
            result = this.id != null ? this.id.hashCode() : 0;
            result = result * 37 + (this.serial != null ? this.serial.hashCode() : 0);
            result = result * 37 + (this.secret != null ? this.secret.hashCode() : 0);
            result = result * 37 + (this.state != null ? this.state.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MGoodsCode> {
        private static final long serialVersionUID = 1;
        public String id;
        public String secret;
        public String serial;
        public Integer state;

        public Builder() {
        }

        public Builder(MGoodsCode message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.serial = message.serial;
                this.secret = message.secret;
                this.state = message.state;
            }
        }

        @Override
        public MGoodsCode build() {
            return new MGoodsCode(this);
        }
    }

}
