/*
 * Groups a repeated list of day strings with a repeated list of MExpressShortTime entries in one
 * Wire message, tags 1 and 2. Every constructor, the no-argument one included, passes both lists
 * through immutableCopyOf, so each constructor leaves both fields non-null. Builder takes copies
 * via copyOf for editing, and build() feeds them back through the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MExpressTime extends Message {

    public static final List<String> DEFAULT_DAY = immutableCopyOf(null);
    public static final List<MExpressShortTime> DEFAULT_TIME = immutableCopyOf(null);

    @ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.STRING)
    public List<String> day;

    @ProtoField(label = Label.REPEATED, messageType = MExpressShortTime.class, tag = 2)
    public List<MExpressShortTime> time;

    /**
     * Same result as passing two null lists to the public constructor.
     */
    public MExpressTime() {
        this.day = immutableCopyOf(null);
        this.time = immutableCopyOf(null);
    }

    private MExpressTime(Builder builder) {
        this(builder.day, builder.time);
        setBuilder(builder);
    }

    public MExpressTime(List<String> day, List<MExpressShortTime> time) {
        this.day = immutableCopyOf(day);
        this.time = immutableCopyOf(time);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MExpressTime)) {
            return false;
        }
        MExpressTime o = (MExpressTime) obj;
        if (equals(this.day, o.day) && equals(this.time, o.time)) {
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
        // A null list counts as 1, as does an empty one. With both lists empty or null, the hash
        // is 1*37+1 = 38.
        result = this.day != null ? this.day.hashCode() : 1;
        result = result * 37 + (this.time != null ? this.time.hashCode() : 1);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MExpressTime> {
        private static final long serialVersionUID = 1;
        public List<String> day;
        public List<MExpressShortTime> time;

        public Builder() {
        }

        public Builder(MExpressTime message) {
            super(message);
            if (message != null) {
                // The two lists are copied separately; nothing ties the length of day to the
                // length of time.
                this.day = MExpressTime.copyOf(message.day);
                this.time = MExpressTime.copyOf(message.time);
            }
        }

        @Override
        public MExpressTime build() {
            return new MExpressTime(this);
        }
    }

}
