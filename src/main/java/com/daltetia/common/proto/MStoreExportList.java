/*
 * Wraps a repeated list of MStoreExport records as a single Wire message. It is built either
 * straight from a list or through its Builder, which takes the list from an existing message and
 * hands it back to the list constructor on build.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MStoreExportList extends Message {

    /**
     * Shared default for list, made the same way as the field's own initial value.
     */
    public static final List<MStoreExport> DEFAULT_LIST = immutableCopyOf(null);

    @ProtoField(tag = 1, label = REPEATED, messageType = MStoreExport.class)
    public List<MStoreExport> list = immutableCopyOf(null);

    public MStoreExportList() {
    }

    private MStoreExportList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    public MStoreExportList(List<MStoreExport> list) {
        this.list = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreExportList)) return false;
        MStoreExportList o = (MStoreExportList) obj;
        // Two messages match only when they hold equal records in the same order, since List
        // equality is element by element in order.
        return equals(list, o.list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, the same as an empty list under the List contract. Because 0
        // marks the cache as empty, a computed 0 would be recomputed on every call.
        return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MStoreExportList> {

        private static final long serialVersionUID = 1L;

        public List<MStoreExport> list;

        public Builder() {
        }

        public Builder(MStoreExportList message) {
            super(message);
            if (message == null) return;
            // A null message returns early and leaves the builder's list null.
            this.list = copyOf(message.list);
        }

        @Override
        public MStoreExportList build() {
            return new MStoreExportList(this);
        }
    }

}
