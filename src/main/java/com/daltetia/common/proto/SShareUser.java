/*
 * Wire protobuf message with thirteen optional fields under tags 1 to 13: eight strings and five
 * int32 values. The public constructor takes the first twelve and leaves itemId null. The private
 * builder constructor delegates to it, assigns itemId, then calls setBuilder. Builder(SShareUser)
 * copies all thirteen fields back, and equals and hashCode compare and hash all thirteen in tag
 * order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareUser extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String userId;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer sex;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String itemName;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String info;

	/**
	 * praiseCnt and replyCnt are Integer wrappers, so an unset count is null, not 0.
	 */
	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer praiseCnt;

	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer replyCnt;

	/**
	 * isPraise and isHate are int32 rather than bool, and this class enforces no range on them.
	 */
	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer isPraise;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer isHate;

	/** The theme (share item) the photo was published into. */
	@ProtoField(tag = 13, type = Datatype.STRING)
	public String itemId;

	public SShareUser() {
	}

	private SShareUser(Builder builder) {
		this(builder.id, builder.userId, builder.nickName, builder.headImg, builder.sex, builder.img, builder.itemName, builder.info, builder.praiseCnt, builder.replyCnt, builder.isPraise, builder.isHate);
		// itemId must be assigned here because the twelve-argument constructor has no parameter
		// for it. It is set before setBuilder, so the message is complete first.
		this.itemId = builder.itemId;
		setBuilder(builder);
	}

	/**
	 * Messages made directly with this constructor carry a null itemId unless the caller sets the
	 * public field afterwards.
	 */
	public SShareUser(String id, String userId, String nickName, String headImg, Integer sex, String img, String itemName, String info, Integer praiseCnt, Integer replyCnt, Integer isPraise, Integer isHate) {
		this.id = id;
		this.userId = userId;
		this.nickName = nickName;
		this.headImg = headImg;
		this.sex = sex;
		this.img = img;
		this.itemName = itemName;
		this.info = info;
		this.praiseCnt = praiseCnt;
		this.replyCnt = replyCnt;
		this.isPraise = isPraise;
		this.isHate = isHate;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SShareUser))
			return false;
		SShareUser o = (SShareUser) obj;
		// itemId is compared last and is part of equality, even though the public constructor
		// never sets it.
		return equals(id, o.id) && equals(userId, o.userId) && equals(nickName, o.nickName) &&
				equals(headImg, o.headImg) && equals(sex, o.sex) && equals(img, o.img) &&
				equals(itemName, o.itemName) && equals(info, o.info) && equals(praiseCnt, o.praiseCnt) &&
				equals(replyCnt, o.replyCnt) && equals(isPraise, o.isPraise) && equals(isHate, o.isHate) &&
				equals(itemId, o.itemId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Thirteen steps of result*37 plus each field's hash, 0 for null. For example, only
			// itemId set with hash 4 gives 4, while only isHate set to 4 gives 4*37 = 148.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (itemName != null ? itemName.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (praiseCnt != null ? praiseCnt.hashCode() : 0);
			result = result * 37 + (replyCnt != null ? replyCnt.hashCode() : 0);
			result = result * 37 + (isPraise != null ? isPraise.hashCode() : 0);
			result = result * 37 + (isHate != null ? isHate.hashCode() : 0);
			result = result * 37 + (itemId != null ? itemId.hashCode() : 0);
			// A zero result is not cached, so all-null messages rehash on every call.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareUser> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String userId;
		public String nickName;
		public String headImg;
		public Integer sex;
		public String img;
		public String itemName;
		public String info;
		public Integer praiseCnt;
		public Integer replyCnt;
		public Integer isPraise;
		public Integer isHate;
		public String itemId;

		public Builder() {
		}

		public Builder(SShareUser message) {
			super(message);
			// super(message) runs before this check; a null message leaves all thirteen builder
			// fields null.
			if (message == null)
				return;
			this.id = message.id;
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.sex = message.sex;
			this.img = message.img;
			this.itemName = message.itemName;
			this.info = message.info;
			this.praiseCnt = message.praiseCnt;
			this.replyCnt = message.replyCnt;
			this.isPraise = message.isPraise;
			this.isHate = message.isHate;
			this.itemId = message.itemId;
		}

		@Override
		public SShareUser build() {
			return new SShareUser(this);
		}
	}
}
