/*
 * Holds a code, a title and an icon as a three-field STRING Wire message, with a Builder,
 * field-wise equals and a hashCode cached in the inherited field.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSocialActivityCategory extends Message {

	/**
	 * Tags 1 to 3 are the wire field numbers and identify each field during decoding, independent
	 * of the order of the declarations.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String code;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String icon;

	public MSocialActivityCategory() {
	}

	private MSocialActivityCategory(Builder builder) {
		this(builder.code, builder.title, builder.icon);
		setBuilder(builder);
	}

	public MSocialActivityCategory(String code, String title, String icon) {
		this.code = code;
		this.title = title;
		this.icon = icon;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MSocialActivityCategory))
			return false;
		MSocialActivityCategory o = (MSocialActivityCategory) obj;
		return equals(code, o.code) && equals(title, o.title) && equals(icon, o.icon);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For code "a", title "b" and icon null, the steps give 97, then 97*37+98 = 3687, then
			// 3687*37+0 = 136419.
			result = (code != null ? code.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSocialActivityCategory> {

		private static final long serialVersionUID = 1L;
		public String code;
		public String title;
		public String icon;

		public Builder() {
		}

		/**
		 * The base builder receives the message before the null check; a non-null message then has
		 * its three fields copied into the builder by reference.
		 */
		public Builder(MSocialActivityCategory message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.title = message.title;
			this.icon = message.icon;
		}

		@Override
		public MSocialActivityCategory build() {
			return new MSocialActivityCategory(this);
		}
	}
}
