/*
 * Wire protobuf message for an entry of MScGoods.sn: an id, a title and a repeated list of
 * MScSnSon children. It follows the same constructor, builder, equals and cached-hash pattern as
 * the other messages.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MScSn extends Message {

	public static final List<MScSnSon> DEFAULT_SONS = immutableCopyOf(null);

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	/**
	 * A message from the no-argument constructor keeps this initializer value; the other
	 * constructor replaces it with immutableCopyOf(sons).
	 */
	@ProtoField(tag = 3, label = Label.REPEATED, messageType = MScSnSon.class)
	public List<MScSnSon> sons = immutableCopyOf(null);

	public MScSn() {
	}

	private MScSn(Builder builder) {
		this(builder.id, builder.title, builder.sons);
		setBuilder(builder);
	}

	public MScSn(String id, String title, List<MScSnSon> sons) {
		this.id = id;
		this.title = title;
		this.sons = immutableCopyOf(sons);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MScSn))
			return false;
		MScSn o = (MScSn) obj;
		return equals(id, o.id) && equals(title, o.title)
				&& equals(sons, o.sons);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			// A null sons list contributes 1, where the null string fields contribute 0.
			result = result * 37 + (sons != null ? sons.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MScSn> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public List<MScSnSon> sons;

		public Builder() {
		}

		public Builder(MScSn message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			// The list goes through copyOf, while id and title are assigned directly.
			this.sons = copyOf(message.sons);
		}

		@Override
		public MScSn build() {
			return new MScSn(this);
		}
	}

}
