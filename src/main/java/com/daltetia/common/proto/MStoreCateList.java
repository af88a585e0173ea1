/*
 * Wraps a repeated list of MStoreCate entries as a single Wire message. It is built either
 * straight from a list or through its Builder, which takes the list from an existing message and
 * hands it back to the list constructor on build.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MStoreCateList extends Message {

    /**
     * Shared default for cate, made the same way as the field's own initial value.
     */
    public static final List<MStoreCate> DEFAULT_CATE = immutableCopyOf(null);

    @ProtoField(tag = 1, label = REPEATED, messageType = MStoreCate.class)
    public List<MStoreCate> cate = immutableCopyOf(null);

    public MStoreCateList() {
    }

    private MStoreCateList(Builder builder) {
        this(builder.cate);
        setBuilder(builder);
    }

    public MStoreCateList(List<MStoreCate> cate) {
        this.cate = immutableCopyOf(cate);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreCateList)) return false;
        MStoreCateList o = (MStoreCateList) obj;
        // Two lists match only when they hold equal MStoreCate entries in the same order, since
        // List equality is element by element in order.
        return equals(cate, o.cate);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, the same as an empty list under the List hashCode contract.
        // Because 0 marks the cache as empty, a computed 0 would be recomputed on every call.
        return result != 0 ? result : (hashCode = cate != null ? cate.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MStoreCateList> {

        private static final long serialVersionUID = 1L;

        public List<MStoreCate> cate;

        public Builder() {
        }

        public Builder(MStoreCateList message) {
            super(message);
            if (message == null) return;
            this.cate = copyOf(message.cate);
        }

        @Override
        public MStoreCateList build() {
            return new MStoreCateList(this);
        }
    }

}
