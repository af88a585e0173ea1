/*
 * Protobuf message for a shop staff account with seven string fields in tags 1 to 7: id, login
 * account, password, staff name, store id, remark and store name. Builder holds the same seven
 * fields, and build() passes them by position to the field constructor and then calls setBuilder.
 * equals and hashCode cover every field, password included, so two records with the same id but
 * different passwords are unequal.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MShopUser extends Message {

    /**
     * id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;
    /**
     * 账号
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String account;
    /**
     * 密码
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String password;
    /**
     * 员工名
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String name;
    /**
     * 商户id
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String storeId;
    /**
     * 备注
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String remark;
    /**
     * 商户名字
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String storeName;

    public MShopUser() {
    }

    private MShopUser(Builder builder) {
        // The arguments are positional and all of type String, so swapping two of them would still
        // compile and silently store values under the wrong tag. Keep this order matching the
        // field constructor.
        this(builder.id, builder.account, builder.password, builder.name, builder.storeId, builder.remark, builder.storeName);
        setBuilder(builder);
    }

    public MShopUser(String id, String account, String password, String name, String storeId, String remark, String storeName) {
        this.id = id;
        this.account = account;
        this.password = password;
        this.name = name;
        this.storeId = storeId;
        this.remark = remark;
        this.storeName = storeName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MShopUser))
            return false;
        MShopUser o = (MShopUser) obj;
        return equals(id, o.id) && equals(account, o.account) && equals(password, o.password) && equals(name, o.name) && equals(storeId, o.storeId) && equals(remark, o.remark) && equals(storeName, o.storeName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash folds the fields in declaration order as result*37 plus the field hash,
            // with int wraparound, and each null adds 0. For example, with only remark "a" set the
            // result is 97*37 = 3589, and with only storeName "a" set it is 97. When every field
            // is null the result is 0, which is the same as the not-yet-computed marker, so it is
            // recomputed on each call.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (account != null ? account.hashCode() : 0);
            result = result * 37 + (password != null ? password.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MShopUser> {
        private static final long serialVersionUID = 1L;
        public String id;
        public String account;
        public String password;
        public String name;
        public String storeId;
        public String remark;
        public String storeName;

        public Builder() {
            super();
        }

        public Builder(MShopUser message) {
            super(message);
            // A null source leaves all seven builder fields null, so a following build() yields a
            // user with every field null.
            if (message == null)
                return;
            this.id = message.id;
            this.account = message.account;
            this.password = message.password;
            this.name = message.name;
            this.storeId = message.storeId;
            this.remark = message.remark;
            this.storeName = message.storeName;
        }

        @Override
        public MShopUser build() {
            return new MShopUser(this);
        }
    }

}
