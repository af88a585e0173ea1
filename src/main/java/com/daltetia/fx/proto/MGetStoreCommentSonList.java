/*
 * Wraps a repeated list of MGetStoreCommentSon messages under tag 1 as its own Wire message,
 * separate from the list nested inside MGetStoreComment. The list constructor and Builder.build
 * both store the list through immutableCopyOf.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGetStoreCommentSonList extends Message {

	/**
	 * Same immutableCopyOf(null) expression as the field initializer.
	 */
	public static final List<MGetStoreCommentSon> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MGetStoreCommentSon.class)
	public List<MGetStoreCommentSon> list = immutableCopyOf(null);

	public MGetStoreCommentSonList() {
	}

	private MGetStoreCommentSonList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MGetStoreCommentSonList(List<MGetStoreCommentSon> list) {
		// The stored list comes from immutableCopyOf, not the raw argument.
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGetStoreCommentSonList))
			return false;
		MGetStoreCommentSonList o = (MGetStoreCommentSonList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1. Since 0 marks an empty cache, a list whose own hash is 0 is
		// recomputed on every call.
		return result != 0
				? result
				: (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder
			extends
				Message.Builder<MGetStoreCommentSonList> {

		private static final long serialVersionUID = 1L;

		public List<MGetStoreCommentSon> list;

		public Builder() {
		}

		public Builder(MGetStoreCommentSonList message) {
			super(message);
			if (message == null)
				return;
			// copyOf runs only when a source message exists; otherwise list stays null.
			this.list = copyOf(message.list);
		}

		@Override
		public MGetStoreCommentSonList build() {
			return new MGetStoreCommentSonList(this);
		}
	}

}
