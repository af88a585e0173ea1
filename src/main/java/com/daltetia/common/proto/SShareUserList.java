/*
 * Wire protobuf message pairing a string id (tag 1) with a repeated SShareUser list (tag 2). The
 * builder and the two-argument constructor route the list through immutableCopyOf. The no-arg
 * constructor starts with an empty ArrayList and a null id.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareUserList extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, label = Label.REPEATED, messageType = SShareUser.class)
	public List<SShareUser> userList;

	public SShareUserList() {
		this.userList = new ArrayList<SShareUser>();
	}

	private SShareUserList(Builder builder) {
		this(builder.id, builder.userList);
		setBuilder(builder);
	}

	public SShareUserList(String id, List<SShareUser> userList) {
		this.id = id;
		this.userList = immutableCopyOf(userList);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SShareUserList))
			return false;
		SShareUserList o = (SShareUserList) obj;
		return equals(id, o.id) && equals(userList, o.userList);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			// A null id adds 0 but a null list adds 1. For example, both null gives 0*37+1 = 1,
			// and a null id with an empty list also gives 0*37+1 = 1.
			result = result * 37 + (userList != null ? userList.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareUserList> {

		private static final long serialVersionUID = 1L;
		public String id;
		public List<SShareUser> userList;

		public Builder() {
		}

		public Builder(SShareUserList message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.userList = copyOf(message.userList);
		}

		@Override
		public SShareUserList build() {
			return new SShareUserList(this);
		}
	}
}
