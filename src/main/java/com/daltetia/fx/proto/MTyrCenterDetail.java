/*
 * Holds one detail record as a Wire protobuf message with thirteen tagged, public and settable
 * fields: five INT32 and eight strings. The nested Builder gathers field values, and build()
 * passes them through the private constructor into the all-fields constructor, then hands the
 * builder to setBuilder. equals compares the fields one by one, and hashCode folds the same fields
 * in tag order, caching the result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MTyrCenterDetail extends Message {

	/**
	 * These are defaults of 0 for the five INT32 fields. No constructor here reads them, so a
	 * message made with the no-arg constructor keeps null in those fields until they are set.
	 */
	public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
	public static final Integer DEFAULT_APPLY = Integer.valueOf(0);
	public static final Integer DEFAULT_SECONDS = Integer.valueOf(0);
	public static final Integer DEFAULT_ISAPPLY = Integer.valueOf(0);
	public static final Integer DEFAULT_STATE = Integer.valueOf(0);

	/**
	 * Tag numbers 1 to 13 identify fields in the encoded bytes, so renumbering a field makes data
	 * encoded under the old number decode into the wrong field.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String img;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String price;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer total;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public Integer apply;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String time;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer seconds;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String goodsId;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer isApply;

	@ProtoField(tag = 13, type = Message.Datatype.INT32)
	public Integer state;

	public MTyrCenterDetail() {
	}

	/**
	 * Java requires this(...) to come first, so setBuilder always runs after every field has been
	 * assigned from the builder.
	 */
	private MTyrCenterDetail(Builder builder) {
		this(builder.id, builder.img, builder.title, builder.price,
				builder.total, builder.apply, builder.time, builder.seconds,
				builder.goodsId, builder.storeId, builder.storeName,
				builder.isApply, builder.state);
		setBuilder(builder);
	}

	public MTyrCenterDetail(String id, String img, String title, String price,
			Integer total, Integer apply, String time, Integer seconds,
			String goodsId, String storeId, String storeName, Integer isApply,
			Integer state) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.price = price;
		this.total = total;
		this.apply = apply;
		this.time = time;
		this.seconds = seconds;
		this.goodsId = goodsId;
		this.storeId = storeId;
		this.storeName = storeName;
		this.isApply = isApply;
		this.state = state;
	}

	@Override
	public boolean equals(Object obj) {
		// An identity match returns at once and skips the thirteen field comparisons.
		if (obj == this)
			return true;
		if (!(obj instanceof MTyrCenterDetail))
			return false;
		MTyrCenterDetail o = (MTyrCenterDetail) obj;
		// All thirteen fields take part, in tag order, and evaluation stops at the first field
		// that differs.
		return equals(id, o.id) && equals(img, o.img)
				&& equals(title, o.title) && equals(price, o.price)
				&& equals(total, o.total) && equals(apply, o.apply)
				&& equals(time, o.time) && equals(seconds, o.seconds)
				&& equals(goodsId, o.goodsId) && equals(storeId, o.storeId)
				&& equals(storeName, o.storeName) && equals(isApply, o.isApply)
				&& equals(state, o.state);
	}

	@Override
	public int hashCode() {
		// A value of 0 means "not computed yet". A message whose fold really comes out as 0, such
		// as one with every field null, is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			// Each step multiplies the running total by 37 before adding the next field. A null
			// field adds 0 but still shifts every earlier contribution, and int overflow simply
			// wraps, which does no harm to hashing.
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (apply != null ? apply.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (seconds != null ? seconds.hashCode() : 0);
			result = result * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37
					+ (storeName != null ? storeName.hashCode() : 0);
			result = result * 37 + (isApply != null ? isApply.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			// The fields are public, so assign them before the first hashCode call, because a
			// later change is not reflected in this cached value.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MTyrCenterDetail> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String img;

		public String title;

		public String price;

		public Integer total;

		public Integer apply;

		public String time;

		public Integer seconds;

		public String goodsId;

		public String storeId;

		public String storeName;

		public Integer isApply;

		public Integer state;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message so it can be copied and modified.
		 * super(message) must run first, and a null message then leaves every field null, the same
		 * as the no-arg Builder.
		 */
		public Builder(MTyrCenterDetail message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.price = message.price;
			this.total = message.total;
			this.apply = message.apply;
			this.time = message.time;
			this.seconds = message.seconds;
			this.goodsId = message.goodsId;
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			this.isApply = message.isApply;
			this.state = message.state;
		}

		@Override
		public MTyrCenterDetail build() {
			// The message reads the builder's fields as they are at this moment, so reassigning
			// builder fields afterwards does not change the returned message.
			return new MTyrCenterDetail(this);
		}
	}
}
