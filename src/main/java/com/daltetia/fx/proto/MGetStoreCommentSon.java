/*
 * Holds one reply-style record of six string fields as a Wire protobuf message, tags 1 to 6 in
 * declaration order. It is the element type of MGetStoreComment.list and
 * MGetStoreCommentSonList.list, so changes to its fields or tags affect both parents' encoding,
 * equality and hash. Unlike the parent comment, it has no grade, images or counters. The Builder
 * gathers the six fields and builds through the private constructor, which delegates to the public
 * one. Equality and the cached hash cover every field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MGetStoreCommentSon extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String comment;

	/**
	 * createTime is a plain string here, as in the parent comment; no parsing happens in this
	 * class.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String account;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String nickName;

	public MGetStoreCommentSon() {
	}

	/**
	 * All six parameters are Strings, so the order must match the public constructor exactly; a
	 * swapped pair still compiles.
	 */
	private MGetStoreCommentSon(Builder builder) {
		this(builder.id, builder.comment, builder.createTime, builder.account,
				builder.headImg, builder.nickName);
		setBuilder(builder);
	}

	public MGetStoreCommentSon(String id, String comment, String createTime,
			String account, String headImg, String nickName) {
		this.id = id;
		this.comment = comment;
		this.createTime = createTime;
		this.account = account;
		this.headImg = headImg;
		this.nickName = nickName;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGetStoreCommentSon))
			return false;
		MGetStoreCommentSon o = (MGetStoreCommentSon) obj;
		// Every field must match; two records that differ only in nickName are unequal.
		return equals(id, o.id) && equals(comment, o.comment)
				&& equals(createTime, o.createTime) && equals(account, o.account)
				&& equals(headImg, o.headImg) && equals(nickName, o.nickName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each term multiplies the running value by 37, and int overflow wraps. Example with
			// only id "a" (97): 97 times 37^5 is 6726363829, which wraps to -1863570763.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (comment != null ? comment.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (account != null ? account.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder
			extends
				Message.Builder<MGetStoreCommentSon> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String comment;

		public String createTime;

		public String account;

		public String headImg;

		public String nickName;

		public Builder() {
		}

		public Builder(MGetStoreCommentSon message) {
			// A null message still reaches super; the early return then leaves all six fields
			// null.
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.comment = message.comment;
			this.createTime = message.createTime;
			this.account = message.account;
			this.headImg = message.headImg;
			this.nickName = message.nickName;
		}

		@Override
		public MGetStoreCommentSon build() {
			return new MGetStoreCommentSon(this);
		}
	}

}
