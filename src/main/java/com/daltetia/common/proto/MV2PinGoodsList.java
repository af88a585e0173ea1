/*
 * Wire protobuf message holding only a repeated list of MV2PinGoods under tag 1. It has a Builder,
 * equality based on the list, and a cached hash.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2PinGoodsList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MV2PinGoods.class)
	public List<MV2PinGoods> list;

	/**
	 * The no-argument constructor gives a mutable ArrayList, while the list constructor and
	 * build() store immutableCopyOf's result.
	 */
	public MV2PinGoodsList() {
		this.list = new ArrayList<MV2PinGoods>();
	}

	private MV2PinGoodsList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MV2PinGoodsList(List<MV2PinGoods> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2PinGoodsList))
			return false;
		MV2PinGoodsList o = (MV2PinGoodsList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// List.hashCode combines each MV2PinGoods hash in position order, so reordering the
			// entries changes the result. A null list gives 1, the same as an empty one.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2PinGoodsList> {

		private static final long serialVersionUID = 1L;
		public List<MV2PinGoods> list;

		public Builder() {
		}

		public Builder(MV2PinGoodsList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MV2PinGoodsList build() {
			return new MV2PinGoodsList(this);
		}
	}
}
