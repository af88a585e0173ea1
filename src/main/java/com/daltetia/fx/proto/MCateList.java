/*
 * Holds a repeated list of MCate messages in the field cate (tag 1), with a Builder. Lists passed
 * to the constructors go through immutableCopyOf. equals compares only cate, and hashCode caches
 * cate's hash, using 1 for null.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCateList extends Message {

	public static final List<MCate> DEFAULT_CATE = immutableCopyOf(null);

	/**
	 * Each MCate element is written as a separate tag-1 entry.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCate.class)
	public List<MCate> cate = immutableCopyOf(null);

	public MCateList() {

	}

	private MCateList(Builder builder) {
		this(builder.cate);
		setBuilder(builder);
	}

	/**
	 * A null list produces the same value as the field initializer's immutableCopyOf(null).
	 */
	public MCateList(List<MCate> cate) {
		this.cate = immutableCopyOf(cate);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCateList)) {
			return false;
		}
		MCateList o = (MCateList) obj;
		return equals(cate, o.cate);
	}

	@Override
	public int hashCode() {
		// Since an empty list hashes to 1 and null is given 1, both leave a nonzero cached value.
		int result = hashCode;
		if (result == 0) {
			result = cate != null ? cate.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCateList> {

		private static final long serialVersionUID = 1L;

		public List<MCate> cate;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves cate null, and build() later routes that null through
		 * immutableCopyOf.
		 */
		public Builder(MCateList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.cate = copyOf(message.cate);
		}

		@Override
		public MCateList build() {
			return new MCateList(this);
		}
	}

}
