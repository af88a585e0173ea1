/*
 * Wraps a repeated list of MGetRedPacketLog messages under tag 1 for the Wire runtime. The list
 * constructor and Builder.build both store the list through immutableCopyOf.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGetRedPacketLogList extends Message {

	/**
	 * Built by the same immutableCopyOf(null) expression as the field initializer.
	 */
	public static final List<MGetRedPacketLog> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MGetRedPacketLog.class)
	public List<MGetRedPacketLog> list = immutableCopyOf(null);

	public MGetRedPacketLogList() {
	}

	private MGetRedPacketLogList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MGetRedPacketLogList(List<MGetRedPacketLog> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGetRedPacketLogList))
			return false;
		MGetRedPacketLogList o = (MGetRedPacketLogList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1, not 0. The first result is cached in the inherited field, so
		// later calls skip the list.
		return result != 0 ? result : (hashCode = list != null ? list
				.hashCode() : 1);
	}

	public static final class Builder extends
			Message.Builder<MGetRedPacketLogList> {

		private static final long serialVersionUID = 1L;

		public List<MGetRedPacketLog> list;

		public Builder() {
		}

		public Builder(MGetRedPacketLogList message) {
			super(message);
			if (message == null)
				return;
			// copyOf runs only after the null check, so building from a null message leaves list
			// null.
			this.list = copyOf(message.list);
		}

		@Override
		public MGetRedPacketLogList build() {
			return new MGetRedPacketLogList(this);
		}
	}

}
