/*
 * Defines a Wire protobuf message for one goods entry with ten optional fields on tags 1 to 10,
 * one of them a repeated list of MOperateShortTime. Builder.build goes through the private
 * constructor and then the all-args constructor, so both ways of making a message run the same
 * field assignments. Builder(MGoodsMini) goes the other way and loads a message's fields back into
 * a builder for editing. equals and hashCode cover all ten fields in tag order, and hashCode
 * stores its result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodsMini extends Message {

	/**
	 * Public defaults for the two INT32 fields. The constructors here never apply them, so an
	 * unset sellCount or sendValue stays null.
	 */
	public static final Integer DEFAULT_SELLCOUNT = Integer.valueOf(0);
	public static final Integer DEFAULT_SENDVALUE = Integer.valueOf(0);
	public static final List<MOperateShortTime> DEFAULT_TIME = immutableCopyOf(null);

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 图片
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String img;

	/**
	 * 商品标题
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;

	/**
	 * 单价
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String price;

	/**
	 * 所在商店ID
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String storeId;

	/**
	 * 销售量
	 */
	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer sellCount;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer sendValue;

	/**
	 * 综合评分
	 */
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String avgScore;

	/**
	 * Repeated field on tag 9. The all-args constructor replaces this initial value with
	 * immutableCopyOf(time), and hashCode counts a null list as 1, not 0.
	 */
	@ProtoField(tag = 9, label = Label.REPEATED, messageType = MOperateShortTime.class)
	public List<MOperateShortTime> time = immutableCopyOf(null);

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String closeTime;

	public MGoodsMini() {

	}

	private MGoodsMini(Builder builder) {
		this(builder.id, builder.img, builder.title, builder.price,
				builder.storeId, builder.sellCount, builder.sendValue,
				builder.avgScore, builder.time, builder.closeTime);
		// Runs after the field assignments so the base Message also receives the builder itself.
		setBuilder(builder);
	}

	public MGoodsMini(String id, String img, String title, String price,
			String storeId, Integer sellCount, Integer sendValue,
			String avgScore, List<MOperateShortTime> time, String closeTime) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.price = price;
		this.storeId = storeId;
		this.sellCount = sellCount;
		this.sendValue = sendValue;
		this.avgScore = avgScore;
		this.time = immutableCopyOf(time);
		this.closeTime = closeTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGoodsMini))
			return false;
		MGoodsMini o = (MGoodsMini) obj;
		// Fields are compared as stored, and price and avgScore are strings, so a price of "1.0"
		// and one of "1.00" make two otherwise equal messages unequal.
		return equals(id, o.id) && equals(img, o.img)
				&& equals(title, o.title) && equals(price, o.price)
				&& equals(storeId, o.storeId) && equals(sellCount, o.sellCount)
				&& equals(sendValue, o.sendValue)
				&& equals(avgScore, o.avgScore) && equals(time, o.time)
				&& equals(closeTime, o.closeTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A 0 in the cached field means the hash is not yet computed. The fold multiplies by 37
		// per field, and a null time adds 1 instead of 0. With every field null the result is 1 *
		// 37 + 0 = 37, which is nonzero and so is cached.
		return result != 0 ? result
				: (hashCode = ((((((((((id != null ? id.hashCode() : 0) * 37
						+ (img != null ? img.hashCode() : 0)) * 37
						+ (title != null ? title.hashCode() : 0)) * 37
						+ (price != null ? price.hashCode() : 0)) * 37
						+ (storeId != null ? storeId.hashCode() : 0)) * 37
						+ (sellCount != null ? sellCount.hashCode() : 0)) * 37
						+ (sendValue != null ? sendValue.hashCode() : 0)) * 37
						+ (avgScore != null ? avgScore.hashCode() : 0)) * 37
						+ (time != null ? time.hashCode() : 1)) * 37
						+ (closeTime != null ? closeTime.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MGoodsMini> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String img;
		public String title;
		public String price;
		public String storeId;
		public Integer sellCount;
		public Integer sendValue;
		public String avgScore;
		public List<MOperateShortTime> time;
		public String closeTime;

		public Builder() {
		}

		public Builder(MGoodsMini message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.price = message.price;
			this.storeId = message.storeId;
			this.sellCount = message.sellCount;
			this.sendValue = message.sendValue;
			this.avgScore = message.avgScore;
			this.time = copyOf(message.time);
			this.closeTime = message.closeTime;
		}

		@Override
		public MGoodsMini build() {
			return new MGoodsMini(this);
		}
	}

}
