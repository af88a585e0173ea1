/*
 * Wire protobuf message holding a repeated list of MTask messages under tag 1. Both the public
 * constructor and build() store the list through immutableCopyOf, so the message keeps an
 * unmodifiable list, and an empty one when given null.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MTaskList extends Message {

	public static final List<MTask> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MTask.class, tag = 1)
	public List<MTask> list = immutableCopyOf(null);

	public MTaskList() {
	}

	private MTaskList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MTaskList(List<MTask> list) {
		// Copying here means later changes to the caller's list do not reach the message.
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MTaskList)) {
			return false;
		}
		MTaskList other = (MTaskList) object;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Computed once and then cached; a null list maps to 1 rather than 0, which keeps that
		// case cacheable.
		return result != 0 ? result
				: (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MTaskList> {

		private static final long serialVersionUID = 1L;

		public List<MTask> list;

		public Builder() {
		}

		public Builder(MTaskList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MTaskList build() {
			return new MTaskList(this);
		}
	}

}
