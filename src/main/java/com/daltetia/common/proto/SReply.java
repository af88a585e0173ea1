/*
 * Wire protobuf message with eight optional string fields under tags 1 to 8. Data flows from the
 * Builder fields into build(), through the private constructor into the public eight-argument one,
 * and then to setBuilder. Builder(SReply) copies every field back for editing. equals and hashCode
 * use all eight fields in the same order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SReply extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String userId;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String targetId;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String targetName;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String content;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String time;

	public SReply() {
	}

	private SReply(Builder builder) {
		// The argument order must match the public constructor's parameter order exactly. Since
		// all eight are String, a swap compiles silently and shifts values into the wrong tags.
		this(builder.id, builder.userId, builder.nickName, builder.headImg, builder.targetId, builder.targetName, builder.content, builder.time);
		setBuilder(builder);
	}

	public SReply(String id, String userId, String nickName, String headImg, String targetId, String targetName, String content, String time) {
		this.id = id;
		this.userId = userId;
		this.nickName = nickName;
		this.headImg = headImg;
		this.targetId = targetId;
		this.targetName = targetName;
		this.content = content;
		this.time = time;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SReply))
			return false;
		SReply o = (SReply) obj;
		// instanceof is false for null, so equals(null) returns false before any field is
		// compared.
		return equals(id, o.id) && equals(userId, o.userId) && equals(nickName, o.nickName) &&
				equals(headImg, o.headImg) && equals(targetId, o.targetId) &&
				equals(targetName, o.targetName) && equals(content, o.content) && equals(time, o.time);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each step is result*37 plus the field's hash, or 0 for null. For example, with only
			// content set and its hash 2, the result is 2 and then 2*37+0 = 74 after time.
			// All-null fields give 0, which is not cached and is recomputed on each call.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
			result = result * 37 + (targetName != null ? targetName.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SReply> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String userId;
		public String nickName;
		public String headImg;
		public String targetId;
		public String targetName;
		public String content;
		public String time;

		public Builder() {
		}

		public Builder(SReply message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.targetId = message.targetId;
			this.targetName = message.targetName;
			this.content = message.content;
			this.time = message.time;
		}

		@Override
		public SReply build() {
			return new SReply(this);
		}
	}
}
