/*
 * Wire message holding a repeated list of MLeader under tag 1, with a Builder that rebuilds it
 * through the public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MLeaderList extends Message {
	
	public static final List<MLeader> DEFAULT_LIST = immutableCopyOf(null);
	
	/**
	 * 列表
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MLeader.class)
	public List<MLeader> list = immutableCopyOf(null);
	
	public MLeaderList() {
		
	}

	private MLeaderList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MLeaderList(List<MLeader> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MLeaderList)) return false;
		MLeaderList o = (MLeaderList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1, so even that case is cached. Otherwise the list's own hashCode
		// is used, and a 0 result is recomputed on the next call.
		return result != 0 ? result :
				(hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MLeaderList> {

		private static final long serialVersionUID = 1L;

		public List<MLeader> list;

		public Builder() {
		}

		public Builder(MLeaderList message) {
			super(message);
			if (message == null) return;
			// Only list is read from message, through copyOf, and a null message leaves it null.
			this.list = copyOf(message.list);
		}

		@Override
		public MLeaderList build() {
			return new MLeaderList(this);
		}
	}

}
