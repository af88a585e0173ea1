/*
 * Holds a repeated list of MZuTu messages under tag 1, built in the same three ways as the other
 * list wrappers: an empty ArrayList by default, immutableCopyOf for a given list, or a Builder
 * whose copying constructor uses copyOf.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MZuTuList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MZuTu.class)
	public List<MZuTu> list;

	public MZuTuList() {
		this.list = new ArrayList<MZuTu>();
	}

	private MZuTuList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MZuTuList(List<MZuTu> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MZuTuList))
			return false;
		MZuTuList o = (MZuTuList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Empty and null lists both give 1, so an empty MZuTuList caches hash 1 and does not
			// recompute it on later calls.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MZuTuList> {

		private static final long serialVersionUID = 1L;
		public List<MZuTu> list;

		public Builder() {
		}

		public Builder(MZuTuList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MZuTuList build() {
			return new MZuTuList(this);
		}
	}
}
