/*
 * Wire protobuf message holding only a repeated list of MV2PinGroup under tag 1. It has a Builder,
 * equality based on the list, and a cached hash.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2PinGroupList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MV2PinGroup.class)
	public List<MV2PinGroup> list;

	/**
	 * The no-argument constructor gives a mutable ArrayList, while the list constructor and
	 * build() store immutableCopyOf's result.
	 */
	public MV2PinGroupList() {
		this.list = new ArrayList<MV2PinGroup>();
	}

	private MV2PinGroupList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MV2PinGroupList(List<MV2PinGroup> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2PinGroupList))
			return false;
		MV2PinGroupList o = (MV2PinGroupList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// List.hashCode mixes each MV2PinGroup hash by position, so reordering the entries
			// changes it. A null list gives 1, the same as an empty one.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2PinGroupList> {

		private static final long serialVersionUID = 1L;
		public List<MV2PinGroup> list;

		public Builder() {
		}

		public Builder(MV2PinGroupList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MV2PinGroupList build() {
			return new MV2PinGroupList(this);
		}
	}
}
