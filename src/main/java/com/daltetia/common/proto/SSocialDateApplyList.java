/*
 * Wire protobuf message that wraps one repeated field, a list of SSocialDateApply entries under
 * tag 1. Instances come from the list constructor or from the nested Builder. build() on the
 * Builder goes through the private constructor into that same list constructor, so each built
 * message stores its list via immutableCopyOf.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SSocialDateApplyList extends Message {

    /**
     * Default for the repeated field, produced by the same immutableCopyOf(null) call that
     * initialises apply on a no-arg instance.
     */
    public static final List<SSocialDateApply> DEFAULT_APPLY = immutableCopyOf(null);
    /**
     * 集合
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SSocialDateApply.class)
    public List<SSocialDateApply> apply = immutableCopyOf(null);

    public SSocialDateApplyList() {
    }

    private SSocialDateApplyList(Builder builder) {
        this(builder.apply);
        setBuilder(builder);
    }

    public SSocialDateApplyList(List<SSocialDateApply> apply) {
        this.apply = immutableCopyOf(apply);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SSocialDateApplyList)) return false;
        return equals(apply, ((SSocialDateApplyList) obj).apply);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // null list hashes to 1, and so does an empty list under the List contract.
        return result != 0 ? result : (hashCode = (apply != null ? apply
                .hashCode() : 1));
    }

    public static final class Builder extends Message.Builder<SSocialDateApplyList> {
        private static final long serialVersionUID = 1L;
        public List<SSocialDateApply> apply;

        public Builder() {
        }

        public Builder(SSocialDateApplyList message) {
            super(message);
            if (message == null) return;
            this.apply = copyOf(message.apply);
        }

        @Override
        public SSocialDateApplyList build() {
            return new SSocialDateApplyList(this);
        }
    }
}
