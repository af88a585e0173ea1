/*
 * Carries a named group record as a Wire protobuf message: three string fields, a repeated
 * MUnionUser userList at tag 4 and an INT32 count at tag 5. The Builder collects values, and
 * build() passes them to the all-fields constructor, which wraps userList with immutableCopyOf,
 * and then calls setBuilder. count is stored separately from userList, and nothing here keeps it
 * equal to the list size. equals and hashCode cover all five fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnionBoonGroup extends Message {

	public static final List<MUnionUser> DEFAULT_USERLIST = immutableCopyOf(null);
	/**
	 * This is a default of 0 for count, but the field itself starts null, because no constructor
	 * here reads this constant.
	 */
	public static final Integer DEFAULT_COUNT = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String unionAdminId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = MUnionUser.class)
	public List<MUnionUser> userList = DEFAULT_USERLIST;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer count;

	public MUnionBoonGroup() {
	}

	private MUnionBoonGroup(Builder builder) {
		this(builder.id, builder.unionAdminId, builder.name, builder.userList,
				builder.count);
		setBuilder(builder);
	}

	public MUnionBoonGroup(String id, String unionAdminId, String name,
			List<MUnionUser> userList, Integer count) {
		this.id = id;
		this.unionAdminId = unionAdminId;
		this.name = name;
		// Only the list goes through immutableCopyOf, while the strings and count are stored as
		// they were passed in.
		this.userList = immutableCopyOf(userList);
		this.count = count;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionBoonGroup))
			return false;
		MUnionBoonGroup o = (MUnionBoonGroup) obj;
		return equals(id, o.id) && equals(unionAdminId, o.unionAdminId)
				&& equals(name, o.name) && equals(userList, o.userList)
				&& equals(count, o.count);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37
					+ (unionAdminId != null ? unionAdminId.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			// A null userList adds 1, the same as an empty list. With id, unionAdminId, name and
			// count all null and an empty list, the fold runs 0, 0, 0, 1 and ends at 37.
			result = result * 37 + (userList != null ? userList.hashCode() : 1);
			result = result * 37 + (count != null ? count.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionBoonGroup> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String unionAdminId;

		public String name;

		public List<MUnionUser> userList;

		public Integer count;

		public Builder() {
		}

		public Builder(MUnionBoonGroup message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.unionAdminId = message.unionAdminId;
			this.name = message.name;
			// userList passes through copyOf, while the other four fields hold immutable String
			// and Integer values that are shared as they are.
			this.userList = copyOf(message.userList);
			this.count = message.count;
		}

		@Override
		public MUnionBoonGroup build() {
			// Takes the builder's current fields, so reassigning builder fields afterwards does
			// not reach the built message.
			return new MUnionBoonGroup(this);
		}
	}
}
