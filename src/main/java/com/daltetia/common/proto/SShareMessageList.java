/*
 * Wire protobuf message holding a repeated SShareMessage list under tag 1, in a field named
 * message. In Builder(SShareMessageList message) the parameter shares that name, so
 * message.message reads the list of the message passed in.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareMessageList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = SShareMessage.class)
	public List<SShareMessage> message;

	public SShareMessageList() {
		this.message = new ArrayList<SShareMessage>();
	}

	private SShareMessageList(Builder builder) {
		this(builder.message);
		setBuilder(builder);
	}

	public SShareMessageList(List<SShareMessage> message) {
		this.message = immutableCopyOf(message);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SShareMessageList))
			return false;
		SShareMessageList o = (SShareMessageList) obj;
		return equals(message, o.message);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, and so does an empty one under List.hashCode. Both yield 1,
			// and a cached 1 is reused on later calls.
			result = (message != null ? message.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareMessageList> {

		private static final long serialVersionUID = 1L;
		public List<SShareMessage> message;

		public Builder() {
		}

		public Builder(SShareMessageList message) {
			super(message);
			if (message == null)
				return;
			// this.message is the builder field; the right side is the argument's list.
			this.message = copyOf(message.message);
		}

		@Override
		public SShareMessageList build() {
			return new SShareMessageList(this);
		}
	}
}
