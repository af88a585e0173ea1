/*
 * Holds one user profile as a Wire protobuf message with four fields: id, name and imgs as
 * strings, and sex as a 32-bit integer. Profiles are created directly or through the Builder,
 * whose build() runs the private constructor with the builder's fields and then passes the builder
 * to the base Message. equals() and hashCode() use all four fields, and the hash is kept in the
 * base class field once computed.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreUserInfo extends Message {

    /**
     * Zero default for sex; no constructor assigns it, so an unset sex stays null.
     */
    public static final Integer DEFAULT_SEX = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer sex;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String imgs;

    public MStoreUserInfo() {

    }

    public MStoreUserInfo(String id, String name, Integer sex, String imgs) {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.imgs = imgs;
    }

    private MStoreUserInfo(Builder builder) {
        this(builder.id, builder.name, builder.sex, builder.imgs);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MStoreUserInfo)) {
            return false;
        }
        MStoreUserInfo mStoreUserInfo = (MStoreUserInfo) obj;
        // Null-safe comparison of all four fields, so a null sex is not equal to a sex of 0.
        return equals(this.id, mStoreUserInfo.id) && equals(this.name, mStoreUserInfo.name) && equals(this.sex, mStoreUserInfo.sex) && equals(this.imgs, mStoreUserInfo.imgs);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int imgsHash = 0;
        // With only sex = 1 set, id and name give 0, then ((0·37+0)·37+1)·37 = 37, and the null
        // imgs adds 0, leaving 37.
        hashCode = (((((this.id != null ? this.id.hashCode() : 0) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.sex != null ? this.sex.hashCode() : 0)) * 37;
        if (this.imgs != null) {
            imgsHash = this.imgs.hashCode();
        }
        hashCode += imgsHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MStoreUserInfo> {

        private static final long serialVersionUID = 1;
        public String id;
        public String name;
        public Integer sex;
        public String imgs;

        public Builder() {
        }

        /**
         * A null source leaves id, name, sex and imgs null instead of throwing.
         */
        public Builder(MStoreUserInfo mStoreUserInfo) {
            super(mStoreUserInfo);
            if (mStoreUserInfo != null) {
                this.id = mStoreUserInfo.id;
                this.name = mStoreUserInfo.name;
                this.sex = mStoreUserInfo.sex;
                this.imgs = mStoreUserInfo.imgs;
            }
        }

        @Override
        public MStoreUserInfo build() {
            return new MStoreUserInfo(this);
        }
    }

}
