/*
 * Holds the goods-level result of a coupon and red-packet check: a status code and the goods' id,
 * name, images, price and description. It follows the same pattern as the other messages: a field
 * constructor, a Builder whose build() routes through a private constructor, field-by-field
 * equals, and a hashCode cached in the inherited field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//商品的优惠券和红包鉴权返回属性
public final class MV2CheckResultGoods extends Message {

	/**
	 * Boxed 0. No constructor assigns it, so code stays null unless it is given.
	 */
	public static final Integer DEFAULT_CODE = 0;
	//返回代码 0 （账号验证失败） 1（获取订单信息失败）200（通过）
	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer code;
	//商品id
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String goodsid;
	//商品名称
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String goodsname;
	//商品图片
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String imgs;
	//商品现价
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;
	//商品简介
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String info;

	public MV2CheckResultGoods() {
	}

	/**
	 * All six values are stored as given. price and the text fields are Strings, so the message
	 * does no numeric parsing or checking.
	 */
	public MV2CheckResultGoods(Integer code, String goodsid, String goodsname, String imgs, String price, String info) {
		super();
		this.code = code;
		this.goodsid = goodsid;
		this.goodsname = goodsname;
		this.imgs = imgs;
		this.price = price;
		this.info = info;
	}

	public static final class Builder extends Message.Builder<MV2CheckResultGoods> {

		private static final long serialVersionUID = 1L;

		public Integer code;
		public String goodsid;
		public String goodsname;
		public String imgs;
		public String price;
		public String info;

		public Builder() {
		}

		/**
		 * Shares field references with the source. That is harmless here because Integer and
		 * String are immutable.
		 */
		public Builder(MV2CheckResultGoods message) {
			super(message);
			// A null message yields a builder with all fields null.
			if (message == null)
				return;
			this.code = message.code;
			this.goodsid = message.goodsid;
			this.goodsname = message.goodsname;
			this.imgs = message.imgs;
			this.price = message.price;
			this.info = message.info;
		}

		@Override
		public MV2CheckResultGoods build() {
			return new MV2CheckResultGoods(this);
		}
	}

	private MV2CheckResultGoods(Builder builder) {
		// The order must match the public constructor, whose five String parameters after code
		// could be swapped without a compile error.
		this(builder.code, builder.goodsid, builder.goodsname, builder.imgs, builder.price, builder.info);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2CheckResultGoods))
			return false;
		MV2CheckResultGoods o = (MV2CheckResultGoods) obj;
		// Every one of the six fields takes part, so two results for the same goodsid but
		// different prices are not equal.
		return equals(this.code, o.code) && equals(this.goodsid, o.goodsid) && equals(this.goodsname, o.goodsname) && equals(this.imgs, o.imgs) && equals(this.price, o.price) && equals(this.info, o.info);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// 0 is the sentinel for not computed, so an all-null message recomputes its hash on every
		// call. Example: code 200 with the rest null gives 200 multiplied by 37 five times.
		if (result == 0) {
			result = code != null ? this.code.hashCode() : 0;
			result = result * 37 + (goodsid != null ? goodsid.hashCode() : 0);
			result = result * 37 + (goodsname != null ? goodsname.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
