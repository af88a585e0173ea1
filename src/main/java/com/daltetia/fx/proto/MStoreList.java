/*
 * Wire message around one repeated MStore field at tag 1, with a Builder, list equality and a
 * cached hashCode.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MStore.class)
	public List<MStore> list;

	/**
	 * The no-arg form gives an empty, growable ArrayList instead of null.
	 */
	public MStoreList() {
		this.list = new ArrayList<MStore>();
	}

	private MStoreList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MStoreList(List<MStore> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MStoreList))
			return false;
		MStoreList o = (MStoreList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null and empty lists both hash to 1, since an empty List.hashCode is 1; the value is
			// cached in the inherited field.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreList> {

		private static final long serialVersionUID = 1L;
		public List<MStore> list;

		public Builder() {
		}

		public Builder(MStoreList message) {
			super(message);
			if (message == null)
				return;
			// Takes the message's list through copyOf; a null message returns before this and
			// leaves list null, which the field constructor then passes to immutableCopyOf.
			this.list = copyOf(message.list);
		}

		@Override
		public MStoreList build() {
			return new MStoreList(this);
		}
	}
}
