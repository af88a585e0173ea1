/*
 * Wire protobuf message with fourteen optional fields: the int32 fields type and redirectType and
 * twelve strings. The public constructor takes only the first thirteen fields. redirectType is
 * therefore set only through Builder.build() or by assigning the public field, yet equality and
 * the cached hash still include it. There are no repeated fields, so the no-argument constructor
 * leaves everything null.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SForumNotify extends Message {

	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String userId;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String targetId;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String targetNickName;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String content;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String topicId;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String topicTitle;

	@ProtoField(tag = 12, type = Datatype.STRING)
	public String topicImgs;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String redirectId;

	/** What a tap opens: 1 the topic (redirectId), 2 the floor (redirectId) of topic topicId. */
	@ProtoField(tag = 14, type = Datatype.INT32)
	public Integer redirectType;

	public SForumNotify() {
	}

	private SForumNotify(Builder builder) {
		// The delegated constructor has no parameter for redirectType, and this() must be the
		// first statement, so redirectType is assigned right after it. setBuilder still runs last.
		this(builder.type, builder.userId, builder.nickName, builder.headImg, builder.targetId, builder.targetNickName, builder.content, builder.imgs, builder.time, builder.topicId, builder.topicTitle, builder.topicImgs, builder.redirectId);
		this.redirectType = builder.redirectType;
		setBuilder(builder);
	}

	/**
	 * A message created here has redirectType null, so equals treats it as different from an
	 * otherwise identical built message whose redirectType is set.
	 */
	public SForumNotify(Integer type, String userId, String nickName, String headImg, String targetId, String targetNickName, String content, String imgs, String time, String topicId, String topicTitle, String topicImgs, String redirectId) {
		this.type = type;
		this.userId = userId;
		this.nickName = nickName;
		this.headImg = headImg;
		this.targetId = targetId;
		this.targetNickName = targetNickName;
		this.content = content;
		this.imgs = imgs;
		this.time = time;
		this.topicId = topicId;
		this.topicTitle = topicTitle;
		this.topicImgs = topicImgs;
		this.redirectId = redirectId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SForumNotify))
			return false;
		SForumNotify o = (SForumNotify) obj;
		// redirectType is compared last; two messages that differ only in that field are unequal.
		return equals(type, o.type) && equals(userId, o.userId) && equals(nickName, o.nickName) &&
				equals(headImg, o.headImg) && equals(targetId, o.targetId) &&
				equals(targetNickName, o.targetNickName) && equals(content, o.content) &&
				equals(imgs, o.imgs) && equals(time, o.time) && equals(topicId, o.topicId) &&
				equals(topicTitle, o.topicTitle) && equals(topicImgs, o.topicImgs) &&
				equals(redirectId, o.redirectId) && equals(redirectType, o.redirectType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// There are fourteen steps, each multiplying by 37 and adding the next field's hash or
			// 0 for null. For example, with only redirectType set to 2, every earlier step is 0
			// and the result is 2.
			result = (type != null ? type.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
			result = result * 37 + (targetNickName != null ? targetNickName.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (topicId != null ? topicId.hashCode() : 0);
			result = result * 37 + (topicTitle != null ? topicTitle.hashCode() : 0);
			result = result * 37 + (topicImgs != null ? topicImgs.hashCode() : 0);
			result = result * 37 + (redirectId != null ? redirectId.hashCode() : 0);
			result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SForumNotify> {

		private static final long serialVersionUID = 1L;
		public Integer type;
		public String userId;
		public String nickName;
		public String headImg;
		public String targetId;
		public String targetNickName;
		public String content;
		public String imgs;
		public String time;
		public String topicId;
		public String topicTitle;
		public String topicImgs;
		public String redirectId;
		public Integer redirectType;

		public Builder() {
		}

		/**
		 * All fourteen fields are assigned, including redirectType, so new
		 * Builder(message).build() carries redirectType over even though the public constructor
		 * cannot.
		 */
		public Builder(SForumNotify message) {
			super(message);
			if (message == null)
				return;
			this.type = message.type;
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.targetId = message.targetId;
			this.targetNickName = message.targetNickName;
			this.content = message.content;
			this.imgs = message.imgs;
			this.time = message.time;
			this.topicId = message.topicId;
			this.topicTitle = message.topicTitle;
			this.topicImgs = message.topicImgs;
			this.redirectId = message.redirectId;
			this.redirectType = message.redirectType;
		}

		@Override
		public SForumNotify build() {
			return new SForumNotify(this);
		}
	}
}
