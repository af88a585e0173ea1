/*
 * Wire message carrying a repeated MUnionClassify field at tag 1, with a Builder, list equality
 * and a cached hashCode.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionClassifyList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUnionClassify.class)
	public List<MUnionClassify> list;

	/**
	 * Starts with an empty ArrayList so callers can add to list without a null check.
	 */
	public MUnionClassifyList() {
		this.list = new ArrayList<MUnionClassify>();
	}

	private MUnionClassifyList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	/**
	 * Stores the list through Wire's immutableCopyOf.
	 */
	public MUnionClassifyList(List<MUnionClassify> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionClassifyList))
			return false;
		MUnionClassifyList o = (MUnionClassifyList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null and empty lists both give 1 here, as List.hashCode of an empty list is 1.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionClassifyList> {

		private static final long serialVersionUID = 1L;
		public List<MUnionClassify> list;

		public Builder() {
		}

		public Builder(MUnionClassifyList message) {
			super(message);
			if (message == null)
				return;
			// Uses copyOf on the message's list; a null message returns early and leaves list
			// null.
			this.list = copyOf(message.list);
		}

		@Override
		public MUnionClassifyList build() {
			return new MUnionClassifyList(this);
		}
	}
}
