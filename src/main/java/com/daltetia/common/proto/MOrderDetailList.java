/*
 * Describes one store's part of an order as a Wire message: the store's id and name, its
 * MOrderGoods line items, freight, total, order code, order time, trade number and a payment id.
 * It follows the same pattern as the other messages: Builder fields go in a fixed order through
 * the private constructor into the nine-argument public one. That constructor wraps detail with
 * immutableCopyOf and keeps the other values by reference. equals and hashCode cover all nine
 * fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MOrderDetailList extends Message {

	/**
	 * The constructors never assign this constant; it only names the default for tag 3.
	 */
	public static final List<MOrderGoods> DEFAULT_DETAIL = immutableCopyOf(null);

	/**
	 * 店铺ID
	 */
	@ProtoField(tag = 1, type = STRING)
	public String storeId;

	/**
	 * 店铺名字
	 */
	@ProtoField(tag = 2, type = STRING)
	public String storeName;

	/**
	 * 商品列表
	 */
	@ProtoField(tag = 3, label = REPEATED, messageType = MOrderGoods.class)
	public List<MOrderGoods> detail = immutableCopyOf(null);

	/**
	 * 物流费用
	 */
	@ProtoField(tag = 4, type = STRING)
	public String expressPrice;

	/**
	 * 合计金额
	 */
	@ProtoField(tag = 5, type = STRING)
	public String price;

	/**
	 * 订单编号
	 */
	@ProtoField(tag = 6, type = STRING)
	public String orderCode;

	/**
	 * 下单时间
	 */
	@ProtoField(tag = 7, type = STRING)
	public String time;

	/**
	 * 支付单号
	 */
	@ProtoField(tag = 8, type = STRING)
	public String tradeNo;

	/**
	 * 此单的支付id
	 */
	@ProtoField(tag = 9, type = STRING)
	public String id;

	public MOrderDetailList() {
	}

	private MOrderDetailList(Builder builder) {
		// The order must match the public constructor. Eight of the nine values are String, so a
		// swap compiles without error.
		this(builder.storeId, builder.storeName, builder.detail,
				builder.expressPrice, builder.price, builder.orderCode,
				builder.time, builder.tradeNo, builder.id);
		// Keeps builder-held message state, as in the other message types.
		setBuilder(builder);
	}

	public MOrderDetailList(String storeId, String storeName,
			List<MOrderGoods> detail, String expressPrice, String price,
			String orderCode, String time, String tradeNo, String id) {
		this.storeId = storeId;
		this.storeName = storeName;
		// Only the line-item list is wrapped; the string fields are stored as given.
		this.detail = immutableCopyOf(detail);
		this.expressPrice = expressPrice;
		this.price = price;
		this.orderCode = orderCode;
		this.time = time;
		this.tradeNo = tradeNo;
		this.id = id;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOrderDetailList))
			return false;
		MOrderDetailList o = (MOrderDetailList) obj;
		// The instanceof check means an MOrderDetailList never equals an MOrder, even when both
		// carry the same ids and prices.
		return equals(storeId, o.storeId) && equals(storeName, o.storeName)
				&& equals(detail, o.detail)
				&& equals(expressPrice, o.expressPrice)
				&& equals(price, o.price) && equals(orderCode, o.orderCode)
				&& equals(time, o.time) && equals(tradeNo, o.tradeNo)
				&& equals(id, o.id);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Example: with detail empty and only id set, the running value is 0, 0 and then 1 after
		// the detail step. Six more multiplications by 37 give 37^6 = 2565726409, which wraps to
		// -1729240887 in int. The final result is -1729240887 + id.hashCode(), wrapping again if
		// needed.
		if (hashCode == 0) {
			int result = storeId != null ? storeId.hashCode() : 0;
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			// A null detail adds 1, the same as an empty list, so null and empty line items are
			// indistinguishable in the hash.
			result = result * 37 + (detail != null ? detail.hashCode() : 1);
			result = result * 37
					+ (expressPrice != null ? expressPrice.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (orderCode != null ? orderCode.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (tradeNo != null ? tradeNo.hashCode() : 0);
			result = result * 37 + (id != null ? id.hashCode() : 0);
			hashCode = result;
			// Cached in the base field; fields must stay unchanged afterwards for the cached hash
			// to keep matching equals.
			this.hashCode = result;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<MOrderDetailList> {

		private static final long serialVersionUID = 1L;

		public String storeId;

		public String storeName;

		public List<MOrderGoods> detail;

		public String expressPrice;

		public String price;

		public String orderCode;

		public String time;

		public String tradeNo;

		public String id;

		public Builder() {
		}

		public Builder(MOrderDetailList message) {
			// With a null message the builder starts empty, exactly like the no-argument
			// constructor.
			super(message);
			if (message == null)
				return;
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			// The builder gets its own list of line items, so editing it before build() leaves the
			// source message unchanged.
			this.detail = copyOf(message.detail);
			this.expressPrice = message.expressPrice;
			this.price = message.price;
			this.orderCode = message.orderCode;
			this.time = message.time;
			this.tradeNo = message.tradeNo;
			this.id = message.id;
		}

		/**
		 * A new message is built from the builder's current fields on each call.
		 */
		@Override
		public MOrderDetailList build() {
			return new MOrderDetailList(this);
		}
	}
}
