/*
 * Wire protobuf message wrapping a repeated list of MStoreMoney records under tag 1. The list is
 * stored through immutableCopyOf in both the list constructor and the builder path, and equals and
 * hashCode depend only on it.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreMoneyList extends Message {

	public static final List<MStoreMoney> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MStoreMoney.class)
	public List<MStoreMoney> list = immutableCopyOf(null);

	public MStoreMoneyList() {
	}

	public MStoreMoneyList(List<MStoreMoney> list) {
		this.list = immutableCopyOf(list);
	}

	private MStoreMoneyList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreMoneyList))
			return false;
		MStoreMoneyList other = (MStoreMoneyList) o;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1, which matches the hash of an empty java.util.List. A null
			// list and an empty list therefore produce the same cached value.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreMoneyList> {

		private static final long serialVersionUID = 1L;

		public List<MStoreMoney> list;

		public Builder() {
		}

		public Builder(MStoreMoneyList message) {
			super(message);
			// On null, the base constructor has still run, and list stays null.
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MStoreMoneyList build() {
			return new MStoreMoneyList(this);
		}
	}

}
