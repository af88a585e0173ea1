/*
 * Holds one entry as a Wire protobuf message with seven string fields at tags 1 to 7: an id, area
 * code, image, redirect type and content, content text and a remark. Unlike in MSalesAct,
 * redirectType here is a string, so its values are text rather than int32 codes. Values pass from
 * the Builder's public fields through build and the private constructor into the public all-fields
 * constructor. equals and the cached hash cover all seven fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MShareRedpacketLunBo extends Message {

    @ProtoField(tag = 1, type = STRING)
    public String id;
    @ProtoField(tag = 2, type = STRING)
    public String areaCode;
    @ProtoField(tag = 3, type = STRING)
    public String img;
    /**
     * This field is a string, whereas MSalesAct declares redirectType as int32, so comparing it
     * with numeric codes needs parsing.
     */
    @ProtoField(tag = 4, type = STRING)
    public String redirectType;
    @ProtoField(tag = 5, type = STRING)
    public String redirectContent;
    @ProtoField(tag = 6, type = STRING)
    public String content;
    @ProtoField(tag = 7, type = STRING)
    public String remark;

    public MShareRedpacketLunBo() {
    }

    private MShareRedpacketLunBo(Builder builder) {
        // Seven String arguments in tag order. Because they all share one type, a reordering would
        // compile and mislabel the fields.
        this(builder.id, builder.areaCode, builder.img, builder.redirectType, builder.redirectContent, builder.content, builder.remark);
        setBuilder(builder);
    }

    public MShareRedpacketLunBo(String id, String areaCode, String img, String redirectType, String redirectContent, String content, String remark) {
        this.id = id;
        this.areaCode = areaCode;
        this.img = img;
        this.redirectType = redirectType;
        this.redirectContent = redirectContent;
        this.content = content;
        this.remark = remark;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MShareRedpacketLunBo)) return false;
        MShareRedpacketLunBo o = (MShareRedpacketLunBo) obj;
        // Each field uses Message's null-safe helper, so two entries with all fields null are
        // equal.
        return equals(id, o.id)
                && equals(areaCode, o.areaCode)
                && equals(img, o.img)
                && equals(redirectType, o.redirectType)
                && equals(redirectContent, o.redirectContent)
                && equals(content, o.content)
                && equals(remark, o.remark);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks no cached hash, and fields should not change after the first call. Example:
        // with only remark set to "a", the six earlier steps give 0 and the last gives 97. With
        // content set to "a" instead, the 97 becomes 3589 after remark's step.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (areaCode != null ? areaCode.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
            result = result * 37 + (redirectContent != null ? redirectContent.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The Builder has public fields and no setters. build checks nothing, so every field may be
     * null.
     */
    public static final class Builder extends Message.Builder<MShareRedpacketLunBo> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String areaCode;
        public String img;
        public String redirectType;
        public String redirectContent;
        public String content;
        public String remark;

        public Builder() {
        }

        public Builder(MShareRedpacketLunBo message) {
            super(message);
            // A null source leaves the seven builder fields null.
            if (message == null) return;
            this.id = message.id;
            this.areaCode = message.areaCode;
            this.img = message.img;
            this.redirectType = message.redirectType;
            this.redirectContent = message.redirectContent;
            this.content = message.content;
            this.remark = message.remark;
        }

        @Override
        public MShareRedpacketLunBo build() {
            return new MShareRedpacketLunBo(this);
        }
    }
}
