/*
 * Holds one goods line of an order as a Wire protocol-buffer message, with twelve tagged fields, a
 * Builder that collects values, and value-based equals and hashCode. Callers either pass every
 * field to the public constructor or fill a Builder and call build(). build() routes through the
 * private constructor into the same assignments. A Builder made from an existing message starts
 * with that message's field values, so one goods line can be edited into a new one.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderGoods extends Message {

	/**
	 * These are defaults for the optional fields, but the constructors do not substitute them. An
	 * unset num stays null, and readers fall back to DEFAULT_NUM themselves.
	 */
	public static final Integer DEFAULT_NUM = Integer.valueOf(0);
	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
	public static final List<MGoodsCode> DEFAULT_CODE = immutableCopyOf(null);
	public static final Integer DEFAULT_HASCOMMENT = Integer.valueOf(0);
	public static final Integer DEFAULT_ISSEAT = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String oldPrice;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer num;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String goodsId;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer type;

	/**
	 * This repeated field holds nested MGoodsCode messages. It is initialised the same way as
	 * DEFAULT_CODE, so the no-argument constructor gets that list too.
	 */
	@ProtoField(tag = 9, label = Message.Label.REPEATED, messageType = MGoodsCode.class)
	public List<MGoodsCode> code = immutableCopyOf(null);

	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer hasComment;

	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer isSeat;

	/**
	 * With no type attribute, this is a nested message field whose type comes from the Java type
	 * MShopGoodsSeat. Tag numbers identify fields in the encoded bytes, so changing one breaks
	 * reading data written earlier.
	 */
	@ProtoField(tag = 12)
	public MShopGoodsSeat seat;

	public MOrderGoods() {
	}

	/**
	 * Only build() calls this. It copies the builder's values through the public constructor
	 * first, then passes the builder to setBuilder in the Message base class.
	 */
	private MOrderGoods(MOrderGoods.Builder builder) {
		this(builder.id, builder.img, builder.title, builder.oldPrice,
				builder.num, builder.goodsId, builder.info, builder.type,
				builder.code, builder.hasComment, builder.isSeat, builder.seat);
		setBuilder(builder);
	}

	/**
	 * The argument order follows tags 1 to 12. Several neighbours share the type String or
	 * Integer, so a positional swap still compiles.
	 */
	public MOrderGoods(String id, String img, String title, String oldPrice,
			Integer num, String goodsId, String info, Integer type,
			List<MGoodsCode> code, Integer hasComment, Integer isSeat,
			MShopGoodsSeat seat) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.oldPrice = oldPrice;
		this.num = num;
		this.goodsId = goodsId;
		this.info = info;
		this.type = type;
		this.code = immutableCopyOf(code);
		this.hasComment = hasComment;
		this.isSeat = isSeat;
		this.seat = seat;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOrderGoods))
			return false;
		MOrderGoods o = (MOrderGoods) obj;
		// All twelve fields take part, so two lines with the same id but a different num are not
		// equal.
		return equals(id, o.id) && equals(img, o.img)
				&& equals(title, o.title) && equals(oldPrice, o.oldPrice)
				&& equals(num, o.num) && equals(goodsId, o.goodsId)
				&& equals(info, o.info) && equals(type, o.type)
				&& equals(code, o.code) && equals(hasComment, o.hasComment)
				&& equals(isSeat, o.isSeat) && equals(seat, o.seat);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
		// message whose hash really is 0 recomputes it on every call. Reassigning a public field
		// after the first call leaves the old cached value in place.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			result = result * 37 + (num != null ? num.hashCode() : 0);
			result = result * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			// A null repeated list adds 1, where the other null fields add 0.
			result = result * 37 + (code != null ? code.hashCode() : 1);
			result = result * 37
					+ (hasComment != null ? hasComment.hashCode() : 0);
			result = result * 37 + (isSeat != null ? isSeat.hashCode() : 0);
			result = result * 37 + (seat != null ? seat.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MOrderGoods> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String img;
		public String title;
		public String oldPrice;
		public Integer num;
		public String goodsId;
		public String info;
		public Integer type;
		public List<MGoodsCode> code;
		public Integer hasComment;
		public Integer isSeat;
		public MShopGoodsSeat seat;

		public Builder() {
		}

		/**
		 * A null message leaves every field null. The nested seat is shared by reference, not
		 * rebuilt.
		 */
		public Builder(MOrderGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.oldPrice = message.oldPrice;
			this.num = message.num;
			this.goodsId = message.goodsId;
			this.info = message.info;
			this.type = message.type;
			this.code = MOrderGoods.copyOf(message.code);
			this.hasComment = message.hasComment;
			this.isSeat = message.isSeat;
			this.seat = message.seat;
		}

		@Override
		public MOrderGoods build() {
			return new MOrderGoods(this);
		}
	}
}
