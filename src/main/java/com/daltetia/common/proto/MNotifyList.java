/*
 * Wraps a repeated list of MNotify messages (tag 1) as one Wire message. The public constructor
 * stores the list through immutableCopyOf, and the Builder holds its own copy of the list until
 * build() sends it through the private constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MNotifyList extends Message {

	public static final List<MNotify> DEFAULT_NOTIFY = immutableCopyOf(null);

	/**
	 * 消息列表
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = MNotify.class)
	public List<MNotify> notify = immutableCopyOf(null);

	public MNotifyList() {
	}

	private MNotifyList(Builder builder) {
		this(builder.notify);
		setBuilder(builder);
	}

	public MNotifyList(List<MNotify> notify) {
		this.notify = immutableCopyOf(notify);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MNotifyList))
			return false;
		MNotifyList o = (MNotifyList) obj;
		return equals(notify, o.notify);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// The cache is filled only when the stored hash is 0. A null list hashes to 1, and so does
		// an empty list by the List.hashCode contract, so an empty message still caches a non-zero
		// value.
		return hashCode != 0 ? hashCode : (this.hashCode = notify != null ? notify
				.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MNotifyList> {

		private static final long serialVersionUID = 1L;

		public List<MNotify> notify;

		public Builder() {
		}

		public Builder(MNotifyList message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder a list of its own, so adding or removing items before
			// build() leaves the source message untouched.
			this.notify = copyOf(message.notify);
		}

		@Override
		public MNotifyList build() {
			return new MNotifyList(this);
		}
	}
}
