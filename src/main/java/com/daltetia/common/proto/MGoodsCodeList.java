/*
 * Wraps a repeated list of MGoodsCode messages, tag 1, in a Wire message. Every constructor, the
 * no-argument one with null, passes the list through immutableCopyOf, so the field starts as an
 * empty or frozen list. Builder works on a copyOf it, and build() freezes it again.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodsCodeList extends Message {

    public static final List<MGoodsCode> DEFAULT_LIST = immutableCopyOf(null);

    @ProtoField(label = Label.REPEATED, messageType = MGoodsCode.class, tag = 1)
    public List<MGoodsCode> list;

    public MGoodsCodeList() {
        this.list = immutableCopyOf(null);
    }

    private MGoodsCodeList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    public MGoodsCodeList(List<MGoodsCode> list) {
        this.list = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MGoodsCodeList)) {
            return false;
        }
        return equals(this.list, ((MGoodsCodeList) obj).list);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Null and empty both hash to 1, an empty List's hash code. A cached 0 means not yet
        // computed.
        result = this.list != null ? this.list.hashCode() : 1;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MGoodsCodeList> {
        private static final long serialVersionUID = 1;
        public List<MGoodsCode> list;

        public Builder() {
        }

        public Builder(MGoodsCodeList message) {
            super(message);
            if (message != null) {
                // A null message leaves list null, and build() still yields an empty list through
                // immutableCopyOf.
                this.list = MGoodsCodeList.copyOf(message.list);
            }
        }

        @Override
        public MGoodsCodeList build() {
            return new MGoodsCodeList(this);
        }
    }

}
