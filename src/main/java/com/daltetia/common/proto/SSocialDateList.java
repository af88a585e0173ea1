/*
 * Wire protobuf message wrapping a repeated list of SSocialDate under tag 1. It is built directly
 * from a list or through the nested Builder, and both equality and hashing depend on that list
 * alone.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SSocialDateList extends Message {

	/**
	 * Same immutableCopyOf(null) value that the date field starts with on a no-arg instance.
	 */
	public static final List<SSocialDate> DEFAULT_DATE = immutableCopyOf(null);
	/** 集合 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SSocialDate.class)
	public List<SSocialDate> date = immutableCopyOf(null);

	public SSocialDateList() {
	}

	private SSocialDateList(Builder builder) {
		this(builder.date);
		setBuilder(builder);
	}

	public SSocialDateList(List<SSocialDate> date) {
		this.date = immutableCopyOf(date);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateList))
			return false;
		return equals(date, ((SSocialDateList) obj).date);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A stored hash of 0 counts as not computed. The list hash, which is 1 for a null or empty
		// list, is therefore computed once and then reused.
		return result != 0 ? result : (hashCode = (date != null ? date
				.hashCode() : 1));
	}

	public static final class Builder extends Message.Builder<SSocialDateList> {
		private static final long serialVersionUID = 1L;
		public List<SSocialDate> date;

		public Builder() {
		}

		public Builder(SSocialDateList message) {
			super(message);
			if (message == null)
				return;
			this.date = copyOf(message.date);
		}

		@Override
		public SSocialDateList build() {
			return new SSocialDateList(this);
		}
	}
}
