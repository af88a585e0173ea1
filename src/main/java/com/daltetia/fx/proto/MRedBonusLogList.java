/*
 * Wraps a repeated list of log entries under tag 1 as a Wire protobuf message. The constructors
 * leave the list as an immutable copy, empty when given null. The Builder keeps a mutable copy for
 * editing before build.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MRedBonusLogList extends Message {

	//日志列表
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MRedBonusLog.class)
	public List<MRedBonusLog> list = immutableCopyOf(null);
	public static final List<MRedBonusLog> DEFAULT_LIST = immutableCopyOf(null);

	public MRedBonusLogList() {

	}

	private MRedBonusLogList(MRedBonusLogList.Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MRedBonusLogList(List<MRedBonusLog> list) {
		this.list = immutableCopyOf(list);
	}
	
	

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRedBonusLogList))
			return false;
		MRedBonusLogList other = (MRedBonusLogList) obj;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Entries hash through their own hashCode, so the list hash depends on all four fields
			// of every entry. A null list yields 1, the same as an empty one.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MRedBonusLogList> {

		private static final long serialVersionUID = 1L;

		public List<MRedBonusLog> list;

		public Builder() {

		}

		public Builder(MRedBonusLogList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MRedBonusLogList build() {
			return new MRedBonusLogList(this);
		}
	}

}
