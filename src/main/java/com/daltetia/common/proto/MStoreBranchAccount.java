/*
 * Protobuf message for a branch store account, with id, name, account and headimg strings (tags 1
 * to 4) and an INT32 type (tag 5). Builder mirrors the five fields, and build() forwards them by
 * position to the field constructor before calling setBuilder. equals and hashCode cover all five
 * in tag order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreBranchAccount extends Message {

    /**
     * Only type has a default constant. It is 0 while the type field itself starts null, so an
     * unset type and a type of 0 are not the same value for equals.
     */
    public static final Integer DEFAULT_TYPE = 0;
    /**
     * id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;
    /**
     * 分店名
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String name;
    /**
     * 账号
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String account;
    /**
     * 头像
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String headimg;
    /**
     * 状态
     */
    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer type;

    public MStoreBranchAccount() {
    }

    private MStoreBranchAccount(Builder builder) {
        // Four String arguments come in a row, so a swap would still compile. Keep their order
        // matching the field constructor.
        this(builder.id, builder.name, builder.account, builder.headimg, builder.type);
        setBuilder(builder);
    }

    public MStoreBranchAccount(String id, String name, String account, String headimg, Integer type) {
        this.id = id;
        this.name = name;
        this.account = account;
        this.headimg = headimg;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MStoreBranchAccount))
            return false;
        MStoreBranchAccount o = (MStoreBranchAccount) obj;
        return equals(id, o.id) && equals(name, o.name) && equals(account, o.account) && equals(headimg, o.headimg) && equals(type, o.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (account != null ? account.hashCode() : 0);
            result = result * 37 + (headimg != null ? headimg.hashCode() : 0);
            // type enters last, and an Integer's hash is its own int value, so with only type 2
            // set the result is 2. With only name "a" set, 97 is multiplied by 37 three more
            // times, giving 97*50653 = 4913341.
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreBranchAccount> {
        private static final long serialVersionUID = 1L;
        public String id;
        public String name;
        public String account;
        public String headimg;
        public Integer type;

        public Builder() {
            super();
        }

        public Builder(MStoreBranchAccount message) {
            super(message);
            // A null source leaves all five builder fields null.
            if (message == null)
                return;
            this.id = message.id;
            this.name = message.name;
            this.account = message.account;
            this.headimg = message.headimg;
            this.type = message.type;
        }

        @Override
        public MStoreBranchAccount build() {
            return new MStoreBranchAccount(this);
        }
    }

}
