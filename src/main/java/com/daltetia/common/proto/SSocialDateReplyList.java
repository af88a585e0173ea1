/*
 * Wire protobuf message carrying the repeated tag-1 list of SSocialDateReply entries. It is built
 * from a list or through the nested Builder, and each list passed to a constructor goes through
 * immutableCopyOf.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SSocialDateReplyList extends Message {

	/**
	 * Default for reply, matching the value the field gets from its own initialiser.
	 */
	public static final List<SSocialDateReply> DEFAULT_REPLY = immutableCopyOf(null);
	/** 集合 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SSocialDateReply.class)
	public List<SSocialDateReply> reply = immutableCopyOf(null);

	public SSocialDateReplyList() {
	}

	/**
	 * Routes the builder's list through the public constructor before setBuilder, so built
	 * messages also pass through immutableCopyOf.
	 */
	private SSocialDateReplyList(Builder builder) {
		this(builder.reply);
		setBuilder(builder);
	}

	public SSocialDateReplyList(List<SSocialDateReply> reply) {
		this.reply = immutableCopyOf(reply);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateReplyList))
			return false;
		return equals(reply, ((SSocialDateReplyList) obj).reply);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Cached in the inherited hashCode field. A null list gives 1, and so does an empty one.
		return result != 0 ? result : (hashCode = (reply != null ? reply
				.hashCode() : 1));
	}

	public static final class Builder extends Message.Builder<SSocialDateReplyList> {
		private static final long serialVersionUID = 1L;
		public List<SSocialDateReply> reply;

		public Builder() {
		}

		public Builder(SSocialDateReplyList message) {
			super(message);
			if (message == null)
				return;
			this.reply = copyOf(message.reply);
		}

		@Override
		public SSocialDateReplyList build() {
			return new SSocialDateReplyList(this);
		}
	}
}
