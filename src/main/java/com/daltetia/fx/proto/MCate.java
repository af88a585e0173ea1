/*
 * Defines a Wire protobuf message of three strings, id, title and icon (tags 1 to 3), with a
 * Builder. MCategory and MCateList reuse it as their element type. build() sends the builder
 * through the private constructor to the all-fields one and then to setBuilder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCate extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String icon;

	public MCate() {

	}

	/**
	 * setBuilder must come after this(...) so it acts on a message whose three fields are already
	 * set.
	 */
	private MCate(Builder builder) {
		this(builder.id, builder.title, builder.icon);
		setBuilder(builder);
	}

	public MCate(String id, String title, String icon) {
		this.id = id;
		this.title = title;
		this.icon = icon;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCate)) {
			return false;
		}
		MCate o = (MCate) obj;
		return equals(id, o.id) && equals(title, o.title) && equals(icon, o.icon);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited field, with 0 meaning not computed. For example, id
		// "1" (hash 49) with the rest null gives 49, then 1813, then 67081.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCate> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String icon;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves id, title and icon null after super(message).
		 */
		public Builder(MCate message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.title = message.title;
			this.icon = message.icon;
		}

		@Override
		public MCate build() {
			return new MCate(this);
		}
	}

}
