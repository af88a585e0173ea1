/*
 * Wire protobuf message for one price entry, used as the repeated pl entries of MScGoods. It has
 * five tagged fields and is built through the all-fields constructor or Builder.build(). equals
 * and hashCode cover the same five fields in tag order, and the hash is cached after first use.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MScPriceList extends Message {

	/**
	 * Zero default for total; the total field itself stays null until it is set.
	 */
	public static final Integer DEFAULT_TOTAL = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String sns;

	// 原价
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String oldPrice;

	// 现价
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer total;

	public MScPriceList() {
	}

	private MScPriceList(Builder builder) {
		this(builder.id, builder.sns, builder.oldPrice, builder.price,
				builder.total);
		setBuilder(builder);
	}

	public MScPriceList(String id, String sns, String oldPrice, String price,
			Integer total) {
		this.id = id;
		this.sns = sns;
		this.oldPrice = oldPrice;
		this.price = price;
		this.total = total;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MScPriceList))
			return false;
		MScPriceList o = (MScPriceList) obj;
		return equals(id, o.id) && equals(sns, o.sns)
				&& equals(oldPrice, o.oldPrice) && equals(price, o.price)
				&& equals(total, o.total);
	}

	/**
	 * Uses the same fold as the other messages here. With only id = "a" set, the running value is
	 * 97, then 3589, 132793, 4913341 and 181793617 as each of the four null fields multiplies it
	 * by 37.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (sns != null ? sns.hashCode() : 0);
			result = result * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MScPriceList> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String sns;

		// 原价
		public String oldPrice;

		// 现价
		public String price;

		public Integer total;

		public Builder() {
		}

		/**
		 * A null message leaves every field null; otherwise all five fields are copied over.
		 */
		public Builder(MScPriceList message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.sns = message.sns;
			this.oldPrice = message.oldPrice;
			this.price = message.price;
			this.total = message.total;
		}

		@Override
		public MScPriceList build() {
			return new MScPriceList(this);
		}
	}

}
