/*
 * Carries a repeated list of MMarketLunBo messages at tag 1. The list passed in, directly or
 * through the Builder's build(), goes through immutableCopyOf. Equality and the cached hashCode
 * depend only on that list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMarketLunBoList extends Message {
	/**
	 * Default list value, made by the same immutableCopyOf(null) call the no-argument constructor
	 * uses.
	 */
	public static final List<MMarketLunBo> DEFAULT_MARKETLUNBO = Message
			.immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MMarketLunBo.class)
	public List<MMarketLunBo> marketLunBo;

	public MMarketLunBoList() {
		this.marketLunBo = immutableCopyOf(null);
	}

	public MMarketLunBoList(List<MMarketLunBo> list) {
		this.marketLunBo = immutableCopyOf(list);
	}

	private MMarketLunBoList(
			com.daltetia.common.proto.MMarketLunBoList.Builder builder) {
		this(builder.marketLunBo);
		setBuilder(builder);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MMarketLunBoList))
			return false;
		return equals(this.marketLunBo,
				((MMarketLunBoList) o).marketLunBo);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Null hashes to 1, which equals the List hash of an empty list. A list whose hash is
			// 0 is recomputed on every call.
			if (this.marketLunBo != null) {
				result = this.marketLunBo.hashCode();
			} else {
				result = 1;
			}
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMarketLunBoList> {
		private static final long serialVersionUID = 1L;
		public List<MMarketLunBo> marketLunBo;

		public Builder() {
		}

		/**
		 * A null source yields an empty builder. Otherwise marketLunBo is set from copyOf of the
		 * source's list.
		 */
		public Builder(MMarketLunBoList list) {
			super(list);
			if (list == null)
				return;
			this.marketLunBo = MMarketLunBoList
					.copyOf(list.marketLunBo);
		}

		public MMarketLunBoList build() {
			return new MMarketLunBoList(this);
		}
	}
}
