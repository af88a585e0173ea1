/*
 * Wire protobuf message with four optional strings (id, title, img, Name) and one INT32, type.
 * Builder mirrors the fields, and Builder(message) copies them from an existing message. build()
 * passes them through the private constructor and then calls setBuilder. equals compares all five
 * fields, and hashCode folds them in the same order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCircleOfFriends extends Message {

	/**
	 * The constructors store whatever type they are given, null included, so this code never
	 * substitutes DEFAULT_TYPE for a missing value.
	 */
	public static final Integer DEFAULT_TYPE = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String Name;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer type;

	public MCircleOfFriends() {
	}

	private MCircleOfFriends(Builder builder) {
		this(builder.id, builder.title, builder.img, builder.Name, builder.type);
		setBuilder(builder);
	}

	public MCircleOfFriends(String id, String title, String img, String Name,
			Integer type) {
		this.id = id;
		this.title = title;
		this.img = img;
		this.Name = Name;
		this.type = type;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		// The class is final, so this instanceof test accepts only MCircleOfFriends itself.
		if (!(obj instanceof MCircleOfFriends))
			return false;
		MCircleOfFriends o = (MCircleOfFriends) obj;
		return equals(id, o.id) && equals(title, o.title)
				&& equals(img, o.img) && equals(Name, o.Name)
				&& equals(type, o.type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each field is folded in as result*37 plus its hash, and null counts as 0. With every
			// field null the result stays 0, and because 0 means "not computed" it is never
			// cached.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			// Once a nonzero value is cached it is returned without reading the fields, so a
			// public field changed after hashing leaves the cached hash stale.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCircleOfFriends> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String img;

		public String Name;

		public Integer type;

		public Builder() {
		}

		public Builder(MCircleOfFriends message) {
			super(message);
			// With a null message every Builder field stays null after super(message).
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.img = message.img;
			this.Name = message.Name;
			this.type = message.type;
		}

		@Override
		public MCircleOfFriends build() {
			return new MCircleOfFriends(this);
		}

	}

}
