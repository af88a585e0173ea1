/*
 * Groups an optional superior MSeller, an int32 junior and a repeated list of MSeller at tags 1 to
 * 3 in one Wire message. The public constructor stores an immutable copy of the list. The Builder
 * passes its three fields through the private constructor, which is declared after the public one
 * here but works the same way. Equality and the cached hash combine all three fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MSellerList extends Message {

    /**
     * Zero default for junior. The constructors do not apply it, so an unset junior stays null.
     */
    public static final Integer DEFAULT_JUNIOR = Integer.valueOf(0);
    public static final List<MSeller> DEFAULT_LIST = immutableCopyOf(null);

    /**
     * No type is given, so the annotation's default applies and the field is treated as a nested
     * message of its declared class MSeller.
     */
    @ProtoField(tag = 1)
    public MSeller superior;
    @ProtoField(tag = 2, type = INT32)
    public Integer junior;
    @ProtoField(tag = 3, label = REPEATED, messageType = MSeller.class)
    public List<MSeller> list = immutableCopyOf(null);

    public MSellerList() {
    }

    public MSellerList(MSeller superior, Integer junior, List<MSeller> list) {
        this.superior = superior;
        this.junior = junior;
        this.list = immutableCopyOf(list);
    }

    private MSellerList(Builder builder) {
        this(builder.superior, builder.junior, builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MSellerList)) return false;
        MSellerList o = (MSellerList) obj;
        return equals(superior, o.superior)
                && equals(junior, o.junior)
                && equals(list, o.list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = superior != null ? superior.hashCode() : 0;
            result = result * 37 + (junior != null ? junior.hashCode() : 0);
            // A null list contributes 1 here rather than 0, and an empty list contributes 1 as
            // well, its List hash. Example: with superior and junior null and an empty list, the
            // steps give 0, 0, then 1.
            result = result * 37 + (list != null ? list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MSellerList> {

        private static final long serialVersionUID = 1L;

        public MSeller superior;
        public Integer junior;
        public List<MSeller> list;

        public Builder() {
        }

        public Builder(MSellerList message) {
            super(message);
            if (message == null) return;
            // superior is shared by reference; only the list gets a new copy.
            this.superior = message.superior;
            this.junior = message.junior;
            this.list = copyOf(message.list);
        }

        @Override
        public MSellerList build() {
            return new MSellerList(this);
        }
    }
}
