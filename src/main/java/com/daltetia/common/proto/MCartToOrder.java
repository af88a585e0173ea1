/*
 * Carries one store's checkout request as a Wire protobuf message: a repeated list of MStoreCart
 * entries at tag 1 plus thirteen scalar options tagged 2 through 14. Callers fill a Builder and
 * call build(). The private constructor passes every builder field to the positional constructor
 * and only then registers the builder with the Message base. equals compares all fourteen fields.
 * hashCode folds them with a multiplier of 37 and caches the result in the inherited hashCode
 * field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCartToOrder extends Message {

	/**
	 * These are the defaults for the repeated cart and the three INT32 fields. Neither constructor
	 * reads them, so an unset payType, wuliuTime or wuliuType stays null rather than becoming 0.
	 */
	public static final List<MStoreCart> DEFAULT_CART = immutableCopyOf(null);
	public static final Integer DEFAULT_PAYTYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_WULIUTIME = Integer.valueOf(0);
	public static final Integer DEFAULT_WULIUTYPE = Integer.valueOf(0);

	/**
	 * Tag 1 is REPEATED with MStoreCart elements. The initializer gives a no-arg instance the
	 * immutableCopyOf(null) value instead of leaving cart null.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MStoreCart.class)
	public List<MStoreCart> cart = immutableCopyOf(null);

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String info;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String couponId;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String userCouponId;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String expressName;

	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer payType;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String seat;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String wuliuKm;

	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public Integer wuliuTime;

	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public String wuliuPrice;

	@ProtoField(tag = 13, type = Message.Datatype.INT32)
	public Integer wuliuType;

	@ProtoField(tag = 14, type = Message.Datatype.STRING)
	public String shareRedpacketId;

	/**
	 * Leaves every scalar field null and cart at its initializer value, and registers no builder.
	 */
	public MCartToOrder() {
	}

	/**
	 * setBuilder runs only after the positional constructor has assigned all fourteen fields from
	 * the builder.
	 */
	private MCartToOrder(Builder builder) {
		this(builder.cart, builder.storeId, builder.info, builder.couponId, builder.userCouponId, builder.expressName, builder.payType, builder.time, builder.seat, builder.wuliuKm, builder.wuliuTime, builder.wuliuPrice, builder.wuliuType, builder.shareRedpacketId);
		setBuilder(builder);
	}

	/**
	 * Parameters follow tag order 1 to 14. Many of them are adjacent Strings, so swapping two
	 * arguments still compiles and stores the values in the wrong fields. cart is wrapped with
	 * immutableCopyOf, while every other argument is stored as given.
	 */
	public MCartToOrder(List<MStoreCart> cart, String storeId, String info, String couponId, String userCouponId, String expressName, Integer payType, String time, String seat, String wuliuKm, Integer wuliuTime, String wuliuPrice, Integer wuliuType, String shareRedpacketId) {
		this.cart = immutableCopyOf(cart);
		this.storeId = storeId;
		this.info = info;
		this.couponId = couponId;
		this.userCouponId = userCouponId;
		this.expressName = expressName;
		this.payType = payType;
		this.time = time;
		this.seat = seat;
		this.wuliuKm = wuliuKm;
		this.wuliuTime = wuliuTime;
		this.wuliuPrice = wuliuPrice;
		this.wuliuType = wuliuType;
		this.shareRedpacketId = shareRedpacketId;
	}

	/**
	 * The identity check comes first. Anything that is not an MCartToOrder, including null, is
	 * unequal. Otherwise the fields are compared in tag order with the inherited two-argument
	 * equals, stopping at the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCartToOrder)) {
			return false;
		}
		MCartToOrder other = (MCartToOrder) obj;
		return equals(cart, other.cart) && equals(storeId, other.storeId) && equals(info, other.info) && equals(couponId, other.couponId) && equals(userCouponId, other.userCouponId) && equals(expressName, other.expressName) && equals(payType, other.payType) && equals(time, other.time) && equals(seat, other.seat) && equals(wuliuKm, other.wuliuKm) && equals(wuliuTime, other.wuliuTime) && equals(wuliuPrice, other.wuliuPrice) && equals(wuliuType, other.wuliuType) && equals(shareRedpacketId, other.shareRedpacketId);
	}

	/**
	 * Zero means "not yet computed", so a message whose fold comes out to exactly 0 is recomputed
	 * on every call. Set the fields before the first call, because nothing here clears the cached
	 * value.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null cart seeds 1, while each null scalar adds 0. With an empty cart the seed is
			// 1, since List.hashCode of an empty list is 1. After six more multiplications by 37
			// it reaches 37^6 = 2565726409, which is past int range, so the value wraps to a
			// negative number; that wrap is ordinary for hashing.
			result = cart != null ? cart.hashCode() : 1;
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (couponId != null ? couponId.hashCode() : 0);
			result = result * 37 + (userCouponId != null ? userCouponId.hashCode() : 0);
			result = result * 37 + (expressName != null ? expressName.hashCode() : 0);
			result = result * 37 + (payType != null ? payType.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (seat != null ? seat.hashCode() : 0);
			result = result * 37 + (wuliuKm != null ? wuliuKm.hashCode() : 0);
			result = result * 37 + (wuliuTime != null ? wuliuTime.hashCode() : 0);
			result = result * 37 + (wuliuPrice != null ? wuliuPrice.hashCode() : 0);
			result = result * 37 + (wuliuType != null ? wuliuType.hashCode() : 0);
			result = result * 37 + (shareRedpacketId != null ? shareRedpacketId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * A mutable holder with one public field per message field; build() turns it into an
	 * MCartToOrder.
	 */
	public static final class Builder extends Message.Builder<MCartToOrder> {

		private static final long serialVersionUID = 1L;

		public List<MStoreCart> cart;
		public String storeId;
		public String info;
		public String couponId;
		public String userCouponId;
		public String expressName;
		public Integer payType;
		public String time;
		public String seat;
		public String wuliuKm;
		public Integer wuliuTime;
		public String wuliuPrice;
		public Integer wuliuType;
		public String shareRedpacketId;

		public Builder() {
		}

		/**
		 * After super(message), a null source leaves every field null. Otherwise the cart list
		 * goes through copyOf and the String and Integer fields are assigned directly, so
		 * reassigning them on the builder never alters the source message.
		 */
		public Builder(MCartToOrder message) {
			super(message);
			if (message == null) {
				return;
			}
			this.cart = copyOf(message.cart);
			this.storeId = message.storeId;
			this.info = message.info;
			this.couponId = message.couponId;
			this.userCouponId = message.userCouponId;
			this.expressName = message.expressName;
			this.payType = message.payType;
			this.time = message.time;
			this.seat = message.seat;
			this.wuliuKm = message.wuliuKm;
			this.wuliuTime = message.wuliuTime;
			this.wuliuPrice = message.wuliuPrice;
			this.wuliuType = message.wuliuType;
			this.shareRedpacketId = message.shareRedpacketId;
		}

		/**
		 * Each call creates a new message from the builder's current field values.
		 */
		@Override
		public MCartToOrder build() {
			return new MCartToOrder(this);
		}
	}

}
