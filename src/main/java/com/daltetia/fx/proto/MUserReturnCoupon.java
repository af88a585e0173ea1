/*
 * Holds one coupon record as a Wire protobuf message of nine STRING fields, made either by the
 * public constructors or by the nested Builder. build() passes the Builder to the private
 * constructor. That constructor delegates to the eight-argument constructor and then sets id on
 * its own. equals and hashCode both cover all nine fields, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserReturnCoupon extends Message {

	/**
	 * Tag numbers are the protobuf field numbers used on the wire, so renumbering or reusing one
	 * breaks decoding of data encoded with the old numbers.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storeLog;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String bagInfo;

	/**
	 * price is declared as a STRING field, so it is compared and hashed as text and carries no
	 * numeric type of its own.
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String state;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String beginTime;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String endTime;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String id;

	public MUserReturnCoupon() {
	}

	/**
	 * The eight-argument constructor has no id parameter, so id is assigned here after delegation;
	 * building through the public constructor alone leaves id null.
	 */
	private MUserReturnCoupon(Builder builder) {
		this(builder.storeName, builder.storeLog, builder.img, builder.bagInfo, builder.price, builder.state, builder.beginTime, builder.endTime);
		this.id = builder.id;
		setBuilder(builder);
	}

	public MUserReturnCoupon(String storeName, String storeLog, String img, String bagInfo, String price, String state, String beginTime, String endTime) {
		this.storeName = storeName;
		this.storeLog = storeLog;
		this.img = img;
		this.bagInfo = bagInfo;
		this.price = price;
		this.state = state;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserReturnCoupon))
			return false;
		MUserReturnCoupon o = (MUserReturnCoupon) obj;
		return equals(storeName, o.storeName) && equals(storeLog, o.storeLog) && equals(img, o.img) &&
				equals(bagInfo, o.bagInfo) && equals(price, o.price) && equals(state, o.state) &&
				equals(beginTime, o.beginTime) && equals(endTime, o.endTime) && equals(id, o.id);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means not yet computed, so a record whose fields are all null hashes
		// to 0 and is recomputed on every call. Each step multiplies the running result by 37
		// before adding the next field's hash, and a null field adds 0.
		int result = hashCode;
		if (result == 0) {
			result = (storeName != null ? storeName.hashCode() : 0);
			result = result * 37 + (storeLog != null ? storeLog.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (bagInfo != null ? bagInfo.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			result = result * 37 + (id != null ? id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserReturnCoupon> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String storeName;
		public String storeLog;
		public String img;
		public String bagInfo;
		public String price;
		public String state;
		public String beginTime;
		public String endTime;

		public Builder() {
		}

		/**
		 * super(message) runs before the null check; a null message then leaves every builder
		 * field null, otherwise all nine are copied from the message by reference.
		 */
		public Builder(MUserReturnCoupon message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.storeName = message.storeName;
			this.storeLog = message.storeLog;
			this.img = message.img;
			this.bagInfo = message.bagInfo;
			this.price = message.price;
			this.state = message.state;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
		}

		@Override
		public MUserReturnCoupon build() {
			return new MUserReturnCoupon(this);
		}
	}
}
