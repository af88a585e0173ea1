/*
 * Wire protobuf message for a reply with six fields: an id, the nested SSocialDateUser, a target
 * id and name, the content and the reply time. The nested Builder mirrors these six fields. Its
 * build() goes through the private constructor, which forwards them in order to the public
 * six-argument constructor and then calls setBuilder. equals and the cached hashCode cover the six
 * fields in that same order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SSocialDateReply extends Message {

	/** 标识 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	/** 用户 */
	@ProtoField(tag = 2)
	public SSocialDateUser user;
	/** 目标标识 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String targetId;
	/** 目标名称 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String targetName;
	/** 内容 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String content;
	/** 回复时间 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String time;

	public SSocialDateReply() {
	}

	/**
	 * Argument order must match the public constructor: id, user, targetId, targetName, content,
	 * time. Four of these are strings, so swapping two of them would still compile.
	 */
	private SSocialDateReply(Builder builder) {
		this(builder.id, builder.user, builder.targetId, builder.targetName,
				builder.content, builder.time);
		setBuilder(builder);
	}

	public SSocialDateReply(String id, SSocialDateUser user, String targetId,
			String targetName, String content, String time) {
		this.id = id;
		this.user = user;
		this.targetId = targetId;
		this.targetName = targetName;
		this.content = content;
		this.time = time;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateReply))
			return false;
		SSocialDateReply o = (SSocialDateReply) obj;
		return equals(id, o.id) && equals(user, o.user)
				&& equals(targetId, o.targetId)
				&& equals(targetName, o.targetName)
				&& equals(content, o.content) && equals(time, o.time);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each field adds to result*37, and a null field adds 0. For example, with only
			// content set to "a", the result is 97 at that step and 97*37 = 3589 after time.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37
					+ (targetId != null ? targetId.hashCode() : 0);
			result = result * 37
					+ (targetName != null ? targetName.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SSocialDateReply> {
		private static final long serialVersionUID = 1L;
		public String id;
		public SSocialDateUser user;
		public String targetId, targetName, content, time;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves every field null. Otherwise user is shared by
		 * reference with the message.
		 */
		public Builder(SSocialDateReply message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.user = message.user;
			this.targetId = message.targetId;
			this.targetName = message.targetName;
			this.content = message.content;
			this.time = message.time;
		}

		@Override
		public SSocialDateReply build() {
			return new SSocialDateReply(this);
		}
	}
}
