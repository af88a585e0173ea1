/*
 * Protobuf message holding a single string id (tag 1), with a Builder whose build() passes that id
 * to the constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreCart extends Message {

    /**
     * id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    public MStoreCart() {
    }

    private MStoreCart(Builder builder) {
        this(builder.id);
        setBuilder(builder);
    }

    public MStoreCart(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MStoreCart))
            return false;
        MStoreCart o = (MStoreCart) obj;
        return equals(id, o.id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash of id is computed and cached in the inherited hashCode field in one expression.
        // A null id gives 0, which leaves the cache unset, so the expression runs again on every
        // call.
        return result != 0 ? result : (hashCode = id != null ? id.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<MStoreCart> {
        private static final long serialVersionUID = 1L;
        public String id;

        public Builder() {
            super();
        }

        public Builder(MStoreCart message) {
            super(message);
            // A null source leaves id null.
            if (message == null)
                return;
            this.id = message.id;
        }

        @Override
        public MStoreCart build() {
            return new MStoreCart(this);
        }
    }

}
