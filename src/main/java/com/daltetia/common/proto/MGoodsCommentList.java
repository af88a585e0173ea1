/*
 * Wraps a repeated list of MGoodsComment messages under tag 1. Both constructors pass the list
 * through immutableCopyOf, so the field holds an unmodifiable list, and a null argument gives an
 * empty one. Builder reads the list out with copyOf, and build feeds it back through the same
 * public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodsCommentList extends Message {

	public static final List<MGoodsComment> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MGoodsComment.class, tag = 1)
	public List<MGoodsComment> list;

	public MGoodsCommentList() {
		this.list = immutableCopyOf(null);
	}

	private MGoodsCommentList(MGoodsCommentList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MGoodsCommentList(List<MGoodsComment> list) {
		this.list = immutableCopyOf(list);
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MGoodsCommentList))
			return false;
		return equals(this.list, ((MGoodsCommentList) other).list);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result != 0)
			return result;
		// A null list falls back to 1, which is also the List-contract hash of an empty list, so
		// an empty or missing list caches 1 instead of being recomputed.
		result = this.list != null ? this.list.hashCode() : 1;
		this.hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodsCommentList> {
		private static final long serialVersionUID = 1L;
		public List<MGoodsComment> list;

		public Builder() {
		}

		/**
		 * With a null message the builder's list stays null, and build then turns it into an empty
		 * list.
		 */
		public Builder(MGoodsCommentList message) {
			super(message);
			if (message == null)
				return;
			this.list = MGoodsCommentList.copyOf(message.list);
		}

		public MGoodsCommentList build() {
			return new MGoodsCommentList(this);
		}
	}
}
