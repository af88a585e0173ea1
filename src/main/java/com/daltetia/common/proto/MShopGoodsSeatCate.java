/*
 * Protobuf message pairing a category name (tag 1) with a repeated list of MShopGoodsSeat entries
 * (tag 2), built on the Wire Message base. Builder collects both values, and build() goes through
 * the private constructor, which runs the field constructor and then hands the builder to
 * setBuilder. equals and hashCode cover both fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MShopGoodsSeatCate extends Message {

    public static final List<MShopGoodsSeat> DEFAULT_SEAT = immutableCopyOf(null);
    /**
     * 分类名称
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String name;
    /**
     * 分类包含的座位
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = MShopGoodsSeat.class)
    public List<MShopGoodsSeat> seat = immutableCopyOf(null);

    public MShopGoodsSeatCate() {
    }

    private MShopGoodsSeatCate(Builder builder) {
        // Java requires this(...) to come first, so the name and seat assignments, including the
        // immutableCopyOf of seat, finish before setBuilder receives the builder.
        this(builder.name, builder.seat);
        setBuilder(builder);
    }

    public MShopGoodsSeatCate(String name, List<MShopGoodsSeat> seat) {
        this.name = name;
        this.seat = immutableCopyOf(seat);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MShopGoodsSeatCate))
            return false;
        MShopGoodsSeatCate o = (MShopGoodsSeatCate) obj;
        return equals(name, o.name) && equals(seat, o.seat);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            // A null seat adds 1, the same as an empty list under the List hash contract. For
            // example, name "a" (hash 97) with no seats gives 97*37+1 = 3590, which is nonzero and
            // so gets cached.
            result = result * 37 + (seat != null ? seat.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MShopGoodsSeatCate> {
        private static final long serialVersionUID = 1L;
        public String name;
        public List<MShopGoodsSeat> seat;

        public Builder() {
            super();
        }

        public Builder(MShopGoodsSeatCate message) {
            super(message);
            if (message == null)
                return;
            this.name = message.name;
            this.seat = copyOf(message.seat);
        }

        @Override
        public MShopGoodsSeatCate build() {
            return new MShopGoodsSeatCate(this);
        }
    }

}
