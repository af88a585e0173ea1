/*
 * Wire protobuf message carrying a repeated list of SShareChatGroup messages at tag 1, so a whole
 * set of groups travels as one message. Instances come from the list constructor directly, or from
 * the Builder, whose build() feeds its list through that same constructor.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Label.REPEATED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SShareChatGroupList extends Message {

	/**
	 * Matches the immutableCopyOf(null) value that the no-argument constructor puts in group.
	 */
	public static final List<SShareChatGroup> DEFAULT_GROUP = immutableCopyOf(null);

	@ProtoField(label = REPEATED, messageType = SShareChatGroup.class, tag = 1)
	public List<SShareChatGroup> group;

	public SShareChatGroupList() {
		this.group = immutableCopyOf(null);
	}

	private SShareChatGroupList(Builder builder) {
		this(builder.group);
		setBuilder(builder);
	}

	public SShareChatGroupList(List<SShareChatGroup> group) {
		this.group = immutableCopyOf(group);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SShareChatGroupList)) {
			return false;
		}
		return equals(group, ((SShareChatGroupList) obj).group);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
		// null list contributes 1.
		int result = hashCode;
		if (result == 0) {
			result = (group != null ? group.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<SShareChatGroupList> {

		private static final long serialVersionUID = 1L;

		public List<SShareChatGroup> group;

		public Builder() {
			super();
		}

		public Builder(SShareChatGroupList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.group = copyOf(message.group);
		}

		@Override
		public SShareChatGroupList build() {
			return new SShareChatGroupList(this);
		}
	}
}
