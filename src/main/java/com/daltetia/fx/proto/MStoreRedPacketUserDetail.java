/*
 * Wire protobuf message carrying nine string fields under tags 1 to 9, with amount and the coupon
 * values sent as text rather than numbers, plus a nested Builder that produces it. A message is
 * made either with the public nine-argument constructor or by filling the Builder's fields and
 * calling build(). build() goes through the private constructor, which copies the fields and then
 * calls setBuilder. equals compares every field, and hashCode caches its result in the inherited
 * hashCode field, so fields should not be reassigned after the message has been hashed.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreRedPacketUserDetail extends Message {

	/**
	 * The tag number, not the field's name or position, identifies each value when encoded, so
	 * changing a tag breaks agreement with data already written under the old number.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String getTime;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String amount;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String couponType;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String couponFull;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String couponVal;

	public MStoreRedPacketUserDetail() {
	}

	/**
	 * Hands the field copies to the public constructor first, then setBuilder lets the base class
	 * take whatever else the builder carries, such as fields it kept but does not name.
	 */
	private MStoreRedPacketUserDetail(Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.getTime,
				builder.amount, builder.storeName, builder.couponType,
				builder.couponFull, builder.couponVal);
		setBuilder(builder);
	}

	public MStoreRedPacketUserDetail(String id, String nickName,
			String headImg, String getTime, String amount, String storeName,
			String couponType, String couponFull, String couponVal) {
		this.id = id;
		this.nickName = nickName;
		this.headImg = headImg;
		this.getTime = getTime;
		this.amount = amount;
		this.storeName = storeName;
		this.couponType = couponType;
		this.couponFull = couponFull;
		this.couponVal = couponVal;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MStoreRedPacketUserDetail)) {
			return false;
		}
		MStoreRedPacketUserDetail other = (MStoreRedPacketUserDetail) object;
		// Uses the inherited null-tolerant helper, so two null fields count as equal and a null
		// never matches a non-null string.
		return equals(id, other.id) && equals(nickName, other.nickName)
				&& equals(headImg, other.headImg)
				&& equals(getTime, other.getTime)
				&& equals(amount, other.amount)
				&& equals(storeName, other.storeName)
				&& equals(couponType, other.couponType)
				&& equals(couponFull, other.couponFull)
				&& equals(couponVal, other.couponVal);
	}

	@Override
	public int hashCode() {
		// Zero means "not yet computed"; if every field is null the result is zero again, so that
		// case is recomputed on each call instead of being cached.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (getTime != null ? getTime.hashCode() : 0);
			result = result * 37 + (amount != null ? amount.hashCode() : 0);
			result = result * 37
					+ (storeName != null ? storeName.hashCode() : 0);
			result = result * 37
					+ (couponType != null ? couponType.hashCode() : 0);
			result = result * 37
					+ (couponFull != null ? couponFull.hashCode() : 0);
			result = result * 37
					+ (couponVal != null ? couponVal.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MStoreRedPacketUserDetail> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String nickName;

		public String headImg;

		public String getTime;

		public String amount;

		public String storeName;

		public String couponType;

		public String couponFull;

		public String couponVal;

		public Builder() {
		}

		/**
		 * super(message) runs before the null check, so a null message still gives a usable
		 * builder with every field null, and build() then yields a message with nothing set.
		 */
		public Builder(MStoreRedPacketUserDetail message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.getTime = message.getTime;
			this.amount = message.amount;
			this.storeName = message.storeName;
			this.couponType = message.couponType;
			this.couponFull = message.couponFull;
			this.couponVal = message.couponVal;
		}

		@Override
		public MStoreRedPacketUserDetail build() {
			return new MStoreRedPacketUserDetail(this);
		}
	}

}
