/*
 * Wire protobuf message with six optional fields: an id, a dateId, a dateName, a nested
 * SSocialDateUser, an int32 state and a time string. The nested Builder holds the same fields
 * publicly. Its build() passes them through the private constructor to the six-argument
 * constructor, then setBuilder hands the builder to the Message base. Value equality and the
 * cached hash both cover all six fields in declaration order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SSocialDateChat extends Message {

    /**
     * Default for state. The no-arg and six-argument constructors leave a missing state as null
     * rather than setting it to this value.
     */
    public static final Integer DEFAULT_STATE = 0;
    /**
     * 标识
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;
    /**
     * 邀约标识
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String dateId;
    /**
     * 邀约名称
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String dateName;
    /**
     * 用户
     */
    @ProtoField(tag = 4)
    public SSocialDateUser user;
    /**
     * 状态
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer state;
    /**
     * 时间
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String time;

    public SSocialDateChat() {
    }

    private SSocialDateChat(Builder builder) {
        this(builder.id, builder.dateId, builder.dateName, builder.user,
                builder.state, builder.time);
        setBuilder(builder);
    }

    public SSocialDateChat(String id, String dateId, String dateName,
                           SSocialDateUser user, Integer state, String time) {
        this.id = id;
        this.dateId = dateId;
        this.dateName = dateName;
        this.user = user;
        this.state = state;
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SSocialDateChat)) return false;
        SSocialDateChat o = (SSocialDateChat) obj;
        return equals(id, o.id) && equals(dateId, o.dateId)
                && equals(dateName, o.dateName) && equals(user, o.user)
                && equals(state, o.state) && equals(time, o.time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each field folds in as result*37 plus its hash, and a null field adds 0. For
            // example, with only time set to "a" (hash 97), every earlier step stays 0 and the
            // result is 97. A state of 0 adds the same as a null state.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (dateId != null ? dateId.hashCode() : 0);
            result = result * 37 + (dateName != null ? dateName.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            // A hash that works out to 0 is stored as 0, which the check above reads as not yet
            // computed, so that value is recomputed on every call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SSocialDateChat> {
        private static final long serialVersionUID = 1L;
        public String id, dateId, dateName;
        public SSocialDateUser user;
        public Integer state;
        public String time;

        public Builder() {
        }

        /**
         * Fields are taken from message after super(message), and a null message leaves every
         * field null. user is assigned by reference, so the builder and the message share one
         * SSocialDateUser object.
         */
        public Builder(SSocialDateChat message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.dateId = message.dateId;
            this.dateName = message.dateName;
            this.user = message.user;
            this.state = message.state;
            this.time = message.time;
        }

        @Override
        public SSocialDateChat build() {
            return new SSocialDateChat(this);
        }
    }
}
