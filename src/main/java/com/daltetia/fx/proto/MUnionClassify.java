/*
 * Wire protobuf message with string fields id, name and img at tags 1 to 3, constructed directly
 * or through its Builder, compared field by field and hashed with a cached result.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionClassify extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	public MUnionClassify() {
	}

	/**
	 * Sets the three fields via the public constructor, then gives the builder to setBuilder.
	 */
	private MUnionClassify(Builder builder) {
		this(builder.id, builder.name, builder.img);
		setBuilder(builder);
	}

	public MUnionClassify(String id, String name, String img) {
		this.id = id;
		this.name = name;
		this.img = img;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionClassify))
			return false;
		MUnionClassify o = (MUnionClassify) obj;
		return equals(id, o.id) && equals(name, o.name) && equals(img, o.img);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: id "a" with the others null gives 97, 97*37 = 3589, 3589*37 = 132793; the
			// result is kept in the inherited hashCode field unless it is 0.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionClassify> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String img;

		public Builder() {
		}

		/**
		 * A null message leaves id, name and img null.
		 */
		public Builder(MUnionClassify message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
		}

		@Override
		public MUnionClassify build() {
			return new MUnionClassify(this);
		}
	}
}
