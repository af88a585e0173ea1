/*
 * Wire protobuf message with four string fields (id, name, icon, remark) and a nested Builder.
 * build() goes through the private constructor, which copies the builder's fields and then calls
 * setBuilder. equals compares all four fields, and hashCode folds them together with multiplier 37
 * in declaration order, caching the result.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSupport extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String icon;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String remark;

	public MSupport() {
	}

	private MSupport(Builder builder) {
		this(builder.id, builder.name, builder.icon, builder.remark);
		setBuilder(builder);
	}

	public MSupport(String id, String name, String icon, String remark) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.remark = remark;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MSupport)) {
			return false;
		}
		MSupport other = (MSupport) object;
		// Each comparison uses the inherited null-tolerant helper, so a message with remark null
		// equals another only if its remark is null too.
		return equals(id, other.id) && equals(name, other.name)
				&& equals(icon, other.icon) && equals(remark, other.remark);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with all four fields null every step gives 0, so the cache stays empty and
			// the hash is recomputed on each call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSupport> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public String icon;

		public String remark;

		public Builder() {
		}

		/**
		 * The copy runs only after super(message), and a null message just leaves all four builder
		 * fields null.
		 */
		public Builder(MSupport message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.icon = message.icon;
			this.remark = message.remark;
		}

		@Override
		public MSupport build() {
			return new MSupport(this);
		}
	}

}
