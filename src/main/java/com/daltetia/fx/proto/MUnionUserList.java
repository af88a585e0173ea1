/*
 * Holds a protobuf message carrying a repeated list of MUnionUser entries plus three INT32
 * counters, which the Wire runtime encodes through the ProtoField tags on the public fields.
 * Instances come from the four-argument constructor, either directly or through Builder.build,
 * which forwards the builder's fields to that same constructor. The list always passes through
 * immutableCopyOf on construction. The counters are stored exactly as given, so an unset counter
 * stays null.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;

public final class MUnionUserList extends Message {

    /**
     * Built with the same helper the constructors use when no list is given, so this default
     * matches what a message created without a list holds.
     */
    public static final List<MUnionUser> DEFAULT_LIST = immutableCopyOf(null);
    /**
     * None of the constructors here substitute these zero defaults, so a counter left unset in the
     * builder reaches the message as null.
     */
    public static final Integer DEFAULT_UNCHECKEDNUM = 0;
    public static final Integer DEFAULT_CHECKEDNUM = 0;
    public static final Integer DEFAULT_REJECTNUM = 0;

    /**
     * 联盟用户列表
     */
    @ProtoField(label = Label.REPEATED, messageType = MUnionUser.class, tag = 1)
    public List<MUnionUser> list;

    /**
     * 未审核数量
     */
    @ProtoField(tag = 2, type = INT32)
    public Integer uncheckedNum;

    /**
     * 已审核数量
     */
    @ProtoField(tag = 3, type = INT32)
    public Integer checkedNum;

    /**
     * 已拒绝数量
     */
    @ProtoField(tag = 4, type = INT32)
    public Integer rejectNum;

    public MUnionUserList() {
        this.list = immutableCopyOf(null);
    }

    private MUnionUserList(Builder builder) {
        this(builder.list, builder.uncheckedNum, builder.checkedNum, builder.rejectNum);
        // A this(...) call must come first in a Java constructor, so setBuilder can only run after
        // every field has been assigned.
        setBuilder(builder);
    }

    public MUnionUserList(List<MUnionUser> list, Integer uncheckedNum, Integer checkedNum, Integer rejectNum) {
        this.list = immutableCopyOf(list);
        this.uncheckedNum = uncheckedNum;
        this.checkedNum = checkedNum;
        this.rejectNum = rejectNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MUnionUserList)) return false;
        MUnionUserList o = (MUnionUserList) obj;
        return equals(list, o.list) && equals(uncheckedNum, o.uncheckedNum) && equals(checkedNum, o.checkedNum)
                && equals(rejectNum, o.rejectNum);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where zero means not yet computed,
        // so a hash that really is zero is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // A null list seeds 1 rather than 0. With every field null the steps give 1, 37, 1369
            // and then 50653, and any overflow of the int products wraps silently.
            result = (list != null ? list.hashCode() : 1);
            result = result * 37 + (uncheckedNum != null ? uncheckedNum.hashCode() : 0);
            result = result * 37 + (checkedNum != null ? checkedNum.hashCode() : 0);
            result = result * 37 + (rejectNum != null ? rejectNum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MUnionUserList> {

        private static final long serialVersionUID = 1L;

        /**
         * 联盟用户列表
         */
        public List<MUnionUser> list;

        /**
         * 未审核数量
         */
        public Integer uncheckedNum;

        /**
         * 已审核数量
         */
        public Integer checkedNum;

        /**
         * 已拒绝数量
         */
        public Integer rejectNum;

        public Builder() {
        }

        public Builder(MUnionUserList message) {
            super(message);
            // With a null message the builder is left with every field null after the super call.
            if (message == null) return;
            this.list = copyOf(message.list);
            this.uncheckedNum = message.uncheckedNum;
            this.checkedNum = message.checkedNum;
            this.rejectNum = message.rejectNum;
        }

        @Override
        public MUnionUserList build() {
            return new MUnionUserList(this);
        }
    }
}
