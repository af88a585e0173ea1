/*
 * Wraps a repeated list of MMarketInfo messages under tag 1 as a Wire message. It can be built
 * from a list or through its Builder, whose build() passes the builder's list to the list
 * constructor. The list is always stored through immutableCopyOf, and hashCode is cached in the
 * inherited field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMarketInfoList extends Message {

	/**
	 * Default for the repeated field, produced by the same immutableCopyOf(null) call the
	 * no-argument constructor uses.
	 */
	public static final List<MMarketInfo> DEFAULT_MARKETINFO = Message
			.immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MMarketInfo.class)
	public List<MMarketInfo> marketInfo;

	public MMarketInfoList() {
		this.marketInfo = immutableCopyOf(null);
	}

	public MMarketInfoList(List<MMarketInfo> list) {
		this.marketInfo = immutableCopyOf(list);
	}

	private MMarketInfoList(
			com.daltetia.common.proto.MMarketInfoList.Builder builder) {
		this(builder.marketInfo);
		setBuilder(builder);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MMarketInfoList))
			return false;
		return equals(this.marketInfo,
				((MMarketInfoList) o).marketInfo);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null list hashes to 1, which is also the List hash of an empty list, so the two
			// cases get the same value. A list whose hash is 0 is recomputed on every call.
			if (this.marketInfo != null) {
				result = this.marketInfo.hashCode();
			} else {
				result = 1;
			}
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMarketInfoList> {
		private static final long serialVersionUID = 1L;
		public List<MMarketInfo> marketInfo;

		public Builder() {
		}

		/**
		 * super(list) comes before the null check, so a null source leaves marketInfo null in the
		 * builder. Otherwise the builder's list is set from copyOf of the source list.
		 */
		public Builder(MMarketInfoList list) {
			super(list);
			if (list == null)
				return;
			this.marketInfo = MMarketInfoList
					.copyOf(list.marketInfo);
		}

		public MMarketInfoList build() {
			return new MMarketInfoList(this);
		}
	}
}
