/*
 * Holds a repeated list of MCardLog messages as tag 1, with a Builder. Both constructors that take
 * a list route it through immutableCopyOf. equals and hashCode depend on the list alone, and the
 * hash is cached in the inherited field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCardLogList extends Message {

	public static final List<MCardLog> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * Each MCardLog in the list is written as a separate tag-1 entry.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCardLog.class)
	public List<MCardLog> list = immutableCopyOf(null);

	public MCardLogList() {

	}

	private MCardLogList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	/**
	 * Passing null produces the same value as the field initializer's immutableCopyOf(null).
	 */
	public MCardLogList(List<MCardLog> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCardLogList)) {
			return false;
		}
		MCardLogList o = (MCardLogList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		// A null list is counted as 1, and an empty list also hashes to 1 by the List contract.
		// Only a non-empty list whose hash is 0 is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCardLogList> {

		private static final long serialVersionUID = 1L;

		public List<MCardLog> list;

		public Builder() {
			super();
		}

		/**
		 * The list is taken through copyOf. A null message leaves it null, and build() then hands
		 * null to immutableCopyOf.
		 */
		public Builder(MCardLogList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.list = copyOf(message.list);
		}

		@Override
		public MCardLogList build() {
			return new MCardLogList(this);
		}
	}

}
