/*
 * Carries a repeated list of SForumNotify entries as a Wire protobuf message under tag 1.
 * Instances come from the builder, from the list constructor, or empty from the no-arg
 * constructor. Builder(SForumNotifyList) copies a message's list through copyOf so it can be
 * edited, and build() sends it back through immutableCopyOf.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SForumNotifyList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = SForumNotify.class)
	public List<SForumNotify> list;

	public SForumNotifyList() {
		this.list = new ArrayList<SForumNotify>();
	}

	private SForumNotifyList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public SForumNotifyList(List<SForumNotify> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SForumNotifyList))
			return false;
		SForumNotifyList o = (SForumNotifyList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1 rather than 0. The result is stored in the inherited
			// hashCode field and reused on later calls, except when it comes out as 0.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SForumNotifyList> {

		private static final long serialVersionUID = 1L;
		public List<SForumNotify> list;

		public Builder() {
		}

		public Builder(SForumNotifyList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public SForumNotifyList build() {
			return new SForumNotifyList(this);
		}
	}
}
