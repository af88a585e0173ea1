/*
 * Carries one user review as a Wire message: the detail it refers to, a star rating, text and an
 * image string. Builder collects the four values, and build sends them through the private
 * constructor to the public one, which stores them unchanged.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户评价
 */
public final class MCartComment extends Message {

	/**
	 * This is the default star rating. Neither constructor applies it, so stars stays null unless
	 * it is set.
	 */
	public static final Integer DEFAULT_STARS = 0;

	/**
	 * 详情ID
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String detailId;

	/**
	 * 星级
	 */
	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer stars;

	/**
	 * 介绍
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String content;

	/**
	 * 图片，多个用引号拼接
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String imgs;

	public MCartComment() {
	}

	private MCartComment(Builder builder) {
		this(builder.detailId, builder.stars, builder.content, builder.imgs);
		setBuilder(builder);
	}

	public MCartComment(String detailId, Integer stars, String content,
			String imgs) {
		this.detailId = detailId;
		this.stars = stars;
		this.content = content;
		this.imgs = imgs;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCartComment))
			return false;
		MCartComment o = (MCartComment) obj;
		return equals(detailId, o.detailId) && equals(stars, o.stars)
				&& equals(content, o.content) && equals(imgs, o.imgs);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Folds detailId, stars, content and imgs as hash*37+field, with null counting as 0. For
		// stars 5 and all else null this gives ((0*37+5)*37+0)*37+0 = 6845, which is cached for
		// later calls.
		if (hashCode == 0) {
			hashCode = detailId != null ? detailId.hashCode() : 0;
			hashCode = hashCode * 37 + (stars != null ? stars.hashCode() : 0);
			hashCode = hashCode * 37 + (content != null ? content.hashCode() : 0);
			hashCode = hashCode * 37 + (imgs != null ? imgs.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<MCartComment> {

		private static final long serialVersionUID = 1L;

		public String detailId;
		public Integer stars;
		public String content;
		public String imgs;

		public Builder() {
		}

		/**
		 * A null message yields a builder with all four fields null.
		 */
		public Builder(MCartComment message) {
			super(message);
			if (message == null)
				return;
			this.detailId = message.detailId;
			this.stars = message.stars;
			this.content = message.content;
			this.imgs = message.imgs;
		}

		@Override
		public MCartComment build() {
			return new MCartComment(this);
		}
	}

}
