/*
 * Wire message whose only field is a repeated list of MComment at tag 1. The Builder works on a
 * copyOf of an existing message's list, and build() wraps that list again through immutableCopyOf
 * in the public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCommentList extends Message {

	public static final List<MComment> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MComment.class)
	public List<MComment> list = immutableCopyOf(null);

	public MCommentList() {
	}

	private MCommentList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MCommentList(List<MComment> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCommentList))
			return false;
		MCommentList o = (MCommentList) obj;
		// The two lists are compared with the inherited two-argument equals helper.
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list and an empty List both give 1, and that value is cached like any other
			// nonzero hash.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCommentList> {

		private static final long serialVersionUID = 1L;

		public List<MComment> list;

		public Builder() {
		}

		public Builder(MCommentList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MCommentList build() {
			return new MCommentList(this);
		}

	}

}
