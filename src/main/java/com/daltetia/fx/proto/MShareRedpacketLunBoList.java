/*
 * Wraps a repeated list of MShareRedpacketLunBo at tag 1, under the capitalised field name LunBos,
 * as a Wire message. The public constructor stores an immutable copy, while the Builder holds its
 * own mutable copy for editing. equals and the cached hash use only that list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MShareRedpacketLunBoList extends Message {

    /**
     * Empty default list, made the same way as the field's initial value.
     */
    public static final List<MShareRedpacketLunBo> DEFAULT_LUNBOS = immutableCopyOf(null);

    @ProtoField(tag = 1, label = REPEATED, messageType = MShareRedpacketLunBo.class)
    public List<MShareRedpacketLunBo> LunBos = immutableCopyOf(null);

    public MShareRedpacketLunBoList() {
    }

    private MShareRedpacketLunBoList(Builder builder) {
        this(builder.LunBos);
        setBuilder(builder);
    }

    public MShareRedpacketLunBoList(List<MShareRedpacketLunBo> LunBos) {
        // Storing an immutable copy means later changes to the caller's list do not affect this
        // message.
        this.LunBos = immutableCopyOf(LunBos);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MShareRedpacketLunBoList)) return false;
        return equals(LunBos, ((MShareRedpacketLunBoList) obj).LunBos);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is the list's hashCode, or 1 for a null list. An empty list also gives 1.
        return result != 0 ? result : (hashCode = LunBos != null ? LunBos.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MShareRedpacketLunBoList> {

        private static final long serialVersionUID = 1L;

        public List<MShareRedpacketLunBo> LunBos;

        public Builder() {
        }

        public Builder(MShareRedpacketLunBoList message) {
            super(message);
            if (message == null) return;
            // The builder gets its own copy, so it can be edited before build without changing the
            // source message.
            this.LunBos = copyOf(message.LunBos);
        }

        @Override
        public MShareRedpacketLunBoList build() {
            return new MShareRedpacketLunBoList(this);
        }
    }
}
