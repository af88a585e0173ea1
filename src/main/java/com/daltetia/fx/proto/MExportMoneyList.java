/*
 * Holds a repeated list of MExportMoney messages under tag 1. The public constructor and build()
 * both pass the list through immutableCopyOf, so the stored list is an unmodifiable copy and null
 * becomes empty. Builder(message) takes a mutable copy with copyOf for editing before build().
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MExportMoneyList extends Message {

	public static final List<MExportMoney> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = REPEATED, messageType = MExportMoney.class)
	public List<MExportMoney> list = immutableCopyOf(null);

	public MExportMoneyList() {}

	private MExportMoneyList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MExportMoneyList(List<MExportMoney> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MExportMoneyList)) return false;
		MExportMoneyList o = (MExportMoneyList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Falls back to 1 when list is null, which matches the hash of an empty list; a list of
		// one element with hash h gives 31 + h.
		return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MExportMoneyList> {

		private static final long serialVersionUID = 1L;

		public List<MExportMoney> list;

		public Builder() {
			super();
		}

		public Builder(MExportMoneyList message) {
			super(message);
			if (message == null) return;
			this.list = copyOf(message.list);
		}

		@Override
		public MExportMoneyList build() {
			return new MExportMoneyList(this);
		}
	}

}
