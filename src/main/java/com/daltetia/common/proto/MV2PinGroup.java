/*
 * Wire protobuf message with five string fields under tags 1 to 5 and a repeated MV2PinGroupUser
 * list, users, under tag 6. Both MV2PinGoods and MV2PinGroupList hold lists of it. Builder.build()
 * goes through the private constructor into the six-argument one. Equality and the cached hash
 * cover all six fields.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2PinGroup extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String goodsid;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String remain;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String endtime;

	@ProtoField(tag = 6, label = Label.REPEATED, messageType = MV2PinGroupUser.class)
	public List<MV2PinGroupUser> users;

	/**
	 * users starts as a mutable empty list, while the other constructors store immutableCopyOf's
	 * result.
	 */
	public MV2PinGroup() {
		this.users = new ArrayList<MV2PinGroupUser>();
	}

	private MV2PinGroup(Builder builder) {
		// The five strings come in tag order, followed by users. Swapping two of the string
		// arguments would compile silently.
		this(builder.id, builder.goodsid, builder.name, builder.remain, builder.endtime, builder.users);
		setBuilder(builder);
	}

	public MV2PinGroup(String id, String goodsid, String name, String remain, String endtime, List<MV2PinGroupUser> users) {
		this.id = id;
		this.goodsid = goodsid;
		this.name = name;
		this.remain = remain;
		this.endtime = endtime;
		this.users = immutableCopyOf(users);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2PinGroup))
			return false;
		MV2PinGroup o = (MV2PinGroup) obj;
		// users is compared last, element by element through MV2PinGroupUser.equals, and only
		// after all five strings match.
		return equals(id, o.id) && equals(goodsid, o.goodsid) && equals(name, o.name) &&
				equals(remain, o.remain) && equals(endtime, o.endtime) && equals(users, o.users);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (goodsid != null ? goodsid.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (remain != null ? remain.hashCode() : 0);
			result = result * 37 + (endtime != null ? endtime.hashCode() : 0);
			// A null users adds 1, the same as an empty list. For example, with all strings null
			// and users empty, five steps stay 0 and the last gives 0*37+1 = 1.
			result = result * 37 + (users != null ? users.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2PinGroup> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String goodsid;
		public String name;
		public String remain;
		public String endtime;
		public List<MV2PinGroupUser> users;

		public Builder() {
		}

		public Builder(MV2PinGroup message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.goodsid = message.goodsid;
			this.name = message.name;
			this.remain = message.remain;
			this.endtime = message.endtime;
			// The five strings are assigned directly, while users goes through copyOf.
			this.users = copyOf(message.users);
		}

		@Override
		public MV2PinGroup build() {
			return new MV2PinGroup(this);
		}
	}
}
