/*
 * Holds one comment on a goods item as a Wire protobuf message with nine optional fields: eight
 * strings and one int32 flag, under tags 1 to 9. A value reaches an instance either through the
 * public all-fields constructor or through Builder, whose build passes the builder's public fields
 * into the private constructor. equals and hashCode cover every field and treat null as an
 * ordinary value, and hashCode caches its result in the base class's hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MGoodsComment extends Message {

	/**
	 * Default for isPraise; the constructors here never assign it, so an unset isPraise stays
	 * null.
	 */
	public static final Integer DEFAULT_ISPRAISE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String content;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String userId;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String score;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String headImg;

	/**
	 * The only non-string field, encoded as int32 under tag 9.
	 */
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public Integer isPraise;

	public MGoodsComment() {
	}

	private MGoodsComment(MGoodsComment.Builder builder) {
		this(builder.id, builder.content, builder.userId,
				builder.nickName, builder.imgs, builder.score,
				builder.time, builder.headImg, builder.isPraise);
		// Runs after the delegating constructor has assigned every field, so the message also
		// takes whatever state the base builder holds.
		setBuilder(builder);
	}

	public MGoodsComment(String id, String content,
			String userId, String nickName, String imgs,
			String score, String time, String headImg,
			Integer isPraise) {
		this.id = id;
		this.content = content;
		this.userId = userId;
		this.nickName = nickName;
		this.imgs = imgs;
		this.score = score;
		this.time = time;
		this.headImg = headImg;
		this.isPraise = isPraise;
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MGoodsComment))
			return false;
		MGoodsComment comment = (MGoodsComment) other;
		// Each field goes through the base class's null-aware equals, so two null fields count as
		// equal and the check stops at the first field that differs.
		return (equals(this.id, comment.id))
				&& (equals(this.content, comment.content))
				&& (equals(this.userId, comment.userId))
				&& (equals(this.nickName, comment.nickName))
				&& (equals(this.imgs, comment.imgs))
				&& (equals(this.score, comment.score))
				&& (equals(this.time, comment.time))
				&& (equals(this.headImg, comment.headImg))
				&& (equals(this.isPraise, comment.isPraise));
	}

	public int hashCode() {
		// A stored 0 means not yet computed, so a comment whose fields are all null hashes to 0
		// and is recomputed on every call; with only isPraise set to 1, every step before the last
		// gives 0 times 37, and the last adds 1, giving 1.
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
			result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
			result = result * 37 + (this.nickName != null ? this.nickName.hashCode() : 0);
			result = result * 37 + (this.imgs != null ? this.imgs.hashCode() : 0);
			result = result * 37 + (this.score != null ? this.score.hashCode() : 0);
			result = result * 37 + (this.time != null ? this.time.hashCode() : 0);
			result = result * 37 + (this.headImg != null ? this.headImg.hashCode() : 0);
			result = result * 37 + (this.isPraise != null ? this.isPraise.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodsComment> {
		private static final long serialVersionUID = 1L;
		public String content;
		public String headImg;
		public String id;
		public String imgs;
		public Integer isPraise;
		public String nickName;
		public String score;
		public String time;
		public String userId;

		public Builder() {
		}

		/**
		 * A null message leaves every builder field null once the base constructor has run.
		 */
		public Builder(MGoodsComment message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.content = message.content;
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.imgs = message.imgs;
			this.score = message.score;
			this.time = message.time;
			this.headImg = message.headImg;
			this.isPraise = message.isPraise;
		}

		/**
		 * Does no checks, since every field is optional; an unset builder field becomes a null
		 * message field.
		 */
		public MGoodsComment build() {
			return new MGoodsComment(this);
		}
	}
}
