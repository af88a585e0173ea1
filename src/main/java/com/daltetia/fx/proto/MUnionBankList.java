/*
 * Wraps a repeated list of MUnionBank entries as a Wire message with a single tag-1 field. Both
 * the public constructor and Builder.build() route the list through immutableCopyOf, and equals
 * and hashCode depend only on that list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnionBankList extends Message {

	public static final List<MUnionBank> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * The list starts as DEFAULT_LIST, so the no-arg constructor leaves a list here rather than
	 * null.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MUnionBank.class)
	public List<MUnionBank> list = DEFAULT_LIST;

	public MUnionBankList() {
	}

	private MUnionBankList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MUnionBankList(List<MUnionBank> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionBankList))
			return false;
		MUnionBankList o = (MUnionBankList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, which is also the hash the List contract gives an empty
			// list, so null and empty lists hash alike.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionBankList> {

		private static final long serialVersionUID = 1L;

		public List<MUnionBank> list;

		public Builder() {
		}

		public Builder(MUnionBankList message) {
			super(message);
			if (message == null)
				return;
			// Unlike the scalar fields in the other builders, the list goes through copyOf instead
			// of being assigned directly.
			this.list = copyOf(message.list);
		}

		@Override
		public MUnionBankList build() {
			return new MUnionBankList(this);
		}
	}
}
