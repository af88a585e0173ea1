/*
 * Wire protobuf message with fifteen optional fields at tags 1 to 15. Eleven are strings: id,
 * title, price, endTime, img, url, username, phone, address, goodsId and priceId. Four are INT32:
 * credit, state, total and isOver. Values arrive through the fifteen-argument constructor or
 * through Builder.build, which forwards the builder's fields in tag order and then calls
 * setBuilder. equals and hashCode each walk all fifteen fields in that same order, and the hash is
 * cached in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCreditGoods extends Message {

	/**
	 * The four DEFAULT constants are all 0, but the constructors don't apply them, so an INT32
	 * field left unset stays null rather than 0.
	 */
	public static final Integer DEFAULT_CREDIT = 0;

	public static final Integer DEFAULT_STATE = 0;

	public static final Integer DEFAULT_TOTAL = 0;

	public static final Integer DEFAULT_ISOVER = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	/**
	 * price is carried as a string while credit is an INT32, and no conversion between the two
	 * happens here.
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer credit;

	/**
	 * endTime is stored as a raw string with no parsing.
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String endTime;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String url;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String username;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String phone;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String address;

	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer state;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer total;

	/**
	 * isOver is an INT32, not a bool, so it holds whatever integer value it is given.
	 */
	@ProtoField(tag = 13, type = Datatype.INT32)
	public Integer isOver;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String goodsId;

	@ProtoField(tag = 15, type = Datatype.STRING)
	public String priceId;

	public MCreditGoods() {
	}

	private MCreditGoods(Builder builder) {
		// Several String parameters sit next to each other, such as username, phone and address,
		// so a misordered argument compiles and lands in the wrong field. This list must track the
		// constructor signature exactly.
		this(builder.id, builder.title, builder.price, builder.credit,
				builder.endTime, builder.img, builder.url, builder.username,
				builder.phone, builder.address, builder.state, builder.total,
				builder.isOver, builder.goodsId, builder.priceId);
		setBuilder(builder);
	}

	public MCreditGoods(String id, String title, String price, Integer credit,
			String endTime, String img, String url, String username,
			String phone, String address, Integer state, Integer total,
			Integer isOver, String goodsId, String priceId) {
		this.id = id;
		this.title = title;
		this.price = price;
		this.credit = credit;
		this.endTime = endTime;
		this.img = img;
		this.url = url;
		this.username = username;
		this.phone = phone;
		this.address = address;
		this.state = state;
		this.total = total;
		this.isOver = isOver;
		this.goodsId = goodsId;
		this.priceId = priceId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCreditGoods))
			return false;
		MCreditGoods o = (MCreditGoods) obj;
		return equals(id, o.id) && equals(title, o.title)
				&& equals(price, o.price) && equals(credit, o.credit)
				&& equals(endTime, o.endTime) && equals(img, o.img)
				&& equals(url, o.url) && equals(username, o.username)
				&& equals(phone, o.phone) && equals(address, o.address)
				&& equals(state, o.state) && equals(total, o.total)
				&& equals(isOver, o.isOver) && equals(goodsId, o.goodsId)
				&& equals(priceId, o.priceId);
	}

	@Override
	public int hashCode() {
		// A nonzero cached value is returned without reading the fields, so setting a public field
		// after hashing leaves the hash stale.
		int result = hashCode;
		if (result == 0) {
			// Fifteen rounds of *37 can overflow int and wrap around, which is harmless because
			// only consistency with equals matters. Example: with only priceId set to "a", the
			// result stays 0 through fourteen rounds and ends at 0*37+97 = 97.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (credit != null ? credit.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (url != null ? url.hashCode() : 0);
			result = result * 37 + (username != null ? username.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (isOver != null ? isOver.hashCode() : 0);
			result = result * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			result = result * 37 + (priceId != null ? priceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCreditGoods> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String price;

		public Integer credit;

		public String endTime;

		public String img;

		public String url;

		public String username;

		public String phone;

		public String address;

		public Integer state;

		public Integer total;

		public Integer isOver;

		public String goodsId;

		public String priceId;

		public Builder() {
		}

		public Builder(MCreditGoods message) {
			super(message);
			if (message == null)
				return;
			// A field added to the message must also be added here, in both constructors, in
			// equals and in hashCode, or it is lost on copy or ignored in comparisons.
			this.id = message.id;
			this.title = message.title;
			this.price = message.price;
			this.credit = message.credit;
			this.endTime = message.endTime;
			this.img = message.img;
			this.url = message.url;
			this.username = message.username;
			this.phone = message.phone;
			this.address = message.address;
			this.state = message.state;
			this.total = message.total;
			this.isOver = message.isOver;
			this.goodsId = message.goodsId;
			this.priceId = message.priceId;
		}

		@Override
		public MCreditGoods build() {
			return new MCreditGoods(this);
		}

	}

}
