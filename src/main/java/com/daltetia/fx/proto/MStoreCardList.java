/*
 * Wraps a repeated list of MStoreCard messages under tag 1 as a Wire protobuf message. It is built
 * either directly or through Builder, whose build() hands its list to the public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreCardList extends Message {

    public static final List<MStoreCard> DEFAULT_LIST = immutableCopyOf(null);

    /**
     * The initializer uses immutableCopyOf(null), so a message from the no-argument constructor
     * holds a list object rather than null. The list constructor replaces it with immutableCopyOf
     * of its argument.
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = MStoreCard.class)
    public List<MStoreCard> list = immutableCopyOf(null);

    public MStoreCardList() {
    }

    private MStoreCardList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    public MStoreCardList(List<MStoreCard> list) {
        this.list = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MStoreCardList)) return false;
        MStoreCardList other = (MStoreCardList) o;
        return equals(list, other.list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list and an empty one both hash to 1, the empty case by the List contract.
            // Either value is cached, since it is not 0.
            result = list != null ? list.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreCardList> {

        private static final long serialVersionUID = 1L;

        public List<MStoreCard> list;

        public Builder() {
        }

        public Builder(MStoreCardList message) {
            super(message);
            if (message == null) return;
            this.list = copyOf(message.list);
        }

        @Override
        public MStoreCardList build() {
            return new MStoreCardList(this);
        }
    }

}
