/*
 * Wire protobuf message holding a repeated list of SShareChatApply messages at tag 1. The nested
 * Builder collects the list, and build() passes it through the private constructor into the public
 * list constructor. equals and the cached hashCode depend only on that list.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Label.REPEATED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SShareChatApplyList extends Message {

	/**
	 * Same immutableCopyOf(null) value that the no-argument constructor assigns to apply.
	 */
	public static final List<SShareChatApply> DEFAULT_APPLY = immutableCopyOf(null);

	@ProtoField(label = REPEATED, messageType = SShareChatApply.class, tag = 1)
	public List<SShareChatApply> apply;

	public SShareChatApplyList() {
		this.apply = immutableCopyOf(null);
	}

	private SShareChatApplyList(Builder builder) {
		this(builder.apply);
		setBuilder(builder);
	}

	public SShareChatApplyList(List<SShareChatApply> apply) {
		this.apply = immutableCopyOf(apply);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SShareChatApplyList)) {
			return false;
		}
		return equals(apply, ((SShareChatApplyList) obj).apply);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (apply != null ? apply.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<SShareChatApplyList> {

		private static final long serialVersionUID = 1L;

		public List<SShareChatApply> apply;

		public Builder() {
			super();
		}

		/**
		 * The list goes through copyOf. A null message returns early and leaves apply null, which
		 * build() later hands to immutableCopyOf through the list constructor.
		 */
		public Builder(SShareChatApplyList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.apply = copyOf(message.apply);
		}

		@Override
		public SShareChatApplyList build() {
			return new SShareChatApplyList(this);
		}
	}
}
