/*
 * Holds one record as a Wire message of thirteen fields: eleven STRING fields and two INT32 flags
 * kept as nullable Integer. build() passes the Builder's fields through the private constructor to
 * the thirteen-argument public one in a fixed order. equals compares all thirteen fields, and
 * hashCode folds them in declaration order with multiplier 37, caching the result in the inherited
 * hashCode field.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSocialActivity extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String userId;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String poster;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String address;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String cateName;

	/**
	 * applyCnt is a STRING field, so it is compared and hashed as text: "05" and "5" count as
	 * different values.
	 */
	@ProtoField(tag = 10, type = Datatype.STRING)
	public String applyCnt;

	/**
	 * isApply and isFocus are boxed INT32 values; a null and a 0 each add 0 at their hash step.
	 */
	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer isApply;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer isFocus;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String groupId;

	public MSocialActivity() {
	}

	/**
	 * The thirteen values are forwarded by position, and eleven of them are Strings, so two
	 * swapped String arguments would still compile. The order must track the public constructor's
	 * parameters.
	 */
	private MSocialActivity(Builder builder) {
		this(builder.id, builder.userId, builder.title, builder.info, builder.imgs, builder.poster, builder.time, builder.address, builder.cateName, builder.applyCnt, builder.isApply, builder.isFocus, builder.groupId);
		setBuilder(builder);
	}

	public MSocialActivity(String id, String userId, String title, String info, String imgs, String poster, String time, String address, String cateName, String applyCnt, Integer isApply, Integer isFocus, String groupId) {
		this.id = id;
		this.userId = userId;
		this.title = title;
		this.info = info;
		this.imgs = imgs;
		this.poster = poster;
		this.time = time;
		this.address = address;
		this.cateName = cateName;
		this.applyCnt = applyCnt;
		this.isApply = isApply;
		this.isFocus = isFocus;
		this.groupId = groupId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MSocialActivity))
			return false;
		MSocialActivity o = (MSocialActivity) obj;
		return equals(id, o.id) && equals(userId, o.userId) && equals(title, o.title) &&
				equals(info, o.info) && equals(imgs, o.imgs) && equals(poster, o.poster) &&
				equals(time, o.time) && equals(address, o.address) && equals(cateName, o.cateName) &&
				equals(applyCnt, o.applyCnt) && equals(isApply, o.isApply) && equals(isFocus, o.isFocus) &&
				equals(groupId, o.groupId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Example with only isApply set to 1 and all else null: the ten earlier steps leave 0,
		// isApply gives 0*37+1 = 1, isFocus gives 37, and groupId gives 1369, which is cached.
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (poster != null ? poster.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (cateName != null ? cateName.hashCode() : 0);
			result = result * 37 + (applyCnt != null ? applyCnt.hashCode() : 0);
			result = result * 37 + (isApply != null ? isApply.hashCode() : 0);
			result = result * 37 + (isFocus != null ? isFocus.hashCode() : 0);
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The public mutable fields let callers set values directly before build(), and nothing here
	 * checks that any field is set.
	 */
	public static final class Builder extends Message.Builder<MSocialActivity> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String userId;
		public String title;
		public String info;
		public String imgs;
		public String poster;
		public String time;
		public String address;
		public String cateName;
		public String applyCnt;
		public Integer isApply;
		public Integer isFocus;
		public String groupId;

		public Builder() {
		}

		/**
		 * super(message) runs first; a null message then returns early, leaving all thirteen
		 * builder fields null.
		 */
		public Builder(MSocialActivity message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.userId = message.userId;
			this.title = message.title;
			this.info = message.info;
			this.imgs = message.imgs;
			this.poster = message.poster;
			this.time = message.time;
			this.address = message.address;
			this.cateName = message.cateName;
			this.applyCnt = message.applyCnt;
			this.isApply = message.isApply;
			this.isFocus = message.isFocus;
			this.groupId = message.groupId;
		}

		@Override
		public MSocialActivity build() {
			return new MSocialActivity(this);
		}
	}
}
