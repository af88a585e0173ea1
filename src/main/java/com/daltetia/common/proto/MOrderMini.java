/*
 * Carries one order summary as a Wire protocol-buffer message. It holds store details, the goods
 * lines as nested MOrderGoods messages, price strings, integer status codes and a nested MExpress.
 * Values arrive either through the thirteen-argument public constructor or through a Builder whose
 * build() feeds that same constructor. equals and hashCode cover every field, the goods list
 * included.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderMini extends Message {

	public static final List<MOrderGoods> DEFAULT_DETAIL = immutableCopyOf(null);
	/**
	 * These are defaults for the integer fields. The constructors keep null for a missing value
	 * instead, so readers apply DEFAULT_STATE and the rest themselves.
	 */
	public static final Integer DEFAULT_STATE = Integer.valueOf(0);
	public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
	public static final Integer DEFAULT_PAYTYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_ISVIP = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = MOrderGoods.class)
	public List<MOrderGoods> detail = immutableCopyOf(null);

	/**
	 * Both prices are strings rather than numbers, so they round-trip exactly as given. Any
	 * arithmetic on them needs the caller's own parsing.
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String expressPrice;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer state;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer total;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer payType;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String id;

	/**
	 * This is a nested message field whose type comes from the Java type MExpress, since no type
	 * attribute is given.
	 */
	@ProtoField(tag = 10)
	public MExpress press;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String storeImg;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 13, type = Datatype.INT32)
	public Integer isVip;

	public MOrderMini() {
	}

	/**
	 * Only build() calls this. Field values pass through the public constructor before the builder
	 * goes to setBuilder in the Message base class.
	 */
	private MOrderMini(MOrderMini.Builder builder) {
		this(builder.storeId, builder.storeName, builder.detail,
				builder.expressPrice, builder.price, builder.state,
				builder.total, builder.payType, builder.id, builder.press,
				builder.storeImg, builder.type, builder.isVip);
		setBuilder(builder);
	}

	/**
	 * The argument order follows tag order 1 to 13. A positional caller must keep that order,
	 * because state, total, payType, type and isVip are all Integer and a swap still compiles.
	 */
	public MOrderMini(String storeId, String storeName,
			List<MOrderGoods> detail, String expressPrice, String price,
			Integer state, Integer total, Integer payType, String id,
			MExpress press, String storeImg, Integer type, Integer isVip) {
		this.storeId = storeId;
		this.storeName = storeName;
		this.detail = immutableCopyOf(detail);
		this.expressPrice = expressPrice;
		this.price = price;
		this.state = state;
		this.total = total;
		this.payType = payType;
		this.id = id;
		this.press = press;
		this.storeImg = storeImg;
		this.type = type;
		this.isVip = isVip;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOrderMini))
			return false;
		MOrderMini o = (MOrderMini) obj;
		return equals(storeId, o.storeId) && equals(storeName, o.storeName)
				&& equals(detail, o.detail)
				&& equals(expressPrice, o.expressPrice)
				&& equals(price, o.price) && equals(state, o.state)
				&& equals(total, o.total) && equals(payType, o.payType)
				&& equals(id, o.id) && equals(press, o.press)
				&& equals(storeImg, o.storeImg) && equals(type, o.type)
				&& equals(isVip, o.isVip);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = storeId != null ? storeId.hashCode() : 0;
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			// A null detail adds 1 while the other null fields add 0. Each step multiplies the
			// running total by 37, so reordering these lines changes every hash value.
			result = result * 37 + (detail != null ? detail.hashCode() : 1);
			result = result * 37
					+ (expressPrice != null ? expressPrice.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (payType != null ? payType.hashCode() : 0);
			result = result * 37 + (id != null ? id.hashCode() : 0);
			result = result * 37 + (press != null ? press.hashCode() : 0);
			result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (isVip != null ? isVip.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MOrderMini> {

		private static final long serialVersionUID = 1L;
		public String storeId;
		public String storeName;
		public List<MOrderGoods> detail;
		public String expressPrice;
		public String price;
		public Integer state;
		public Integer total;
		public Integer payType;
		public String id;
		public MExpress press;
		public String storeImg;
		public Integer type;
		public Integer isVip;

		public Builder() {
		}

		/**
		 * A null message yields an empty builder. The goods list goes through copyOf, while press
		 * is shared by reference.
		 */
		public Builder(MOrderMini message) {
			super(message);
			if (message == null)
				return;
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			this.detail = MOrderMini.copyOf(message.detail);
			this.expressPrice = message.expressPrice;
			this.price = message.price;
			this.state = message.state;
			this.total = message.total;
			this.payType = message.payType;
			this.id = message.id;
			this.press = message.press;
			this.storeImg = message.storeImg;
			this.type = message.type;
			this.isVip = message.isVip;
		}

		@Override
		public MOrderMini build() {
			return new MOrderMini(this);
		}
	}
}
