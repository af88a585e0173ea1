/*
 * Wraps a repeated list of MMarketComment messages under tag 1, in a field that shares its name
 * with the element type. The constructors run the list through immutableCopyOf, giving an
 * unmodifiable, non-null field, and Builder reads the list with copyOf before build sends it back
 * through the public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMarketCommentList extends Message {

	public static final List<MMarketComment> DEFAULT_MMARKETCOMMENT = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MMarketComment.class, tag = 1)
	public List<MMarketComment> MMarketComment;

	public MMarketCommentList() {
		this.MMarketComment = immutableCopyOf(null);
	}

	private MMarketCommentList(MMarketCommentList.Builder builder) {
		this(builder.MMarketComment);
		setBuilder(builder);
	}

	/**
	 * A null argument gives an empty list, so the field is never null on instances built here.
	 */
	public MMarketCommentList(List<MMarketComment> list) {
		this.MMarketComment = immutableCopyOf(list);
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MMarketCommentList))
			return false;
		return equals(this.MMarketComment,
				((MMarketCommentList) other).MMarketComment);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result != 0)
			return result;
		// A null list hashes to 1, the same as an empty list, so the cached value is non-zero.
		result = this.MMarketComment != null ? this.MMarketComment.hashCode() : 1;
		this.hashCode = result;
		return result;
	}

	public static final class Builder extends
			Message.Builder<MMarketCommentList> {
		private static final long serialVersionUID = 1L;
		public List<MMarketComment> MMarketComment;

		public Builder() {
		}

		/**
		 * A null message leaves the builder list null; build turns it into an empty list.
		 */
		public Builder(MMarketCommentList message) {
			super(message);
			if (message == null)
				return;
			this.MMarketComment = MMarketCommentList
					.copyOf(message.MMarketComment);
		}

		public MMarketCommentList build() {
			return new MMarketCommentList(this);
		}
	}
}
