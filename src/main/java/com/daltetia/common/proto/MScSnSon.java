/*
 * Wire protobuf message with three string fields, used as the sons entries of MScSn; it has no
 * nested or repeated fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MScSnSon extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	public MScSnSon() {
	}

	private MScSnSon(Builder builder) {
		this(builder.id, builder.title, builder.img);
		setBuilder(builder);
	}

	public MScSnSon(String id, String title, String img) {
		this.id = id;
		this.title = title;
		this.img = img;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MScSnSon))
			return false;
		MScSnSon o = (MScSnSon) obj;
		return equals(id, o.id) && equals(title, o.title)
				&& equals(img, o.img);
	}

	/**
	 * Example: id = "a" with title and img null gives 97, then 97 * 37 = 3589, then 3589 * 37 =
	 * 132793, which is cached in hashCode.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MScSnSon> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String img;

		public Builder() {
		}

		/**
		 * Runs super(message) first; with a null message all three fields stay null.
		 */
		public Builder(MScSnSon message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.img = message.img;
		}

		@Override
		public MScSnSon build() {
			return new MScSnSon(this);
		}
	}

}
