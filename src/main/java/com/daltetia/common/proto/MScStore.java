/*
 * Wire protobuf message for a store, held in the store field of MScGoods. Of its ten tagged
 * fields, time is a repeated list of MExpressShortTime messages and the rest are strings and int32
 * values. It is created through the all-fields constructor or Builder.build(). equals and hashCode
 * both cover all ten fields in tag order, and hashCode caches its result in the inherited field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MScStore extends Message {

	/**
	 * Defaults for deliverValue, time and isPreorder. The instance fields do not start from these
	 * values: until set they stay null, or keep the initializer list in the case of time.
	 */
	public static final Integer DEFAULT_DELIVERVALUE = 0;
	public static final List<MExpressShortTime> DEFAULT_TIME = immutableCopyOf(null);
	public static final Integer DEFAULT_ISPREORDER = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String logo;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String remark;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String qq;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer deliverValue;

	/**
	 * Repeated field; the all-fields constructor replaces this initializer value with
	 * immutableCopyOf(time).
	 */
	@ProtoField(tag = 7, label = Label.REPEATED, messageType = MExpressShortTime.class)
	public List<MExpressShortTime> time = immutableCopyOf(null);

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String closeTime;

	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer isPreorder;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String maxDiscount;

	public MScStore() {
	}

	/**
	 * Builder path: all ten builder fields pass through the public constructor, then the builder
	 * is handed to the base class.
	 */
	private MScStore(Builder builder) {
		this(builder.id, builder.title, builder.logo, builder.remark,
				builder.qq, builder.deliverValue, builder.time,
				builder.closeTime, builder.isPreorder, builder.maxDiscount);
		setBuilder(builder);
	}

	public MScStore(String id, String title, String logo, String remark,
			String qq, Integer deliverValue, List<MExpressShortTime> time,
			String closeTime, Integer isPreorder, String maxDiscount) {
		this.id = id;
		this.title = title;
		this.logo = logo;
		this.remark = remark;
		this.qq = qq;
		this.deliverValue = deliverValue;
		this.time = immutableCopyOf(time);
		this.closeTime = closeTime;
		this.isPreorder = isPreorder;
		this.maxDiscount = maxDiscount;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MScStore))
			return false;
		MScStore o = (MScStore) obj;
		// The chain stops at the first differing field, so the time list is compared only when the
		// first six fields already match.
		return equals(id, o.id) && equals(title, o.title)
				&& equals(logo, o.logo) && equals(remark, o.remark)
				&& equals(qq, o.qq) && equals(deliverValue, o.deliverValue)
				&& equals(time, o.time) && equals(closeTime, o.closeTime)
				&& equals(isPreorder, o.isPreorder)
				&& equals(maxDiscount, o.maxDiscount);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (qq != null ? qq.hashCode() : 0);
			result = result * 37
					+ (deliverValue != null ? deliverValue.hashCode() : 0);
			// A null time list adds 1, where the null scalars add 0. Each step is result * 37 plus
			// the field's hash, wrapping on int overflow.
			result = result * 37 + (time != null ? time.hashCode() : 1);
			result = result * 37 + (closeTime != null ? closeTime.hashCode() : 0);
			result = result * 37 + (isPreorder != null ? isPreorder.hashCode() : 0);
			result = result * 37 + (maxDiscount != null ? maxDiscount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MScStore> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String logo;

		public String remark;

		public String qq;

		public Integer deliverValue;

		public List<MExpressShortTime> time;

		public String closeTime;

		public Integer isPreorder;

		public String maxDiscount;

		public Builder() {
		}

		/**
		 * A null message yields a builder with all fields null. Otherwise time goes through copyOf
		 * and the other nine fields are assigned directly.
		 */
		public Builder(MScStore message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.logo = message.logo;
			this.remark = message.remark;
			this.qq = message.qq;
			this.deliverValue = message.deliverValue;
			this.time = copyOf(message.time);
			this.closeTime = message.closeTime;
			this.isPreorder = message.isPreorder;
			this.maxDiscount = message.maxDiscount;
		}

		@Override
		public MScStore build() {
			return new MScStore(this);
		}
	}

}
