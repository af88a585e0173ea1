/*
 * Holds a pair of optional strings, beginTime and endTime, as a Wire protobuf message under tags 1
 * and 2. The public two-argument constructor is the one place the fields are set. The private
 * builder constructor reuses it and then takes the builder's unknown fields through setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MExpressShortTime extends Message {

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String beginTime;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String endTime;

    public MExpressShortTime() {
    }

    private MExpressShortTime(Builder builder) {
        this(builder.beginTime, builder.endTime);
        setBuilder(builder);
    }

    public MExpressShortTime(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MExpressShortTime)) {
            return false;
        }
        MExpressShortTime o = (MExpressShortTime) obj;
        if (equals(this.beginTime, o.beginTime) && equals(this.endTime, o.endTime)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The beginTime hash (0 if null) is multiplied by 37 and the endTime hash is added. With
        // beginTime null and endTime "a", this gives 0*37+97 = 97, which is cached because it is
        // non-zero.
        result = this.beginTime != null ? this.beginTime.hashCode() : 0;
        result = result * 37 + (this.endTime != null ? this.endTime.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MExpressShortTime> {
        private static final long serialVersionUID = 1;
        public String beginTime;
        public String endTime;

        public Builder() {
        }

        /**
         * A null message leaves both fields null, so build() then yields a message with neither
         * time set.
         */
        public Builder(MExpressShortTime message) {
            super(message);
            if (message != null) {
                this.beginTime = message.beginTime;
                this.endTime = message.endTime;
            }
        }

        @Override
        public MExpressShortTime build() {
            return new MExpressShortTime(this);
        }
    }

}
