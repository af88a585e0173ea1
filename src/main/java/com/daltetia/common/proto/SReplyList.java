/*
 * Wire protobuf message wrapping a repeated field of SReply entries at tag 1. It is built either
 * directly from a list or through the nested Builder, whose build() runs the private constructor.
 * Equality and the cached hash both depend only on that list.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Label.REPEATED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SReplyList extends Message {

	/**
	 * Holds the same immutableCopyOf(null) value that the no-argument constructor stores in
	 * replys.
	 */
	public static final List<SReply> DEFAULT_REPLYS = immutableCopyOf(null);

	@ProtoField(label = REPEATED, messageType = SReply.class, tag = 1)
	public List<SReply> replys;

	public SReplyList() {
		this.replys = immutableCopyOf(null);
	}

	private SReplyList(Builder builder) {
		this(builder.replys);
		setBuilder(builder);
	}

	public SReplyList(List<SReply> replys) {
		this.replys = immutableCopyOf(replys);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SReplyList)) {
			return false;
		}
		return equals(replys, ((SReplyList) obj).replys);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
		// null list contributes 1.
		int result = hashCode;
		if (result == 0) {
			result = (replys != null ? replys.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SReplyList> {

		private static final long serialVersionUID = 1L;

		public List<SReply> replys;

		public Builder() {
			super();
		}

		public Builder(SReplyList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.replys = copyOf(message.replys);
		}

		@Override
		public SReplyList build() {
			return new SReplyList(this);
		}
	}
}
