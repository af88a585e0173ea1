/*
 * Wraps a repeated list of SForumCategory entries, tag 1, as a Wire protobuf message. The
 * constructor, the default and the field initializer all pass through immutableCopyOf. The nested
 * Builder takes the list through copyOf and build() feeds it back through the public constructor.
 * equals and hashCode depend only on the list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SForumCategoryList extends Message {

	public static final List<SForumCategory> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = SForumCategory.class)
	public List<SForumCategory> list = immutableCopyOf(null);

	public SForumCategoryList() {
	}

	private SForumCategoryList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public SForumCategoryList(List<SForumCategory> list) {
		// Runs the argument through immutableCopyOf whether it is null or not, so the builder's
		// list and any caller's list are handled the same way.
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof SForumCategoryList)) return false;
		SForumCategoryList o = (SForumCategoryList) obj;
		return equals(list, o.list);
	}

	public int hashCode() {
		int result = hashCode;
		// Caches the list's hash, or 1 when the list is null; 1 matches the List contract's hash
		// for an empty list, so an empty category list is cached as well.
		return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<SForumCategoryList> {

		private static final long serialVersionUID = 1L;
		public List<SForumCategory> list;

		public Builder() {
		}

		public Builder(SForumCategoryList message) {
			super(message);
			if (message == null) return;
			// The list goes through copyOf instead of being assigned by reference, unlike the
			// per-field assignments in the single-entry messages.
			this.list = copyOf(message.list);
		}

		@Override
		public SForumCategoryList build() {
			return new SForumCategoryList(this);
		}
	}
}
