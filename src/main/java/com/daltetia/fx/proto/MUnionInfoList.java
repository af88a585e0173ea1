/*
 * Wire message holding a repeated MUnionInfo field at tag 1, with a Builder, list equality and a
 * cached hashCode.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionInfoList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUnionInfo.class)
	public List<MUnionInfo> list;

	/**
	 * Initializes list to an empty ArrayList so it is never null after this constructor.
	 */
	public MUnionInfoList() {
		this.list = new ArrayList<MUnionInfo>();
	}

	private MUnionInfoList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	/**
	 * Passes the argument through Wire's immutableCopyOf before storing it.
	 */
	public MUnionInfoList(List<MUnionInfo> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionInfoList))
			return false;
		MUnionInfoList o = (MUnionInfoList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list counts as 1, matching the hash of an empty list, so both cache 1.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionInfoList> {

		private static final long serialVersionUID = 1L;
		public List<MUnionInfo> list;

		public Builder() {
		}

		public Builder(MUnionInfoList message) {
			super(message);
			if (message == null)
				return;
			// Copies the message's list with copyOf; with a null message this line is not reached
			// and the list stays null.
			this.list = copyOf(message.list);
		}

		@Override
		public MUnionInfoList build() {
			return new MUnionInfoList(this);
		}
	}
}
