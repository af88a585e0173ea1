/*
 * Wire protobuf message with seven optional fields: the strings id, content, createTime, account,
 * headImg and imgs, and the INT32 score. Builder(message) copies every field from an existing
 * message. build() passes them through the private constructor in declaration order and then calls
 * setBuilder. equals and hashCode use all seven fields, and the hash is cached in the inherited
 * field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MComment extends Message {

	public static final Integer DEFAULT_SCORE = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String content;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer score;

	/**
	 * createTime is a plain string that this code never parses or validates.
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String account;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String headImg;

	/**
	 * imgs is one string field, not a repeated one, so each message carries a single value for it.
	 */
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String imgs;

	public MComment() {
	}

	private MComment(Builder builder) {
		// This argument order must match the public constructor's parameters. Most of them are
		// String, so swapping two would still compile and put values in the wrong fields.
		this(builder.id, builder.content, builder.score, builder.createTime,
				builder.account, builder.headImg, builder.imgs);
		setBuilder(builder);
	}

	public MComment(String id, String content, Integer score,
			String createTime, String account, String headImg, String imgs) {
		this.id = id;
		this.content = content;
		this.score = score;
		this.createTime = createTime;
		this.account = account;
		this.headImg = headImg;
		this.imgs = imgs;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MComment))
			return false;
		MComment o = (MComment) obj;
		return equals(id, o.id) && equals(content, o.content)
				&& equals(score, o.score) && equals(createTime, o.createTime)
				&& equals(account, o.account) && equals(headImg, o.headImg)
				&& equals(imgs, o.imgs);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash depends on field order: each step computes result*37 plus the field's hash,
			// so exchanging two fields' values changes the result.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (score != null ? score.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode()
					: 0);
			result = result * 37 + (account != null ? account.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MComment> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String content;

		public Integer score;

		public String createTime;

		public String account;

		public String headImg;

		public String imgs;

		public Builder() {
		}

		public Builder(MComment message) {
			super(message);
			// With a null message the Builder's fields all stay null.
			if (message == null)
				return;
			this.id = message.id;
			this.content = message.content;
			this.score = message.score;
			this.createTime = message.createTime;
			this.account = message.account;
			this.headImg = message.headImg;
			this.imgs = message.imgs;
		}

		@Override
		public MComment build() {
			return new MComment(this);
		}

	}

}
