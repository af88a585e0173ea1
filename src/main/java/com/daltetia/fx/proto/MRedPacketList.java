/*
 * Wraps a repeated MRedPacket field at tag 1 as a Wire message, with a Builder, equality on the
 * list and a cached hashCode.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRedPacketList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MRedPacket.class)
	public List<MRedPacket> list;

	/**
	 * Starts with an empty ArrayList, so list is non-null and can be added to directly.
	 */
	public MRedPacketList() {
		this.list = new ArrayList<MRedPacket>();
	}

	private MRedPacketList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	/**
	 * Takes the list through Wire's immutableCopyOf rather than storing the argument itself.
	 */
	public MRedPacketList(List<MRedPacket> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRedPacketList))
			return false;
		MRedPacketList o = (MRedPacketList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list counts as 1, the same value List.hashCode gives an empty list, so null
			// and empty both cache 1.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MRedPacketList> {

		private static final long serialVersionUID = 1L;
		public List<MRedPacket> list;

		public Builder() {
		}

		public Builder(MRedPacketList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MRedPacketList build() {
			return new MRedPacketList(this);
		}
	}
}
