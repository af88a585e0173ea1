/*
 * Protobuf message carrying two strings: a store id (tag 1) and a verify value (tag 2). Builder
 * passes them to the field constructor through build(), and equals and hashCode cover both.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreAccount extends Message {

    /**
     * 商户号
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;
    /**
     * 验证码
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String verify;

    public MStoreAccount() {
    }

    private MStoreAccount(Builder builder) {
        this(builder.id, builder.verify);
        setBuilder(builder);
    }

    public MStoreAccount(String id, String verify) {
        this.id = id;
        this.verify = verify;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MStoreAccount))
            return false;
        MStoreAccount o = (MStoreAccount) obj;
        return equals(id, o.id) && equals(verify, o.verify);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            // The hash is id's hash times 37 plus verify's hash, with each null counted as 0. For
            // example, id "a" and verify "b" give 97*37+98 = 3687. When both are null the result
            // is 0, which marks the cache as empty, so it is recomputed on every call.
            result = result * 37 + (verify != null ? verify.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreAccount> {
        private static final long serialVersionUID = 1L;
        public String id;
        public String verify;

        public Builder() {
            super();
        }

        public Builder(MStoreAccount message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.verify = message.verify;
        }

        @Override
        public MStoreAccount build() {
            return new MStoreAccount(this);
        }
    }

}
