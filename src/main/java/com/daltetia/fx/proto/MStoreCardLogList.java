/*
 * Wraps a repeated list of MStoreCardLog messages under tag 1 as a Wire protobuf message. Builder
 * holds a mutable list, and build() passes it to the public constructor, which stores
 * immutableCopyOf of it.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreCardLogList extends Message {

    public static final List<MStoreCardLog> DEFAULT_LIST = immutableCopyOf(null);

    @ProtoField(tag = 1, label = Label.REPEATED, messageType = MStoreCardLog.class)
    public List<MStoreCardLog> list = immutableCopyOf(null);

    public MStoreCardLogList() {
    }

    private MStoreCardLogList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    public MStoreCardLogList(List<MStoreCardLog> list) {
        this.list = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MStoreCardLogList)) return false;
        MStoreCardLogList other = (MStoreCardLogList) o;
        return equals(list, other.list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null and empty lists both give 1 here. Since 1 is not 0, that value is cached after
            // the first call.
            result = list != null ? list.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreCardLogList> {

        private static final long serialVersionUID = 1L;

        public List<MStoreCardLog> list;

        public Builder() {
        }

        /**
         * The list goes through the inherited copyOf helper. A null message leaves list null after
         * super(message).
         */
        public Builder(MStoreCardLogList message) {
            super(message);
            if (message == null) return;
            this.list = copyOf(message.list);
        }

        @Override
        public MStoreCardLogList build() {
            return new MStoreCardLogList(this);
        }
    }

}
