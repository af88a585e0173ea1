/*
 * Wraps a repeated list of MNews messages under tag 1. Both constructors pass the list through
 * immutableCopyOf. The Builder's build() feeds its list to the list constructor and then registers
 * the builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MNewsList extends Message {
	/**
	 * Default list value, built the same way as the no-argument constructor's.
	 */
	public static final List<MNews> DEFAULT_LIST = Message
			.immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MNews.class)
	public List<MNews> list;

	public MNewsList() {
		this.list = immutableCopyOf(null);
	}

	public MNewsList(List<MNews> list) {
		this.list = immutableCopyOf(list);
	}

	private MNewsList(com.daltetia.common.proto.MNewsList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MNewsList))
			return false;
		return equals(this.list, ((MNewsList) o).list);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null list hashes to 1, which equals an empty list's hash.
			if (this.list != null) {
				result = this.list.hashCode();
			} else {
				result = 1;
			}
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNewsList> {
		private static final long serialVersionUID = 1L;
		public List<MNews> list;

		public Builder() {
		}

		/**
		 * The parameter has the same name as the field, so list.list is the source message's list.
		 * A null source yields an empty builder.
		 */
		public Builder(MNewsList list) {
			super(list);
			if (list == null)
				return;
			this.list = MNewsList.copyOf(list.list);
		}

		public MNewsList build() {
			return new MNewsList(this);
		}
	}
}
