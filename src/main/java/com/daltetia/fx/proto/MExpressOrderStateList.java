/*
 * Wire message holding a repeated list of MExpressOrderState entries, used as the nested state
 * list inside MExpressOrder. Its single field sits at tag 2, so encoders and decoders elsewhere
 * must use 2 for it. Constructors store an unmodifiable copy made by immutableCopyOf, empty when
 * given null.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MExpressOrderStateList extends Message {

	public static final List<MExpressOrderState> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * Starts as an empty unmodifiable list, so a message made with the no-argument constructor has
	 * no null list.
	 */
	@ProtoField(tag = 2, label = REPEATED, messageType = MExpressOrderState.class)
	public List<MExpressOrderState> list = immutableCopyOf(null);

	public MExpressOrderStateList() {}

	private MExpressOrderStateList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MExpressOrderStateList(List<MExpressOrderState> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MExpressOrderStateList)) return false;
		MExpressOrderStateList o = (MExpressOrderStateList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// An empty list gives 1, which is nonzero and so is cached.
		return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MExpressOrderStateList> {

		private static final long serialVersionUID = 1L;

		public List<MExpressOrderState> list;

		public Builder() {
			super();
		}

		public Builder(MExpressOrderStateList message) {
			super(message);
			if (message == null) return;
			this.list = copyOf(message.list);
		}

		@Override
		public MExpressOrderStateList build() {
			return new MExpressOrderStateList(this);
		}
	}

}
