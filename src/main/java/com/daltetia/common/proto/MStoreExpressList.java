/*
 * Wraps a repeated list of MStoreExpress entries as a single Wire message. It is built either
 * straight from a list or through its Builder, which takes the list from an existing message and
 * hands it back to the list constructor on build.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MStoreExpressList extends Message {

    /**
     * Shared default for express, made the same way as the field's own initial value.
     */
    public static final List<MStoreExpress> DEFAULT_EXPRESS = immutableCopyOf(null);

    @ProtoField(tag = 1, label = REPEATED, messageType = MStoreExpress.class)
    public List<MStoreExpress> express = immutableCopyOf(null);

    public MStoreExpressList() {
    }

    private MStoreExpressList(Builder builder) {
        this(builder.express);
        setBuilder(builder);
    }

    public MStoreExpressList(List<MStoreExpress> express) {
        this.express = immutableCopyOf(express);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreExpressList)) return false;
        MStoreExpressList o = (MStoreExpressList) obj;
        // Two messages match only when they hold equal entries in the same order, since List
        // equality is element by element in order.
        return equals(express, o.express);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, the same as an empty list under the List contract. Because 0
        // marks the cache as empty, a computed 0 would be recomputed on every call.
        return result != 0 ? result : (hashCode = express != null ? express.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MStoreExpressList> {

        private static final long serialVersionUID = 1L;

        public List<MStoreExpress> express;

        public Builder() {
        }

        public Builder(MStoreExpressList message) {
            super(message);
            // A null message returns early and leaves the builder's express list null.
            if (message == null) return;
            this.express = copyOf(message.express);
        }

        @Override
        public MStoreExpressList build() {
            return new MStoreExpressList(this);
        }
    }

}
