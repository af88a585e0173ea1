/*
 * Describes one forum category as a Wire protobuf message: string code, title and logo, plus int32
 * topicCnt (tag 4) and heat (tag 5). The nested Builder holds the same five fields and build()
 * creates the message through a private constructor that then calls setBuilder. equals compares
 * every field, and hashCode folds them in tag order into a cached value.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SForumCategory extends Message {

	public static final Integer DEFAULT_TOPICCNT = 0;
	public static final Integer DEFAULT_HEAT = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String code;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String logo;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer topicCnt;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer heat;

	public SForumCategory() {
	}

	/**
	 * Only build() calls this. It sets the fields through the public constructor, then attaches
	 * the builder.
	 */
	private SForumCategory(Builder builder) {
		this(builder.code, builder.title, builder.logo, builder.topicCnt, builder.heat);
		setBuilder(builder);
	}

	public SForumCategory(String code, String title, String logo, Integer topicCnt, Integer heat) {
		this.code = code;
		this.title = title;
		this.logo = logo;
		this.topicCnt = topicCnt;
		this.heat = heat;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof SForumCategory)) return false;
		SForumCategory o = (SForumCategory) obj;
		// topicCnt and heat are compared as Integer objects, so null and 0 count as different.
		return equals(code, o.code) && equals(title, o.title) && equals(logo, o.logo) && equals(topicCnt, o.topicCnt) && equals(heat, o.heat);
	}

	public int hashCode() {
		// Example: topicCnt=3 and heat=10 with the strings null. The result stays 0 through the
		// strings, becomes 3 after topicCnt, then 3 * 37 + 10 = 121, which is cached.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (topicCnt != null ? topicCnt.hashCode() : 0);
			result = result * 37 + (heat != null ? heat.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SForumCategory> {

		private static final long serialVersionUID = 1L;
		public String code;
		public String title;
		public String logo;
		public Integer topicCnt;
		public Integer heat;

		public Builder() {
		}

		/**
		 * A null message leaves the builder's five fields null after super(message) runs.
		 */
		public Builder(SForumCategory message) {
			super(message);
			if (message == null) return;
			this.code = message.code;
			this.title = message.title;
			this.logo = message.logo;
			this.topicCnt = message.topicCnt;
			this.heat = message.heat;
		}

		@Override
		public SForumCategory build() {
			return new SForumCategory(this);
		}
	}
}
