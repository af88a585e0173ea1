/*
 * Wraps a repeated list of MCreditLog messages, tag 1, in a Wire protobuf message. The
 * constructors freeze the list with immutableCopyOf, and Builder copies it back out with copyOf so
 * a message can be rebuilt field by field. build() goes through the private constructor, which
 * also takes the builder's unknown fields via setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCreditLogList extends Message {

    public static final List<MCreditLog> DEFAULT_LOG = immutableCopyOf(null);

    @ProtoField(label = Label.REPEATED, messageType = MCreditLog.class, tag = 1)
    public List<MCreditLog> log;

    public MCreditLogList() {
        this.log = immutableCopyOf(null);
    }

    private MCreditLogList(Builder builder) {
        this(builder.log);
        setBuilder(builder);
    }

    public MCreditLogList(List<MCreditLog> log) {
        this.log = immutableCopyOf(log);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MCreditLogList)) {
            return false;
        }
        return equals(this.log, ((MCreditLogList) obj).log);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Null and an empty list both hash to 1, because an empty List has hash code 1. A cached 0
        // counts as not yet computed.
        result = this.log != null ? this.log.hashCode() : 1;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MCreditLogList> {
        private static final long serialVersionUID = 1;
        public List<MCreditLog> log;

        public Builder() {
        }

        public Builder(MCreditLogList message) {
            super(message);
            if (message != null) {
                this.log = MCreditLogList.copyOf(message.log);
            }
        }

        @Override
        public MCreditLogList build() {
            return new MCreditLogList(this);
        }
    }
}
