/*
 * Repeated list of MMarketType messages at tag 1, set through immutableCopyOf either by the
 * constructor or from the Builder's list at build(). equals and the cached hashCode depend only on
 * that list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMarketTypeList extends Message {
	/**
	 * Default for the repeated field, made the same way as the no-argument constructor's value.
	 */
	public static final List<MMarketType> DEFAULT_MARKETTYPE = Message
			.immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MMarketType.class)
	public List<MMarketType> marketType;

	public MMarketTypeList() {
		this.marketType = immutableCopyOf(null);
	}

	public MMarketTypeList(List<MMarketType> list) {
		this.marketType = immutableCopyOf(list);
	}

	private MMarketTypeList(
			com.daltetia.common.proto.MMarketTypeList.Builder builder) {
		this(builder.marketType);
		setBuilder(builder);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MMarketTypeList))
			return false;
		return equals(this.marketType,
				((MMarketTypeList) o).marketType);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null list gives 1, matching an empty list's hash. A result of 0 leaves the cache
			// looking empty, so it is recomputed each call.
			if (this.marketType != null) {
				result = this.marketType.hashCode();
			} else {
				result = 1;
			}
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMarketTypeList> {
		private static final long serialVersionUID = 1L;
		public List<MMarketType> marketType;

		public Builder() {
		}

		/**
		 * A null source leaves marketType null in the builder. Otherwise it is set from copyOf of
		 * the source list.
		 */
		public Builder(MMarketTypeList list) {
			super(list);
			if (list == null)
				return;
			this.marketType = MMarketTypeList
					.copyOf(list.marketType);
		}

		public MMarketTypeList build() {
			return new MMarketTypeList(this);
		}
	}
}
