/*
 * Wire protobuf message with four optional string fields, tags 1 to 4. It is built directly or
 * through the nested Builder, whose build() forwards the fields through the private constructor
 * and registers the builder. equals and hashCode cover all four fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMarketType extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String img;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String name;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String tag;

	public MMarketType() {
	}

	public MMarketType(String id, String img, String name, String tag) {
		this.id = id;
		this.img = img;
		this.name = name;
		this.tag = tag;
	}

	private MMarketType(
			com.daltetia.common.proto.MMarketType.Builder builder) {
		// Fields are passed positionally, so this order must match the public constructor's
		// parameters: id, img, name, tag.
		this(builder.id, builder.img, builder.name,
				builder.tag);

		setBuilder(builder);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MMarketType))
			return false;
		MMarketType other = (MMarketType) o;
		return (equals(this.id, other.id))
				&& (equals(this.img, other.img))
				&& (equals(this.name, other.name))
				&& (equals(this.tag, other.tag));
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// The fold is (previous + hash) * 37, with null as 0. With only tag set, the result
			// equals tag.hashCode(); with only id set, it is id.hashCode() * 37 * 37 * 37.
			int idHash = (this.id != null) ? this.id.hashCode() : 0;
			int afterId = idHash * 37;
			int imgHash = (this.img != null) ? this.img.hashCode() : 0;
			int afterImg = (afterId + imgHash) * 37;
			int nameHash = (this.name != null) ? this.name.hashCode() : 0;
			int afterName = (afterImg + nameHash) * 37;
			int tagHash = (this.tag != null) ? this.tag.hashCode() : 0;
			// Writes the cache directly and returns the field, so a zero result is recomputed on
			// each call.
			this.hashCode = (afterName + tagHash);
		}
		return this.hashCode;
	}

	public static final class Builder extends Message.Builder<MMarketType> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String img;
		public String name;
		public String tag;

		public Builder() {
		}

		/**
		 * super(type) runs before the null check, so a null source yields an empty builder.
		 */
		public Builder(MMarketType type) {
			super(type);
			if (type == null)
				return;
			this.id = type.id;
			this.img = type.img;
			this.name = type.name;
			this.tag = type.tag;
		}

		public MMarketType build() {
			return new MMarketType(this);
		}
	}
}
