/*
 * Wire protobuf message for one group member, with three string fields and one int32 at tags 1 to
 * 4. It is the element type of SShareChatGroup's repeated member list. Its equals and hashCode
 * therefore take part in that group's comparison and hash.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareChatGroupUser extends Message {

	/**
	 * Neither constructor applies this constant, so role stays null unless set.
	 */
	public static final Integer DEFAULT_ROLE = 0;

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String nickName;

	@ProtoField(tag = 3, type = STRING)
	public String headImg;

	@ProtoField(tag = 4, type = INT32)
	public Integer role;

	public SShareChatGroupUser() {
	}

	private SShareChatGroupUser(Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.role);
		setBuilder(builder);
	}

	public SShareChatGroupUser(String id, String nickName, String headImg,
			Integer role) {
		this.id = id;
		this.nickName = nickName;
		this.headImg = headImg;
		this.role = role;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SShareChatGroupUser)) {
			return false;
		}
		SShareChatGroupUser o = (SShareChatGroupUser) obj;
		return equals(id, o.id) && equals(nickName, o.nickName)
				&& equals(headImg, o.headImg) && equals(role, o.role);
	}

	@Override
	public int hashCode() {
		// Example with id, nickName and headImg null and role 2: the steps give 0, then 0, then 0,
		// then 0*37+2 = 2, which is cached. An all-null member hashes to 0 and is recomputed on
		// each call.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (role != null ? role.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<SShareChatGroupUser> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String nickName;

		public String headImg;

		public Integer role;

		public Builder() {
			super();
		}

		/**
		 * A null message returns early, leaving all four fields null.
		 */
		public Builder(SShareChatGroupUser message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.role = message.role;
		}

		@Override
		public SShareChatGroupUser build() {
			return new SShareChatGroupUser(this);
		}
	}
}
