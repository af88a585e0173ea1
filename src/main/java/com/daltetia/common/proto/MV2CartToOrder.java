/*
 * Wire protobuf message with thirteen optional fields under tags 1 to 13: ten strings, the int32
 * fields wuliuType and payType, and a repeated MStoreCart list, cart, under tag 2. Callers either
 * use the all-fields constructor or fill the public fields of the nested Builder and call build().
 * build() passes through the private constructor into that same field-by-field constructor.
 * Equality and the cached hash code cover all thirteen fields in declaration order.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2CartToOrder extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 2, label = Label.REPEATED, messageType = MStoreCart.class)
	public List<MStoreCart> cart;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String wuliuPrice;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer wuliuType;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String expressName;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String wuliuKm;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String expressid;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer payType;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String couponId;

	@ProtoField(tag = 12, type = Datatype.STRING)
	public String seat;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String shareRedpacketId;

	/**
	 * Only cart is given a value here, so every other field starts null. Here cart is a mutable
	 * ArrayList, unlike the immutableCopyOf result the other constructors store.
	 */
	public MV2CartToOrder() {
		this.cart = new ArrayList<MStoreCart>();
	}

	private MV2CartToOrder(Builder builder) {
		// The argument order must match the thirteen-parameter constructor exactly, because ten
		// parameters are Strings and swapping two of them would still compile. setBuilder runs
		// only after every field has been assigned.
		this(builder.storeId, builder.cart, builder.info, builder.wuliuPrice, builder.wuliuType, builder.expressName, builder.wuliuKm, builder.expressid, builder.time, builder.payType, builder.couponId, builder.seat, builder.shareRedpacketId);
		setBuilder(builder);
	}

	public MV2CartToOrder(String storeId, List<MStoreCart> cart, String info, String wuliuPrice, Integer wuliuType, String expressName, String wuliuKm, String expressid, String time, Integer payType, String couponId, String seat, String shareRedpacketId) {
		this.storeId = storeId;
		// Only cart goes through immutableCopyOf; every other field keeps the reference passed in.
		this.cart = immutableCopyOf(cart);
		this.info = info;
		this.wuliuPrice = wuliuPrice;
		this.wuliuType = wuliuType;
		this.expressName = expressName;
		this.wuliuKm = wuliuKm;
		this.expressid = expressid;
		this.time = time;
		this.payType = payType;
		this.couponId = couponId;
		this.seat = seat;
		this.shareRedpacketId = shareRedpacketId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2CartToOrder))
			return false;
		MV2CartToOrder o = (MV2CartToOrder) obj;
		// The chain stops at the first differing field. It uses the inherited equals helper, which
		// treats two nulls as equal, so a field that is null on both sides does not break
		// equality.
		return equals(storeId, o.storeId) && equals(cart, o.cart) && equals(info, o.info) &&
				equals(wuliuPrice, o.wuliuPrice) && equals(wuliuType, o.wuliuType) &&
				equals(expressName, o.expressName) && equals(wuliuKm, o.wuliuKm) &&
				equals(expressid, o.expressid) && equals(time, o.time) && equals(payType, o.payType) &&
				equals(couponId, o.couponId) && equals(seat, o.seat) &&
				equals(shareRedpacketId, o.shareRedpacketId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies the running value by 37 and adds the next field's hash, using 0
			// for a null scalar and 1 for a null cart. The order of these lines therefore fixes
			// the result.
			result = (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (cart != null ? cart.hashCode() : 1);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (wuliuPrice != null ? wuliuPrice.hashCode() : 0);
			result = result * 37 + (wuliuType != null ? wuliuType.hashCode() : 0);
			result = result * 37 + (expressName != null ? expressName.hashCode() : 0);
			result = result * 37 + (wuliuKm != null ? wuliuKm.hashCode() : 0);
			result = result * 37 + (expressid != null ? expressid.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (payType != null ? payType.hashCode() : 0);
			result = result * 37 + (couponId != null ? couponId.hashCode() : 0);
			result = result * 37 + (seat != null ? seat.hashCode() : 0);
			result = result * 37 + (shareRedpacketId != null ? shareRedpacketId.hashCode() : 0);
			// If the sum comes out as exactly 0 it is stored as 0, so it is recomputed on every
			// call. Reassigning a public field after the first call does not change the cached
			// value.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2CartToOrder> {

		private static final long serialVersionUID = 1L;
		public String storeId;
		public List<MStoreCart> cart;
		public String info;
		public String wuliuPrice;
		public Integer wuliuType;
		public String expressName;
		public String wuliuKm;
		public String expressid;
		public String time;
		public Integer payType;
		public String couponId;
		public String seat;
		public String shareRedpacketId;

		public Builder() {
		}

		/**
		 * super(message) runs before the null guard, so a null message leaves every builder field
		 * null. Otherwise cart goes through copyOf and the remaining fields are assigned directly.
		 */
		public Builder(MV2CartToOrder message) {
			super(message);
			if (message == null)
				return;
			this.storeId = message.storeId;
			this.cart = copyOf(message.cart);
			this.info = message.info;
			this.wuliuPrice = message.wuliuPrice;
			this.wuliuType = message.wuliuType;
			this.expressName = message.expressName;
			this.wuliuKm = message.wuliuKm;
			this.expressid = message.expressid;
			this.time = message.time;
			this.payType = message.payType;
			this.couponId = message.couponId;
			this.seat = message.seat;
			this.shareRedpacketId = message.shareRedpacketId;
		}

		@Override
		public MV2CartToOrder build() {
			// No field is checked here, so any field left unset on the builder is null in the
			// built message.
			return new MV2CartToOrder(this);
		}
	}
}
