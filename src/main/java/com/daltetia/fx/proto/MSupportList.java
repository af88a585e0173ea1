/*
 * Wire protobuf message holding a repeated list of MSupport messages under tag 1, with a Builder
 * whose list reaches the message through the private constructor. The list is stored through
 * immutableCopyOf, so it cannot be changed through the message and is empty, not null, when none
 * is given.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MSupportList extends Message {

	/**
	 * Empty list that matches what the list field holds when no list is supplied.
	 */
	public static final List<MSupport> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MSupport.class, tag = 1)
	public List<MSupport> list = immutableCopyOf(null);

	public MSupportList() {
	}

	private MSupportList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MSupportList(List<MSupport> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MSupportList)) {
			return false;
		}
		MSupportList other = (MSupportList) object;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is the list's own hash, which depends on each element's hashCode and their
		// order; null falls back to 1.
		return result != 0 ? result
				: (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MSupportList> {

		private static final long serialVersionUID = 1L;

		public List<MSupport> list;

		public Builder() {
		}

		public Builder(MSupportList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MSupportList build() {
			return new MSupportList(this);
		}
	}

}
