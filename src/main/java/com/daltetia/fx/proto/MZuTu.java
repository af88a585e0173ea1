/*
 * Pairs two strings, type and imgs, as a small Wire message with a Builder, field-wise equals and
 * a hashCode cached in the inherited field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MZuTu extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String type;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String imgs;

	public MZuTu() {
	}

	private MZuTu(Builder builder) {
		this(builder.type, builder.imgs);
		setBuilder(builder);
	}

	public MZuTu(String type, String imgs) {
		this.type = type;
		this.imgs = imgs;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MZuTu))
			return false;
		MZuTu o = (MZuTu) obj;
		return equals(type, o.type) && equals(imgs, o.imgs);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With type "a" and imgs null, the hash is 97*37+0 = 3589. With both fields null it
			// stays 0 and is recomputed on each call.
			result = (type != null ? type.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MZuTu> {

		private static final long serialVersionUID = 1L;
		public String type;
		public String imgs;

		public Builder() {
		}

		public Builder(MZuTu message) {
			super(message);
			// The null check runs after super(message), so the base builder receives the argument
			// whether or not it is null.
			if (message == null)
				return;
			this.type = message.type;
			this.imgs = message.imgs;
		}

		@Override
		public MZuTu build() {
			return new MZuTu(this);
		}
	}
}
