/*
 * Wire message wrapping a repeated list of MSalesAct at tag 1. The public constructor replaces the
 * given list with an immutable copy, and build reaches that constructor through the private one.
 * equals and the cached hash use only the list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MSalesActList extends Message {

    /**
     * Empty list made by immutableCopyOf(null), the same way as the field's initial value.
     */
    public static final List<MSalesAct> DEFAULT_LIST = immutableCopyOf(null);

    @ProtoField(tag = 1, label = REPEATED, messageType = MSalesAct.class)
    public List<MSalesAct> list = immutableCopyOf(null);

    public MSalesActList() {
    }

    private MSalesActList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    public MSalesActList(List<MSalesAct> list) {
        this.list = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MSalesActList)) return false;
        return equals(list, ((MSalesActList) obj).list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is the list's hashCode, or 1 for a null list. An empty list also yields 1 under
        // the List contract.
        return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MSalesActList> {

        private static final long serialVersionUID = 1L;

        public List<MSalesAct> list;

        public Builder() {
        }

        public Builder(MSalesActList message) {
            super(message);
            if (message == null) return;
            // The builder receives its own copy, so edits made before build stay off the source
            // message.
            this.list = copyOf(message.list);
        }

        @Override
        public MSalesActList build() {
            return new MSalesActList(this);
        }
    }
}
