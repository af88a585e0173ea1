/*
 * Wire protobuf message with an int32 type and five strings under tags 1 to 6. The public
 * five-argument constructor leaves userId null; only the builder path sets it, by assigning
 * builder.userId after delegating. equals and hashCode include userId, so a built message with a
 * userId never equals one made from the same five arguments directly.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareMessage extends Message {

	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String time;

	/** The user who commented or liked. */
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String userId;

	public SShareMessage() {
	}

	private SShareMessage(Builder builder) {
		// userId is set after this call because the public constructor has no parameter for it.
		// setBuilder comes last, once every field is in place.
		this(builder.type, builder.nickName, builder.headImg, builder.img, builder.time);
		this.userId = builder.userId;
		setBuilder(builder);
	}

	public SShareMessage(Integer type, String nickName, String headImg, String img, String time) {
		this.type = type;
		this.nickName = nickName;
		this.headImg = headImg;
		this.img = img;
		this.time = time;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SShareMessage))
			return false;
		SShareMessage o = (SShareMessage) obj;
		return equals(type, o.type) && equals(nickName, o.nickName) && equals(headImg, o.headImg) &&
				equals(img, o.img) && equals(time, o.time) && equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// type leads the hash and five fields follow it. For example, only type set to 2 gives
			// 2 * 37^5 = 138,687,914, which still fits in an int; larger types wrap.
			result = (type != null ? type.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareMessage> {

		private static final long serialVersionUID = 1L;
		public Integer type;
		public String nickName;
		public String headImg;
		public String img;
		public String time;
		public String userId;

		public Builder() {
		}

		public Builder(SShareMessage message) {
			super(message);
			if (message == null)
				return;
			// All six fields are copied, including userId, so a rebuilt message keeps it.
			this.type = message.type;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.img = message.img;
			this.time = message.time;
			this.userId = message.userId;
		}

		@Override
		public SShareMessage build() {
			return new SShareMessage(this);
		}
	}
}
