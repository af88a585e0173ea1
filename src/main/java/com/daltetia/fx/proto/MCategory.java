/*
 * Defines a Wire protobuf message with id and title strings, a repeated list of MCate children
 * named sons, and an icon string, tagged 1 to 4 in that order. A Builder assembles it through the
 * private constructor and setBuilder. sons is the only field stored through immutableCopyOf. It is
 * also the only field whose null adds 1 rather than 0 to the cached hash.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCategory extends Message {

	public static final List<MCate> DEFAULT_SONS = immutableCopyOf(null);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	/**
	 * Each MCate in sons is encoded as its own tag-3 entry. Any empty default for sons comes from
	 * immutableCopyOf(null) here, not from a default constant.
	 */
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = MCate.class)
	public List<MCate> sons = immutableCopyOf(null);

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String icon;

	public MCategory() {

	}

	/**
	 * Arguments follow tag order, with sons third. setBuilder then runs on the filled message.
	 */
	private MCategory(Builder builder) {
		this(builder.id, builder.title, builder.sons, builder.icon);
		setBuilder(builder);
	}

	public MCategory(String id, String title, List<MCate> sons, String icon) {
		this.id = id;
		this.title = title;
		// Only sons is routed through immutableCopyOf. id, title and icon are stored as passed.
		this.sons = immutableCopyOf(sons);
		this.icon = icon;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCategory)) {
			return false;
		}
		MCategory o = (MCategory) obj;
		return equals(id, o.id) && equals(title, o.title) && equals(sons, o.sons) && equals(icon, o.icon);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited field. With all fields null, the steps run 0, 0,
		// then 0*37+1 = 1 for the null sons, then 1*37 = 37 after icon. An empty sons list gives
		// the same 37.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (sons != null ? sons.hashCode() : 1);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCategory> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public List<MCate> sons;

		public String icon;

		public Builder() {
			super();
		}

		/**
		 * sons is taken through copyOf, while the strings are assigned directly. A null message
		 * leaves all four fields null.
		 */
		public Builder(MCategory message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.title = message.title;
			this.sons = copyOf(message.sons);
			this.icon = message.icon;
		}

		/**
		 * Each call returns a new MCategory from the builder's current values.
		 */
		@Override
		public MCategory build() {
			return new MCategory(this);
		}
	}

}
