/*
 * Describes one cashier-side shop order as a flat Wire protobuf message with fifteen fields tagged
 * 1 to 15: thirteen strings and two INT32 values, type and onlineType. Values flow from a Builder
 * through build() into the private constructor. That constructor forwards them positionally and
 * then calls setBuilder. equals checks every field in tag order. hashCode combines them with a
 * multiplier of 37 and caches the result in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCashierShopOrder extends Message {

	/**
	 * Zero is the published default for type and onlineType. Neither constructor applies it, so
	 * unset values stay null.
	 */
	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_ONLINETYPE = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String code;

	/**
	 * Declared as STRING, so whatever text the sender supplies is kept as is; this class does no
	 * numeric checks on it.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String commodityPrices;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String userPhone;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String fullCut;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String userId;

	/**
	 * online is text at tag 9, while onlineType at tag 14 is INT32. The two are separate fields,
	 * and neither is derived from the other here.
	 */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String online;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String userCouponId;

	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String shareRedpacketLogId;

	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public String redpacketAmount;

	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer onlineType;

	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public String cashier;

	/**
	 * Leaves all fifteen fields null and registers no builder.
	 */
	public MCashierShopOrder() {
	}

	/**
	 * The fields are filled first and the builder is registered last.
	 */
	private MCashierShopOrder(Builder builder) {
		this(builder.id, builder.code, builder.commodityPrices, builder.createTime, builder.userPhone, builder.fullCut, builder.storeId, builder.userId, builder.online, builder.userCouponId, builder.shareRedpacketLogId, builder.type, builder.redpacketAmount, builder.onlineType, builder.cashier);
		setBuilder(builder);
	}

	/**
	 * Argument order is tag order. type and onlineType are the only Integer parameters; the
	 * thirteen Strings can be swapped without any compile error.
	 */
	public MCashierShopOrder(String id, String code, String commodityPrices, String createTime, String userPhone, String fullCut, String storeId, String userId, String online, String userCouponId, String shareRedpacketLogId, Integer type, String redpacketAmount, Integer onlineType, String cashier) {
		this.id = id;
		this.code = code;
		this.commodityPrices = commodityPrices;
		this.createTime = createTime;
		this.userPhone = userPhone;
		this.fullCut = fullCut;
		this.storeId = storeId;
		this.userId = userId;
		this.online = online;
		this.userCouponId = userCouponId;
		this.shareRedpacketLogId = shareRedpacketLogId;
		this.type = type;
		this.redpacketAmount = redpacketAmount;
		this.onlineType = onlineType;
		this.cashier = cashier;
	}

	/**
	 * Returns false for null or a different class. Otherwise all fifteen fields must match, and
	 * comparison stops at the first difference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCashierShopOrder)) {
			return false;
		}
		MCashierShopOrder other = (MCashierShopOrder) obj;
		return equals(id, other.id) && equals(code, other.code) && equals(commodityPrices, other.commodityPrices) && equals(createTime, other.createTime) && equals(userPhone, other.userPhone) && equals(fullCut, other.fullCut) && equals(storeId, other.storeId) && equals(userId, other.userId) && equals(online, other.online) && equals(userCouponId, other.userCouponId) && equals(shareRedpacketLogId, other.shareRedpacketLogId) && equals(type, other.type) && equals(redpacketAmount, other.redpacketAmount) && equals(onlineType, other.onlineType) && equals(cashier, other.cashier);
	}

	/**
	 * The cached value is reused unless it is 0, so fields should be final in practice before the
	 * first call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked case: with only type = 2 set, every term before it adds 0. The type term
			// gives 2, then 74, then 2738, and finally 101306 after the cashier term.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (code != null ? code.hashCode() : 0);
			result = result * 37 + (commodityPrices != null ? commodityPrices.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (userPhone != null ? userPhone.hashCode() : 0);
			result = result * 37 + (fullCut != null ? fullCut.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (online != null ? online.hashCode() : 0);
			result = result * 37 + (userCouponId != null ? userCouponId.hashCode() : 0);
			result = result * 37 + (shareRedpacketLogId != null ? shareRedpacketLogId.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (redpacketAmount != null ? redpacketAmount.hashCode() : 0);
			result = result * 37 + (onlineType != null ? onlineType.hashCode() : 0);
			result = result * 37 + (cashier != null ? cashier.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCashierShopOrder> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String code;
		public String commodityPrices;
		public String createTime;
		public String userPhone;
		public String fullCut;
		public String storeId;
		public String userId;
		public String online;
		public String userCouponId;
		public String shareRedpacketLogId;
		public Integer type;
		public String redpacketAmount;
		public Integer onlineType;
		public String cashier;

		public Builder() {
		}

		/**
		 * A null source returns after super(message) with every field null. Otherwise all fifteen
		 * fields are assigned directly, because none of them is a list.
		 */
		public Builder(MCashierShopOrder message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.code = message.code;
			this.commodityPrices = message.commodityPrices;
			this.createTime = message.createTime;
			this.userPhone = message.userPhone;
			this.fullCut = message.fullCut;
			this.storeId = message.storeId;
			this.userId = message.userId;
			this.online = message.online;
			this.userCouponId = message.userCouponId;
			this.shareRedpacketLogId = message.shareRedpacketLogId;
			this.type = message.type;
			this.redpacketAmount = message.redpacketAmount;
			this.onlineType = message.onlineType;
			this.cashier = message.cashier;
		}

		/**
		 * Creates a new message each time from the builder's current values.
		 */
		@Override
		public MCashierShopOrder build() {
			return new MCashierShopOrder(this);
		}
	}

}
