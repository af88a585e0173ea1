/*
 * Wire protobuf message describing a user with seven optional fields: an id, a nickname, a head
 * image, an int32 sex, and string age, job and scope. Chat, reply and visit messages in this
 * package embed it as their nested user field. The nested Builder collects the seven values, and
 * build() passes them through the private constructor to the seven-argument one. Equality and the
 * cached hash cover all seven fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SSocialDateUser extends Message {

	/**
	 * Declared default for sex. The constructors leave a missing sex as null instead of applying
	 * it.
	 */
	public static final Integer DEFAULT_SEX = 0;
	/** 用户标识 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String userId;
	/** 昵称 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String nickName;
	/** 头像 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String headImg;
	/** 性别 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer sex;
	/** 年龄 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String age;
	/** 工作 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String job;
	/** 范围 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String scope;

	public SSocialDateUser() {
	}

	private SSocialDateUser(Builder builder) {
		this(builder.userId, builder.nickName, builder.headImg, builder.sex,
				builder.age, builder.job, builder.scope);
		setBuilder(builder);
	}

	/**
	 * age travels as a proto string (tag 5) while sex is int32 (tag 4). A caller holding a numeric
	 * age therefore has to turn it into text before passing it here.
	 */
	public SSocialDateUser(String userId, String nickName, String headImg,
			Integer sex, String age, String job, String scope) {
		this.userId = userId;
		this.nickName = nickName;
		this.headImg = headImg;
		this.sex = sex;
		this.age = age;
		this.job = job;
		this.scope = scope;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateUser))
			return false;
		SSocialDateUser o = (SSocialDateUser) obj;
		return equals(userId, o.userId) && equals(nickName, o.nickName)
				&& equals(headImg, o.headImg) && equals(sex, o.sex)
				&& equals(age, o.age) && equals(job, o.job)
				&& equals(scope, o.scope);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Seven-step fold of result*37 plus each field's hash, with nulls counting as 0. For
			// instance, sex 1 alone gives 1, then 37, 1369 and 50653 after age, job and scope.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (age != null ? age.hashCode() : 0);
			result = result * 37 + (job != null ? job.hashCode() : 0);
			result = result * 37 + (scope != null ? scope.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SSocialDateUser> {
		private static final long serialVersionUID = 1L;
		public String userId, nickName, headImg;
		public Integer sex;
		public String age, job, scope;

		public Builder() {
		}

		public Builder(SSocialDateUser message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.sex = message.sex;
			this.age = message.age;
			this.job = message.job;
			this.scope = message.scope;
		}

		@Override
		public SSocialDateUser build() {
			return new SSocialDateUser(this);
		}
	}
}
