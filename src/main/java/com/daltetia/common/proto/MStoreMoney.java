/*
 * Wire protobuf message for one money record: id, time, remark and price as strings (tags 1 to 4)
 * and an int32 type (tag 5). Time and price are not parsed here; they are carried and compared as
 * plain text, so "1.0" and "1.00" count as different prices in equals and hashCode. The Builder
 * copies all five fields, and build() goes through the public constructor before calling
 * setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreMoney extends Message {

	/**
	 * Fallback for type. No constructor applies it, so an unset type remains null.
	 */
	public static final Integer DEFAULT_TYPE = 0;

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 时间
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String time;

	/**
	 * 备注
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String remark;

	/**
	 * 金额
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String price;

	/**
	 * 类型
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer type;

	public MStoreMoney() {
	}

	public MStoreMoney(String id, String time, String remark, String price,
			Integer type) {
		this.id = id;
		this.time = time;
		this.remark = remark;
		this.price = price;
		this.type = type;
	}

	private MStoreMoney(Builder builder) {
		this(builder.id, builder.time, builder.remark, builder.price,
				builder.type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreMoney))
			return false;
		MStoreMoney other = (MStoreMoney) o;
		return equals(id, other.id) && equals(time, other.time)
				&& equals(remark, other.remark) && equals(price, other.price)
				&& equals(type, other.type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Combines the fields in tag order with multiplier 37, using 0 for null. The fields
			// appear in the same order as in equals.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreMoney> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String time;

		public String remark;

		public String price;

		public Integer type;

		public Builder() {
		}

		public Builder(MStoreMoney message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.time = message.time;
			this.remark = message.remark;
			this.price = message.price;
			this.type = message.type;
		}

		@Override
		public MStoreMoney build() {
			return new MStoreMoney(this);
		}
	}

}
