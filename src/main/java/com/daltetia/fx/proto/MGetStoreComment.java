/*
 * Holds one comment record as a Wire protobuf message of twelve fields: eight strings, three int32
 * counters, and under tag 11 a repeated list of nested MGetStoreCommentSon messages. The Builder
 * gathers the same twelve fields and builds through the private constructor, which delegates to
 * the public one. Equality and the cached hash both take in every field, including the nested
 * list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGetStoreComment extends Message {

	/**
	 * These DEFAULT_ values are not applied by any constructor here, so unset counters stay null.
	 */
	public static final Integer DEFAULT_ZAN = 0;

	public static final Integer DEFAULT_COMMENTNUM = 0;

	public static final List<MGetStoreCommentSon> DEFAULT_LIST = immutableCopyOf(null);

	public static final Integer DEFAULT_BROWSE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String comment;

	/**
	 * grade and createTime are strings on the wire; any numeric or date handling is left to the
	 * reader.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String grade;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String account;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public Integer zan;

	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public Integer commentNum;

	/**
	 * Tag 11 nests whole MGetStoreCommentSon messages, so equality and hashing recurse into each
	 * element.
	 */
	@ProtoField(tag = 11, label = Message.Label.REPEATED, messageType = MGetStoreCommentSon.class)
	public List<MGetStoreCommentSon> list = immutableCopyOf(null);

	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer browse;

	public MGetStoreComment() {
	}

	/**
	 * Argument order must match the public constructor; the eight adjacent String parameters would
	 * accept a swapped pair without a compile error.
	 */
	private MGetStoreComment(Builder builder) {
		this(builder.id, builder.comment, builder.grade, builder.createTime,
				builder.account, builder.headImg, builder.nickName,
				builder.imgs, builder.zan, builder.commentNum, builder.list,
				builder.browse);
		setBuilder(builder);
	}

	public MGetStoreComment(String id, String comment, String grade,
			String createTime, String account, String headImg,
			String nickName, String imgs, Integer zan, Integer commentNum,
			List<MGetStoreCommentSon> list, Integer browse) {
		this.id = id;
		this.comment = comment;
		this.grade = grade;
		this.createTime = createTime;
		this.account = account;
		this.headImg = headImg;
		this.nickName = nickName;
		this.imgs = imgs;
		this.zan = zan;
		this.commentNum = commentNum;
		// list is the only field passed through immutableCopyOf; the scalar fields are assigned
		// directly.
		this.list = immutableCopyOf(list);
		this.browse = browse;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGetStoreComment))
			return false;
		MGetStoreComment o = (MGetStoreComment) obj;
		// Two comments with equal top-level fields but different nested lists compare unequal,
		// because list is included.
		return equals(id, o.id) && equals(comment, o.comment)
				&& equals(grade, o.grade) && equals(createTime, o.createTime)
				&& equals(account, o.account) && equals(headImg, o.headImg)
				&& equals(nickName, o.nickName) && equals(imgs, o.imgs)
				&& equals(zan, o.zan) && equals(commentNum, o.commentNum)
				&& equals(list, o.list) && equals(browse, o.browse);
	}

	@Override
	public int hashCode() {
		// Terms are combined in declaration order, and int overflow wraps. Example with only zan =
		// 1 and list null: 1 after zan, 37 after commentNum, 1370 after list (37*37+1), and 50690
		// after browse.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (comment != null ? comment.hashCode() : 0);
			result = result * 37 + (grade != null ? grade.hashCode() : 0);
			result = result * 37
					+ (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (account != null ? account.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (zan != null ? zan.hashCode() : 0);
			result = result * 37
					+ (commentNum != null ? commentNum.hashCode() : 0);
			result = result * 37 + (list != null ? list.hashCode() : 1);
			result = result * 37 + (browse != null ? browse.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MGetStoreComment> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String comment;

		public String grade;

		public String createTime;

		public String account;

		public String headImg;

		public String nickName;

		public String imgs;

		public Integer zan;

		public Integer commentNum;

		public List<MGetStoreCommentSon> list;

		public Integer browse;

		public Builder() {
		}

		public Builder(MGetStoreComment message) {
			// A null message still reaches the base constructor; the early return then leaves all
			// twelve fields null.
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.comment = message.comment;
			this.grade = message.grade;
			this.createTime = message.createTime;
			this.account = message.account;
			this.headImg = message.headImg;
			this.nickName = message.nickName;
			this.imgs = message.imgs;
			this.zan = message.zan;
			this.commentNum = message.commentNum;
			// Only the list goes through copyOf; the other eleven fields are assigned as they
			// stand.
			this.list = copyOf(message.list);
			this.browse = message.browse;
		}

		@Override
		public MGetStoreComment build() {
			return new MGetStoreComment(this);
		}
	}

}
