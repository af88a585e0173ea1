/*
 * Wire protobuf message holding the repeated tag-1 list of SSocialDateItem values, built from a
 * list or through the nested Builder. Each constructor path that takes a list stores it through
 * immutableCopyOf. Equality compares just that list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SSocialDateItemList extends Message {

    public static final List<SSocialDateItem> DEFAULT_ITEM = immutableCopyOf(null);
    /**
     * 集合
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SSocialDateItem.class)
    public List<SSocialDateItem> item = immutableCopyOf(null);

    public SSocialDateItemList() {
    }

    private SSocialDateItemList(Builder builder) {
        this(builder.item);
        setBuilder(builder);
    }

    public SSocialDateItemList(List<SSocialDateItem> item) {
        this.item = immutableCopyOf(item);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SSocialDateItemList)) return false;
        return equals(item, ((SSocialDateItemList) obj).item);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The list hash is computed lazily and cached in the inherited hashCode field. Null and
        // empty lists both come out as 1.
        return result != 0 ? result : (hashCode = (item != null ? item
                .hashCode() : 1));
    }

    public static final class Builder extends Message.Builder<SSocialDateItemList> {
        private static final long serialVersionUID = 1L;
        public List<SSocialDateItem> item;

        public Builder() {
        }

        /**
         * Starts from super(message). For a null message, item stays null, and build() then hands
         * that null to immutableCopyOf.
         */
        public Builder(SSocialDateItemList message) {
            super(message);
            if (message == null) return;
            this.item = copyOf(message.item);
        }

        @Override
        public SSocialDateItemList build() {
            return new SSocialDateItemList(this);
        }
    }
}
