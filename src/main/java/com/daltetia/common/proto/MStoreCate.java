/*
 * Holds one store category as a Wire protobuf message with five optional fields, each tagged for
 * the wire format. A message is filled either through the public constructor or through the nested
 * Builder, whose build passes the builder's fields into that same constructor. equals and hashCode
 * both cover all five fields, and the hash is cached in the base class's hashCode field after it
 * is first computed.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MStoreCate extends Message {

    /**
     * Fallback value for num when it is unset; nothing in this class applies it, so num stays null
     * until something sets it.
     */
    public static final Integer DEFAULT_NUM = Integer.valueOf(0);

    /**
     * 分类编码
     */
    @ProtoField(tag = 1, type = STRING)
    public String code;

    /**
     * 分类名称
     */
    @ProtoField(tag = 2, type = STRING)
    public String title;

    /**
     * 分类图标路径
     */
    @ProtoField(tag = 3, type = STRING)
    public String icon;

    /**
     * 数量
     */
    @ProtoField(tag = 4, type = INT32)
    public Integer num;

    /**
     * 参数
     */
    @ProtoField(tag = 5, type = STRING)
    public String param;

    public MStoreCate() {
    }

    /**
     * Reads the builder's fields once, so assigning new values on the builder afterwards does not
     * reach this message; setBuilder then passes the builder to the Wire base class.
     */
    private MStoreCate(Builder builder) {
        this(builder.code, builder.title, builder.icon, builder.num, builder.param);
        setBuilder(builder);
    }

    public MStoreCate(String code, String title, String icon, Integer num, String param) {
        this.code = code;
        this.title = title;
        this.icon = icon;
        this.num = num;
        this.param = param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreCate)) return false;
        MStoreCate o = (MStoreCate) obj;
        // The class is final, so instanceof admits only MStoreCate itself; the fields are then
        // compared pair by pair with the base class's two-argument equals, and the first mismatch
        // ends the check.
        return equals(code, o.code)
                && equals(title, o.title)
                && equals(icon, o.icon)
                && equals(num, o.num)
                && equals(param, o.param);
    }

    @Override
    public int hashCode() {
        // Zero in the cached field means not yet computed. Example: with only title set to "a",
        // the steps give 0, 97, 3589, 132793, 4913341. An all-null message hashes to 0 and is
        // recomputed on every call, and the cached value only holds while the public fields stay
        // unchanged after the first call.
        int result = hashCode;
        if (result == 0) {
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (param != null ? param.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreCate> {

        private static final long serialVersionUID = 1L;

        public String code;
        public String title;
        public String icon;
        public Integer num;
        public String param;

        public Builder() {
        }

        public Builder(MStoreCate message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.code = message.code;
            this.title = message.title;
            this.icon = message.icon;
            this.num = message.num;
            this.param = message.param;
        }

        @Override
        public MStoreCate build() {
            return new MStoreCate(this);
        }
    }

}
