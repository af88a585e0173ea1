/*
 * Wraps a repeated list of MStoreWuliuPrice records in one Wire message under tag 1, held in the
 * field StoreWuliuPrice. The list-taking constructor and the Builder path both go through
 * immutableCopyOf. Seeding a Builder from a message pulls the list back out with copyOf so it can
 * be changed before build().
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreWuliuPriceList extends Message {

    /**
     * The default list value; the no-arg constructor starts from the same value.
     */
    public static final List<MStoreWuliuPrice> DEFAULT_STOREWULIUPRICE = immutableCopyOf(null);
    @ProtoField(label = Message.Label.REPEATED, messageType = MStoreWuliuPrice.class, tag = 1)
    public List<MStoreWuliuPrice> StoreWuliuPrice;

    public MStoreWuliuPriceList() {
        this.StoreWuliuPrice = immutableCopyOf(null);
    }

    /**
     * The parameter named list ends up in StoreWuliuPrice.
     */
    public MStoreWuliuPriceList(List<MStoreWuliuPrice> list) {
        this.StoreWuliuPrice = immutableCopyOf(list);
    }

    private MStoreWuliuPriceList(Builder builder) {
        this(builder.StoreWuliuPrice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MStoreWuliuPriceList) {
            return equals(this.StoreWuliuPrice, ((MStoreWuliuPriceList) obj).StoreWuliuPrice);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int result;
        List<MStoreWuliuPrice> list = this.StoreWuliuPrice;
        if (list != null) {
            result = list.hashCode();
        } else {
            // Only when StoreWuliuPrice is null; an empty list also hashes to 1, so the two give
            // the same hash.
            result = 1;
        }
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreWuliuPriceList> {

        private static final long serialVersionUID = 1;
        public List<MStoreWuliuPrice> StoreWuliuPrice;

        public Builder() {
        }

        public Builder(MStoreWuliuPriceList mStoreWuliuPriceList) {
            super(mStoreWuliuPriceList);
            if (mStoreWuliuPriceList != null) {
                // copyOf gives the builder a list it can change; a null source list leaves the
                // builder's StoreWuliuPrice null.
                this.StoreWuliuPrice = MStoreWuliuPriceList.copyOf(mStoreWuliuPriceList.StoreWuliuPrice);
            }
        }

        @Override
        public MStoreWuliuPriceList build() {
            return new MStoreWuliuPriceList(this);
        }
    }

}
