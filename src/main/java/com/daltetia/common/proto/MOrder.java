/*
 * Carries one order as a Wire protobuf message with 28 tagged fields. These include a nested
 * address message (tag 3), a nested logistics message (tag 4) and repeated line items of
 * MOrderGoods (tag 5). Orders are built through the 28-argument constructor or through Builder,
 * whose build() passes every builder field in declaration order to that constructor and then hands
 * the builder to the Message base. Only the line-item list goes through immutableCopyOf; every
 * other value is kept by reference. equals and hashCode walk all 28 fields, and hashCode caches
 * its result.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MOrder extends Message {

	/**
	 * The constructors never apply these defaults: unset scalar fields stay null, and readers who
	 * need state 0, total 0 or pay type 0 must substitute the constant themselves.
	 */
	public static final Integer DEFAULT_STATE = Integer.valueOf(0);
	public static final List<MOrderGoods> DEFAULT_DETAIL = immutableCopyOf(null);
	public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
	public static final Integer DEFAULT_PAYTYPE = Integer.valueOf(0);

	/**
	 * 订单ID
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	/**
	 * 订单状态
	 */
	@ProtoField(tag = 2, type = INT32)
	public Integer state;

	/**
	 * 地址信息
	 */
	@ProtoField(tag = 3)
	public MUserAddress address;

	/**
	 * 物流信息
	 */
	@ProtoField(tag = 4)
	public MExpress press;

	/**
	 * 商品明细
	 */
	@ProtoField(tag = 5, label = REPEATED, messageType = MOrderGoods.class)
	public List<MOrderGoods> detail = immutableCopyOf(null);

	/**
	 * 订单总金额
	 */
	@ProtoField(tag = 6, type = STRING)
	public String price;

	/**
	 * 商品总数
	 */
	@ProtoField(tag = 7, type = INT32)
	public Integer total;

	/**
	 * 快递价格
	 */
	@ProtoField(tag = 8, type = STRING)
	public String expressPrice;

	/**
	 * 商家名称
	 */
	@ProtoField(tag = 9, type = STRING)
	public String storeName;

	/**
	 * 商家ID
	 */
	@ProtoField(tag = 10, type = STRING)
	public String storeId;

	/**
	 * 订单编码
	 */
	@ProtoField(tag = 11, type = STRING)
	public String code;

	/**
	 * 支付编码
	 */
	@ProtoField(tag = 12, type = STRING)
	public String payCode;

	/**
	 * 下单时间
	 */
	@ProtoField(tag = 13, type = STRING)
	public String time;

	/**
	 * 支付类型
	 */
	@ProtoField(tag = 14, type = INT32)
	public Integer payType;

	/**
	 * 使用优惠券信息
	 */
	@ProtoField(tag = 15, type = STRING)
	public String couponInfo;

	/**
	 * 配送时段
	 */
	@ProtoField(tag = 16, type = STRING)
	public String expressTime;

	/**
	 * 物流服务
	 */
	@ProtoField(tag = 17, type = STRING)
	public String info;

	/**
	 * 商家头像
	 */
	@ProtoField(tag = 18, type = STRING)
	public String storeImg;

	/**
	 * 退款原因
	 */
	@ProtoField(tag = 19, type = STRING)
	public String backReason;

	/**
	 * 退款时间
	 */
	@ProtoField(tag = 20, type = STRING)
	public String backTime;

	/**
	 * 桌ID
	 */
	@ProtoField(tag = 21, type = STRING)
	public String seatId;

	/**
	 * 座位号
	 */
	@ProtoField(tag = 22, type = STRING)
	public String seatInfo;

	/**
	 * 使用的联盟优惠券id
	 */
	@ProtoField(tag = 23, type = STRING)
	public String unionCoupon;

	/**
	 * 使用的联盟券名称
	 */
	@ProtoField(tag = 24, type = STRING)
	public String unionCouponName;

	/**
	 * 使用的红包id
	 */
	@ProtoField(tag = 25, type = STRING)
	public String repack;

	/**
	 * 优惠券优惠的钱
	 */
	@ProtoField(tag = 26, type = STRING)
	public String couponValue;

	/**
	 * 折扣实际优惠的钱
	 */
	@ProtoField(tag = 27, type = STRING)
	public String discountValue;

	/**
	 * 折扣信息
	 */
	@ProtoField(tag = 28, type = STRING)
	public String discountInfo;

	/**
	 * Leaves every field null except detail, which keeps its field initialiser.
	 */
	public MOrder() {
	}

	/**
	 * Only reached from Builder.build().
	 */
	private MOrder(Builder builder) {
		// The argument order must match the public constructor's parameter list exactly. Many
		// neighbouring parameters are String, so swapping two still compiles but puts values under
		// the wrong tags.
		this(builder.id, builder.state, builder.address, builder.press,
				builder.detail, builder.price, builder.total,
				builder.expressPrice, builder.storeName, builder.storeId,
				builder.code, builder.payCode, builder.time, builder.payType,
				builder.couponInfo, builder.expressTime, builder.info,
				builder.storeImg, builder.backReason, builder.backTime,
				builder.seatId, builder.seatInfo, builder.unionCoupon,
				builder.unionCouponName, builder.repack, builder.couponValue,
				builder.discountValue, builder.discountInfo);
		// Called after the fields are set so the Message base also keeps whatever the builder
		// tracks beyond the named fields.
		setBuilder(builder);
	}

	/**
	 * All money values (price, expressPrice, couponValue, discountValue) arrive as strings, and no
	 * parsing, range checks or rounding happen here. Any arithmetic on them belongs to the caller.
	 */
	public MOrder(String id, Integer state, MUserAddress address,
			MExpress press, List<MOrderGoods> detail, String price,
			Integer total, String expressPrice, String storeName,
			String storeId, String code, String payCode, String time,
			Integer payType, String couponInfo, String expressTime,
			String info, String storeImg, String backReason, String backTime,
			String seatId, String seatInfo, String unionCoupon,
			String unionCouponName, String repack, String couponValue,
			String discountValue, String discountInfo) {
		this.id = id;
		this.state = state;
		this.address = address;
		this.press = press;
		// detail is the only field routed through immutableCopyOf. The nested address and press
		// messages are stored as the same objects the caller passed.
		this.detail = immutableCopyOf(detail);
		this.price = price;
		this.total = total;
		this.expressPrice = expressPrice;
		this.storeName = storeName;
		this.storeId = storeId;
		this.code = code;
		this.payCode = payCode;
		this.time = time;
		this.payType = payType;
		this.couponInfo = couponInfo;
		this.expressTime = expressTime;
		this.info = info;
		this.storeImg = storeImg;
		this.backReason = backReason;
		this.backTime = backTime;
		this.seatId = seatId;
		this.seatInfo = seatInfo;
		this.unionCoupon = unionCoupon;
		this.unionCouponName = unionCouponName;
		this.repack = repack;
		this.couponValue = couponValue;
		this.discountValue = discountValue;
		this.discountInfo = discountInfo;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOrder))
			return false;
		MOrder o = (MOrder) obj;
		// detail is compared with List.equals, so two orders match only when their line items are
		// equal element by element in the same order. The nested address and logistics messages
		// compare through their own equals methods.
		return equals(id, o.id) && equals(state, o.state)
				&& equals(address, o.address) && equals(press, o.press)
				&& equals(detail, o.detail) && equals(price, o.price)
				&& equals(total, o.total)
				&& equals(expressPrice, o.expressPrice)
				&& equals(storeName, o.storeName) && equals(storeId, o.storeId)
				&& equals(code, o.code) && equals(payCode, o.payCode)
				&& equals(time, o.time) && equals(payType, o.payType)
				&& equals(couponInfo, o.couponInfo)
				&& equals(expressTime, o.expressTime) && equals(info, o.info)
				&& equals(storeImg, o.storeImg)
				&& equals(backReason, o.backReason)
				&& equals(backTime, o.backTime) && equals(seatId, o.seatId)
				&& equals(seatInfo, o.seatInfo)
				&& equals(unionCoupon, o.unionCoupon)
				&& equals(unionCouponName, o.unionCouponName)
				&& equals(repack, o.repack)
				&& equals(couponValue, o.couponValue)
				&& equals(discountValue, o.discountValue)
				&& equals(discountInfo, o.discountInfo);
	}

	@Override
	public int hashCode() {
		// A cached 0 means "not yet computed", as in the other messages here, so an order whose
		// hash really is 0 is recomputed on each call.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// The running value is multiplied by 37 twenty-seven times and wraps around in int
			// arithmetic, which is expected. Reordering or inserting lines below changes every
			// order's hash.
			int result = id != null ? id.hashCode() : 0;
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (press != null ? press.hashCode() : 0);
			// detail contributes 1 when null, which equals an empty list's hashCode of 1, so null
			// and empty line items hash the same. Every other null field contributes 0.
			result = result * 37 + (detail != null ? detail.hashCode() : 1);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37
					+ (expressPrice != null ? expressPrice.hashCode() : 0);
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (code != null ? code.hashCode() : 0);
			result = result * 37 + (payCode != null ? payCode.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (payType != null ? payType.hashCode() : 0);
			result = result * 37
					+ (couponInfo != null ? couponInfo.hashCode() : 0);
			result = result * 37
					+ (expressTime != null ? expressTime.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
			result = result * 37
					+ (backReason != null ? backReason.hashCode() : 0);
			result = result * 37 + (backTime != null ? backTime.hashCode() : 0);
			result = result * 37 + (seatId != null ? seatId.hashCode() : 0);
			result = result * 37 + (seatInfo != null ? seatInfo.hashCode() : 0);
			result = result * 37
					+ (unionCoupon != null ? unionCoupon.hashCode() : 0);
			result = result * 37
					+ (unionCouponName != null ? unionCouponName.hashCode() : 0);
			result = result * 37 + (repack != null ? repack.hashCode() : 0);
			result = result * 37
					+ (couponValue != null ? couponValue.hashCode() : 0);
			result = result * 37
					+ (discountValue != null ? discountValue.hashCode() : 0);
			result = result * 37
					+ (discountInfo != null ? discountInfo.hashCode() : 0);
			hashCode = result;
			// Once cached, the value is not refreshed, so the public fields must not be reassigned
			// after hashing an order that sits in a hash-based collection.
			this.hashCode = result;
		}
		return hashCode;
	}

	/**
	 * Builder fields are public and unvalidated. build() accepts any of them left null, and a null
	 * field is simply an absent tag in the message.
	 */
	public static final class Builder extends Message.Builder<MOrder> {

		private static final long serialVersionUID = 1L;

		public String id;

		public Integer state;

		public MUserAddress address;

		public MExpress press;

		public List<MOrderGoods> detail;

		public String price;

		public Integer total;

		public String expressPrice;

		public String storeName;

		public String storeId;

		public String code;

		public String payCode;

		public String time;

		public Integer payType;

		public String couponInfo;

		public String expressTime;

		public String info;

		public String storeImg;

		public String backReason;

		public String backTime;

		public String seatId;

		public String seatInfo;

		public String unionCoupon;

		public String unionCouponName;

		public String repack;

		public String couponValue;

		public String discountValue;

		public String discountInfo;

		public Builder() {
		}

		public Builder(MOrder message) {
			// The base constructor copies the message-level state it tracks before the
			// field-by-field copy below, and a null message stops after that step with every field
			// null.
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.state = message.state;
			this.address = message.address;
			this.press = message.press;
			// copyOf gives the builder a separate list for line items, while address and press
			// stay shared with the source order rather than copied.
			this.detail = copyOf(message.detail);
			this.price = message.price;
			this.total = message.total;
			this.expressPrice = message.expressPrice;
			this.storeName = message.storeName;
			this.storeId = message.storeId;
			this.code = message.code;
			this.payCode = message.payCode;
			this.time = message.time;
			this.payType = message.payType;
			this.couponInfo = message.couponInfo;
			this.expressTime = message.expressTime;
			this.info = message.info;
			this.storeImg = message.storeImg;
			this.backReason = message.backReason;
			this.backTime = message.backTime;
			this.seatId = message.seatId;
			this.seatInfo = message.seatInfo;
			this.unionCoupon = message.unionCoupon;
			this.unionCouponName = message.unionCouponName;
			this.repack = message.repack;
			this.couponValue = message.couponValue;
			this.discountValue = message.discountValue;
			this.discountInfo = message.discountInfo;
		}

		/**
		 * Each call produces a new MOrder from the builder's current values, so one builder can
		 * produce several orders.
		 */
		@Override
		public MOrder build() {
			return new MOrder(this);
		}
	}
}
