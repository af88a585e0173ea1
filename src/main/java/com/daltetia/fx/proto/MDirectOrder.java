/*
 * Carries one order record as a Wire protobuf message of eleven text fields and one integer field,
 * each bound to a fixed wire tag by its annotation. A filled Builder's build() goes through the
 * private constructor into the all-arguments constructor, then hands the builder to the base
 * class; the public constructors can also be called directly. equals and hashCode both run over
 * the same twelve fields, and hashCode caches its result in the base class's hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MDirectOrder extends Message {

	/**
	 * Protobuf default for backstate; nothing in this class substitutes it, so an unset backstate
	 * stays null.
	 */
	public static final Integer DEFAULT_BACKSTATE = 0;

	/**
	 * Tag numbers identify fields in the encoded bytes: changing one makes data written with the
	 * old number decode into a different field or be kept as unknown.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String total;

	@ProtoField(tag = 3, type = STRING)
	public String fixed;

	@ProtoField(tag = 4, type = STRING)
	public String pay;

	@ProtoField(tag = 5, type = STRING)
	public String fullCut;

	@ProtoField(tag = 6, type = STRING)
	public String storeName;

	@ProtoField(tag = 7, type = STRING)
	public String createTime;

	@ProtoField(tag = 8, type = STRING)
	public String redpack;

	@ProtoField(tag = 9, type = STRING)
	public String coupon;

	@ProtoField(tag = 10, type = STRING)
	public String paytype;

	@ProtoField(tag = 11, type = INT32)
	public Integer backstate;

	@ProtoField(tag = 12, type = STRING)
	public String backmoney;

	/**
	 * Leaves every field null, to be filled through the public fields.
	 */
	public MDirectOrder() {}

	/**
	 * Reached only from Builder.build(); this(...) copies the builder's values, then setBuilder
	 * passes the builder to the base class, which carries over any unknown fields it collected.
	 */
	private MDirectOrder(Builder builder) {
		this(builder.id, builder.total, builder.fixed, builder.pay,
				builder.fullCut, builder.storeName, builder.createTime,
				builder.redpack, builder.coupon, builder.paytype,
				builder.backstate, builder.backmoney);
		setBuilder(builder);
	}

	public MDirectOrder(String id, String total, String fixed, String pay,
			String fullCut, String storeName, String createTime,
			String redpack, String coupon, String paytype, Integer backstate,
			String backmoney) {
		this.id = id;
		this.total = total;
		this.fixed = fixed;
		this.pay = pay;
		this.fullCut = fullCut;
		this.storeName = storeName;
		this.createTime = createTime;
		this.redpack = redpack;
		this.coupon = coupon;
		this.paytype = paytype;
		this.backstate = backstate;
		this.backmoney = backmoney;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity shortcut; the instanceof test below also returns false for null.
		if (obj == this) return true;
		if (!(obj instanceof MDirectOrder)) return false;
		MDirectOrder o = (MDirectOrder) obj;
		// Each comparison uses the base class's null-safe helper, so two null fields count as
		// equal; only these declared fields are compared.
		return equals(id, o.id) && equals(total, o.total)
				&& equals(fixed, o.fixed) && equals(pay, o.pay)
				&& equals(fullCut, o.fullCut) && equals(storeName, o.storeName)
				&& equals(createTime, o.createTime)
				&& equals(redpack, o.redpack) && equals(coupon, o.coupon)
				&& equals(paytype, o.paytype) && equals(backstate, o.backstate)
				&& equals(backmoney, o.backmoney);
	}

	@Override
	public int hashCode() {
		// 0 means not yet computed, and the cached value is returned on later calls even if a
		// public field changes, so fields must be set before the first call. Null fields add 0:
		// with only id set to a string whose hash is h, the result is h*37^11, wrapping on int
		// overflow. An all-null message hashes to 0, which is never treated as cached and is
		// recomputed on each call.
		int result = hashCode;
        return result != 0 ? result : (hashCode = (((((((((((
                        (id != null ? id.hashCode() : 0) * 37 +
                        (total != null ? total.hashCode() : 0)) * 37 +
                        (fixed != null ? fixed.hashCode() : 0)) * 37 +
                        (pay != null ? pay.hashCode() : 0)) * 37 +
                        (fullCut != null ? fullCut.hashCode() : 0)) * 37 +
                        (storeName != null ? storeName.hashCode() : 0)) * 37 +
                        (createTime != null ? createTime.hashCode() : 0)) * 37 +
                        (redpack != null ? redpack.hashCode() : 0)) * 37 +
                        (coupon != null ? coupon.hashCode() : 0)) * 37 +
                        (paytype != null ? paytype.hashCode() : 0)) * 37 +
                        (backstate != null ? backstate.hashCode() : 0)) * 37 +
                        (backmoney != null ? backmoney.hashCode() : 0)));
	}

	/**
	 * Mutable holder for the same twelve fields; no field is required, so build() succeeds with
	 * any combination, including all null.
	 */
	public static final class Builder extends Message.Builder<MDirectOrder> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String total;
		public String fixed;
		public String pay;
		public String fullCut;
		public String storeName;
		public String createTime;
		public String redpack;
		public String coupon;
		public String paytype;
		public Integer backstate;
		public String backmoney;

		public Builder() {
			super();
		}

		/**
		 * The base constructor receives the message first, then each field value is copied across;
		 * a null message leaves an empty builder.
		 */
		public Builder(MDirectOrder message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.total = message.total;
			this.fixed = message.fixed;
			this.pay = message.pay;
			this.fullCut = message.fullCut;
			this.storeName = message.storeName;
			this.createTime = message.createTime;
			this.redpack = message.redpack;
			this.coupon = message.coupon;
			this.paytype = message.paytype;
			this.backstate = message.backstate;
			this.backmoney = message.backmoney;
		}

		@Override
		public MDirectOrder build() {
			return new MDirectOrder(this);
		}
	}

}
