/*
 * Carries one seller's string id, nickName and headImg at tags 1 to 3 as a Wire protobuf message.
 * It is built by assigning the nested Builder's public fields and calling build. equals compares
 * the three fields null-safely, and hashCode caches their combination in the Message base field
 * hashCode.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MSeller extends Message {

    @ProtoField(tag = 1, type = STRING)
    public String id;
    @ProtoField(tag = 2, type = STRING)
    public String nickName;
    @ProtoField(tag = 3, type = STRING)
    public String headImg;

    public MSeller() {
    }

    private MSeller(Builder builder) {
        this(builder.id, builder.nickName, builder.headImg);
        // The fields are assigned before setBuilder hands the builder to the Message base.
        setBuilder(builder);
    }

    public MSeller(String id, String nickName, String headImg) {
        this.id = id;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MSeller)) return false;
        MSeller o = (MSeller) obj;
        return equals(id, o.id)
                && equals(nickName, o.nickName)
                && equals(headImg, o.headImg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means not yet computed. Example: with id and nickName null and headImg "a", the
        // steps give 0, then 0, then 0*37+97 = 97, which is stored and returned on every later
        // call.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MSeller> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String nickName;
        public String headImg;

        public Builder() {
        }

        public Builder(MSeller message) {
            super(message);
            // A null source leaves the three builder fields null.
            if (message == null) return;
            this.id = message.id;
            this.nickName = message.nickName;
            this.headImg = message.headImg;
        }

        @Override
        public MSeller build() {
            return new MSeller(this);
        }
    }
}
