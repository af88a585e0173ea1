/*
 * Groups a list of MCartComment reviews with an id, a hide flag, a star rating and text in one
 * Wire message. The field constructor, which Builder.build also uses, runs the list through
 * immutableCopyOf, while the no-argument constructor keeps a fresh ArrayList. equals and hashCode
 * cover all five fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 用户评价列表
 */
public final class MCartCommentList extends Message {

	/**
	 * These are defaults for the list and numeric fields; no constructor here assigns them.
	 */
	public static final List<MCartComment> DEFAULT_COMMENT = immutableCopyOf(null);
	public static final Integer DEFAULT_ISHIDE = 0;
	public static final Integer DEFAULT_STARS = 0;

	/**
	 * 第一条评价ID
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 评价列表
	 */
	@ProtoField(tag = 2, label = Label.REPEATED, messageType = MCartComment.class)
	public List<MCartComment> comment = new java.util.ArrayList<MCartComment>();

	/**
	 * 是否隐藏
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer isHide;

	/**
	 * 星级
	 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer stars;

	/**
	 * 介绍
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String content;

	public MCartCommentList() {
	}

	private MCartCommentList(Builder builder) {
		this(builder.id, builder.comment, builder.isHide, builder.stars,
				builder.content);
		setBuilder(builder);
	}

	public MCartCommentList(String id, List<MCartComment> comment,
			Integer isHide, Integer stars, String content) {
		this.id = id;
		// The comment list passes through immutableCopyOf; the other four fields are stored as
		// given.
		this.comment = immutableCopyOf(comment);
		this.isHide = isHide;
		this.stars = stars;
		this.content = content;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCartCommentList))
			return false;
		MCartCommentList o = (MCartCommentList) obj;
		// The lists are compared as lists. Under the List.equals contract, an empty ArrayList from
		// the no-argument constructor equals an empty list of another List type.
		return equals(id, o.id) && equals(comment, o.comment)
				&& equals(isHide, o.isHide) && equals(stars, o.stars)
				&& equals(content, o.content);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = id != null ? id.hashCode() : 0;
			// A null comment list adds 1, the value List.hashCode gives an empty list, so null and
			// empty hash alike here.
			hashCode = hashCode * 37 + (comment != null ? comment.hashCode() : 1);
			hashCode = hashCode * 37 + (isHide != null ? isHide.hashCode() : 0);
			hashCode = hashCode * 37 + (stars != null ? stars.hashCode() : 0);
			hashCode = hashCode * 37 + (content != null ? content.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<MCartCommentList> {

		private static final long serialVersionUID = 1L;

		public String id;
		public List<MCartComment> comment;
		public Integer isHide;
		public Integer stars;
		public String content;

		public Builder() {
		}

		public Builder(MCartCommentList message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.comment = copyOf(message.comment);
			this.isHide = message.isHide;
			this.stars = message.stars;
			this.content = message.content;
		}

		@Override
		public MCartCommentList build() {
			return new MCartCommentList(this);
		}
	}

}
