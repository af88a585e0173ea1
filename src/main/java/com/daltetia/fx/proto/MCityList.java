/*
 * Wire message that wraps a single repeated field of MCity messages. The list passes through
 * immutableCopyOf on both construction paths. The Builder holds its own list from
 * copyOf(message.list), so it can be edited before build().
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCityList extends Message {

	public static final List<MCity> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCity.class)
	public List<MCity> list = immutableCopyOf(null);

	public MCityList() {
	}

	private MCityList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MCityList(List<MCity> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCityList))
			return false;
		MCityList o = (MCityList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1, and so does an empty List, so either one caches 1.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCityList> {

		private static final long serialVersionUID = 1L;

		public List<MCity> list;

		public Builder() {
		}

		public Builder(MCityList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MCityList build() {
			return new MCityList(this);
		}

	}

}
