/*
 * Describes one shopping-cart line as a Wire message: display data, prices kept as strings,
 * quantity, type, stock limits, a repeated list of MGoodsCode and serial-number data. Builder
 * gathers the fifteen fields, and build passes them through the private constructor into the
 * public one, where only the code list goes through immutableCopyOf. equals and hashCode cover all
 * fifteen fields in declaration order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 购物车
 */
public final class MCart extends Message {

	/**
	 * These are default values for the numeric and list fields. No constructor here assigns them,
	 * so an unset field stays null rather than 0.
	 */
	public static final Integer DEFAULT_NUM = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final List<MGoodsCode> DEFAULT_CODE = immutableCopyOf(null);
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_MAX = 0;
	public static final Integer DEFAULT_ISEXIST = 0;
	public static final Integer DEFAULT_HASSN = 0;

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 商品图片,
	 * 
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String img;

	/**
	 * 商品名字
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;

	/**
	 * 老价格 ""表示没有老价格
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String oldPrice;

	/**
	 * 当前价格
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String nowPrice;

	/**
	 * 数量
	 */
	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer num;

	/**
	 * 商品ID
	 */
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String goodsId;

	/**
	 * 其他介绍
	 */
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String info;

	/**
	 * 0:普通商品 1：企业服务(分公司)，2企业服务(不分公司)，3.城市服务
	 */
	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer type;

	/**
	 * 商品编码
	 */
	@ProtoField(tag = 10, label = Label.REPEATED, messageType = MGoodsCode.class)
	public List<MGoodsCode> code = immutableCopyOf(null);

	/**
	 * 总库存
	 */
	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer total;

	/**
	 * 单次购买最大数量
	 */
	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer max;

	/**
	 * 是否存在 0：不存在，1：存在
	 */
	@ProtoField(tag = 13, type = Datatype.INT32)
	public Integer isExist;

	/**
	 * 是否需要sn
	 */
	@ProtoField(tag = 14, type = Datatype.INT32)
	public Integer hasSn;

	/**
	 * 编号，同一订单编号相同，多个编号用ui拼接
	 */
	@ProtoField(tag = 15, type = Datatype.STRING)
	public String sns;

	/**
	 * Leaves every scalar field null; only code gets a value, from its field initializer.
	 */
	public MCart() {
	}

	/**
	 * Passes the builder's fields in tag order into the public constructor, then calls setBuilder
	 * so the base Message receives the builder. The argument order must stay matched to the public
	 * constructor's parameter list.
	 */
	private MCart(Builder builder) {
		this(builder.id, builder.img, builder.title, builder.oldPrice,
				builder.nowPrice, builder.num, builder.goodsId, builder.info,
				builder.type, builder.code, builder.total, builder.max,
				builder.isExist, builder.hasSn, builder.sns);
		setBuilder(builder);
	}

	public MCart(String id, String img, String title, String oldPrice,
			String nowPrice, Integer num, String goodsId, String info,
			Integer type, List<MGoodsCode> code, Integer total, Integer max,
			Integer isExist, Integer hasSn, String sns) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.oldPrice = oldPrice;
		this.nowPrice = nowPrice;
		this.num = num;
		this.goodsId = goodsId;
		this.info = info;
		this.type = type;
		// Only the repeated field is wrapped; every other argument is stored as given, including
		// null.
		this.code = immutableCopyOf(code);
		this.total = total;
		this.max = max;
		this.isExist = isExist;
		this.hasSn = hasSn;
		this.sns = sns;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCart))
			return false;
		MCart o = (MCart) obj;
		// The comparisons are chained with &&, so evaluation stops at the first field that
		// differs. The code fields are compared as whole lists.
		return equals(id, o.id) && equals(img, o.img)
				&& equals(title, o.title) && equals(oldPrice, o.oldPrice)
				&& equals(nowPrice, o.nowPrice) && equals(num, o.num)
				&& equals(goodsId, o.goodsId) && equals(info, o.info)
				&& equals(type, o.type) && equals(code, o.code)
				&& equals(total, o.total) && equals(max, o.max)
				&& equals(isExist, o.isExist) && equals(hasSn, o.hasSn)
				&& equals(sns, o.sns);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Folds the fields in tag order as hash*37+field, so earlier fields are scaled by more
		// powers of 37 and swapping the values of id and img changes the result. Example: with
		// only sns set to "a" (hash 97) and code null, every step yields 0 until code adds 1; the
		// four following steps multiply that by 37 each, and sns then gives 37^5+97.
		if (hashCode == 0) {
			hashCode = id != null ? id.hashCode() : 0;
			hashCode = hashCode * 37 + (img != null ? img.hashCode() : 0);
			hashCode = hashCode * 37 + (title != null ? title.hashCode() : 0);
			hashCode = hashCode * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			hashCode = hashCode * 37 + (nowPrice != null ? nowPrice.hashCode() : 0);
			hashCode = hashCode * 37 + (num != null ? num.hashCode() : 0);
			hashCode = hashCode * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			hashCode = hashCode * 37 + (info != null ? info.hashCode() : 0);
			hashCode = hashCode * 37 + (type != null ? type.hashCode() : 0);
			// A null code list contributes 1 rather than the 0 used for other fields, matching the
			// hash List.hashCode gives an empty list.
			hashCode = hashCode * 37 + (code != null ? code.hashCode() : 1);
			hashCode = hashCode * 37 + (total != null ? total.hashCode() : 0);
			hashCode = hashCode * 37 + (max != null ? max.hashCode() : 0);
			hashCode = hashCode * 37 + (isExist != null ? isExist.hashCode() : 0);
			hashCode = hashCode * 37 + (hasSn != null ? hasSn.hashCode() : 0);
			hashCode = hashCode * 37 + (sns != null ? sns.hashCode() : 0);
			// The stored value is not refreshed if a public field is reassigned later, so any
			// later reassignment leaves the old hash in place.
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<MCart> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String img;
		public String title;
		public String oldPrice;
		public String nowPrice;
		public Integer num;
		public String goodsId;
		public String info;
		public Integer type;
		public List<MGoodsCode> code;
		public Integer total;
		public Integer max;
		public Integer isExist;
		public Integer hasSn;
		public String sns;

		public Builder() {
		}

		/**
		 * Starts from an existing cart: scalar fields are taken over as they are, and the code
		 * list goes through copyOf. A null message leaves every builder field null.
		 */
		public Builder(MCart message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.oldPrice = message.oldPrice;
			this.nowPrice = message.nowPrice;
			this.num = message.num;
			this.goodsId = message.goodsId;
			this.info = message.info;
			this.type = message.type;
			this.code = copyOf(message.code);
			this.total = message.total;
			this.max = message.max;
			this.isExist = message.isExist;
			this.hasSn = message.hasSn;
			this.sns = message.sns;
		}

		@Override
		public MCart build() {
			return new MCart(this);
		}
	}

}
