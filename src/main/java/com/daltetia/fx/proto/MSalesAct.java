/*
 * Represents one promotional activity as a Wire protobuf message with ten optional fields at tags
 * 1 to 10: eight strings and the two int32 codes type and redirectType. Values travel from the
 * public Builder fields, or from an existing message copied into a Builder, through build and the
 * private constructor into the public all-fields constructor. equals and hashCode cover all ten
 * fields in tag order. The hash is cached in the Message base field hashCode after the first call,
 * so fields should not change once the message has been hashed.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 促销活动
 */
public final class MSalesAct extends Message {

    /**
     * Zero defaults for the two int32 fields. The constructors never substitute them, so an unset
     * type or redirectType stays null on the message.
     */
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_REDIRECTTYPE = Integer.valueOf(0);

    /**
     * 促销活动id
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;
    @ProtoField(tag = 2, type = STRING)
    public String img;
    /**
     * 促销活动类型
     */
    @ProtoField(tag = 3, type = INT32)
    public Integer type;
    /**
     * 跳转类型
     */
    @ProtoField(tag = 4, type = INT32)
    public Integer redirectType;
    /**
     * 跳转内容
     */
    @ProtoField(tag = 5, type = STRING)
    public String redirectContent;
    /**
     * 海报
     */
    @ProtoField(tag = 6, type = STRING)
    public String poster;
    /**
     * 名称
     */
    @ProtoField(tag = 7, type = STRING)
    public String name;
    /**
     * 头像
     */
    @ProtoField(tag = 8, type = STRING)
    public String headImg;
    /**
     * 促销活动颜色
     */
    @ProtoField(tag = 9, type = STRING)
    public String color;
    /**
     * 促销活动描述
     */
    @ProtoField(tag = 10, type = STRING)
    public String remark;

    public MSalesAct() {
    }

    private MSalesAct(Builder builder) {
        // The arguments must follow the public constructor's parameter order, which is tag order.
        // type and redirectType are adjacent Integers, so swapping them would still compile and
        // silently exchange the values.
        this(builder.id, builder.img, builder.type, builder.redirectType, builder.redirectContent, builder.poster, builder.name, builder.headImg, builder.color, builder.remark);
        setBuilder(builder);
    }

    public MSalesAct(String id, String img, Integer type, Integer redirectType, String redirectContent, String poster, String name, String headImg, String color, String remark) {
        this.id = id;
        this.img = img;
        this.type = type;
        this.redirectType = redirectType;
        this.redirectContent = redirectContent;
        this.poster = poster;
        this.name = name;
        this.headImg = headImg;
        this.color = color;
        this.remark = remark;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MSalesAct)) return false;
        MSalesAct o = (MSalesAct) obj;
        // Every field goes through Message's null-safe equals: null and a set value differ, but
        // two nulls match.
        return equals(id, o.id)
                && equals(img, o.img)
                && equals(type, o.type)
                && equals(redirectType, o.redirectType)
                && equals(redirectContent, o.redirectContent)
                && equals(poster, o.poster)
                && equals(name, o.name)
                && equals(headImg, o.headImg)
                && equals(color, o.color)
                && equals(remark, o.remark);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks an uncomputed hash. Example: with only color set to "a", every earlier step
        // stays 0. color gives 97, the String hash of "a", and remark's step multiplies that by 37
        // to give 3589, which is then cached.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
            result = result * 37 + (redirectContent != null ? redirectContent.hashCode() : 0);
            result = result * 37 + (poster != null ? poster.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
            result = result * 37 + (color != null ? color.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The Builder exposes public fields and has no setters. A caller assigns the fields and calls
     * build, which checks nothing, so any of the ten fields may be null.
     */
    public static final class Builder extends Message.Builder<MSalesAct> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String img;
        public Integer type;
        public Integer redirectType;
        public String redirectContent;
        public String poster;
        public String name;
        public String headImg;
        public String color;
        public String remark;

        public Builder() {
        }

        public Builder(MSalesAct message) {
            super(message);
            // A null source leaves all ten builder fields null.
            if (message == null) return;
            this.id = message.id;
            this.img = message.img;
            this.type = message.type;
            this.redirectType = message.redirectType;
            this.redirectContent = message.redirectContent;
            this.poster = message.poster;
            this.name = message.name;
            this.headImg = message.headImg;
            this.color = message.color;
            this.remark = message.remark;
        }

        @Override
        public MSalesAct build() {
            return new MSalesAct(this);
        }
    }
}
