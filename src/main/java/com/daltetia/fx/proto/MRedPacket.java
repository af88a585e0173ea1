/*
 * Holds one red packet record as a Wire protobuf message: sixteen optional fields, a Builder that
 * mirrors them, and equals and hashCode over every field. Values reach the message either through
 * the field constructor or through Builder.build, which calls the private constructor, which runs
 * the field constructor and then setBuilder. Fields stay public and mutable, and hashCode caches
 * its result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRedPacket extends Message {

	/**
	 * The tag numbers 1 to 16 are the protobuf field numbers used in encoding, so renumbering one
	 * breaks reading data written with the old numbers.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String storeImg;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String img;

	/**
	 * amount is carried as a protobuf string, not a numeric type.
	 */
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String amount;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String remark;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String startTime;

	/**
	 * seconds, isGrab and redirectType are the only INT32 fields; as boxed Integers they stay null
	 * after the no-arg constructor.
	 */
	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer seconds;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer isGrab;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String lat;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String lng;

	@ProtoField(tag = 15, type = Datatype.INT32)
	public Integer redirectType;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public String redirectContent;

	/**
	 * Leaves all sixteen fields null.
	 */
	public MRedPacket() {
	}

	/**
	 * Copies the builder's fields through the field constructor, then passes the builder to
	 * setBuilder so the Wire base class can take what it keeps from it.
	 */
	private MRedPacket(Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.storeId, builder.storeName, builder.storeImg, builder.img, builder.amount, builder.remark, builder.startTime, builder.seconds, builder.isGrab, builder.lat, builder.lng, builder.redirectType, builder.redirectContent);
		setBuilder(builder);
	}

	/**
	 * Assigns each argument to its field as given; nulls are kept and no defaults are filled in.
	 */
	public MRedPacket(String id, String nickName, String headImg, String storeId, String storeName, String storeImg, String img, String amount, String remark, String startTime, Integer seconds, Integer isGrab, String lat, String lng, Integer redirectType, String redirectContent) {
		this.id = id;
		this.nickName = nickName;
		this.headImg = headImg;
		this.storeId = storeId;
		this.storeName = storeName;
		this.storeImg = storeImg;
		this.img = img;
		this.amount = amount;
		this.remark = remark;
		this.startTime = startTime;
		this.seconds = seconds;
		this.isGrab = isGrab;
		this.lat = lat;
		this.lng = lng;
		this.redirectType = redirectType;
		this.redirectContent = redirectContent;
	}

	@Override
	public boolean equals(Object obj) {
		// The identity test answers early; instanceof also rejects null and other message types.
		if (obj == this)
			return true;
		if (!(obj instanceof MRedPacket))
			return false;
		MRedPacket o = (MRedPacket) obj;
		// Uses the inherited two-argument equals from Wire's Message, which treats two nulls as
		// equal, and stops at the first field that differs.
		return equals(id, o.id) && equals(nickName, o.nickName) && equals(headImg, o.headImg) &&
				equals(storeId, o.storeId) && equals(storeName, o.storeName) && equals(storeImg, o.storeImg) &&
				equals(img, o.img) && equals(amount, o.amount) && equals(remark, o.remark) &&
				equals(startTime, o.startTime) && equals(seconds, o.seconds) && equals(isGrab, o.isGrab) &&
				equals(lat, o.lat) && equals(lng, o.lng) && equals(redirectType, o.redirectType) &&
				equals(redirectContent, o.redirectContent);
	}

	@Override
	public int hashCode() {
		// A stored value of 0 means not yet computed, so a message whose result really is 0, such
		// as one with every field null, recomputes on each call.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field's hash, null counting as 0, with
			// int overflow wrapping silently; with only seconds = 1 set, the five later fields
			// multiply it to 37^5 = 69343957.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (amount != null ? amount.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
			result = result * 37 + (seconds != null ? seconds.hashCode() : 0);
			result = result * 37 + (isGrab != null ? isGrab.hashCode() : 0);
			result = result * 37 + (lat != null ? lat.hashCode() : 0);
			result = result * 37 + (lng != null ? lng.hashCode() : 0);
			result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
			result = result * 37 + (redirectContent != null ? redirectContent.hashCode() : 0);
			// Once stored, a nonzero result is returned as is, so later writes to the public
			// fields do not change it.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable builder with one public field per message field; build() creates an MRedPacket from
	 * the values held at that moment.
	 */
	public static final class Builder extends Message.Builder<MRedPacket> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String nickName;
		public String headImg;
		public String storeId;
		public String storeName;
		public String storeImg;
		public String img;
		public String amount;
		public String remark;
		public String startTime;
		public Integer seconds;
		public Integer isGrab;
		public String lat;
		public String lng;
		public Integer redirectType;
		public String redirectContent;

		public Builder() {
		}

		/**
		 * Starts from an existing message's values; with null the fields stay null, as after the
		 * no-arg constructor.
		 */
		public Builder(MRedPacket message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			this.storeImg = message.storeImg;
			this.img = message.img;
			this.amount = message.amount;
			this.remark = message.remark;
			this.startTime = message.startTime;
			this.seconds = message.seconds;
			this.isGrab = message.isGrab;
			this.lat = message.lat;
			this.lng = message.lng;
			this.redirectType = message.redirectType;
			this.redirectContent = message.redirectContent;
		}

		@Override
		public MRedPacket build() {
			return new MRedPacket(this);
		}
	}
}
