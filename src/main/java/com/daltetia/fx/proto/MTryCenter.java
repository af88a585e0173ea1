/*
 * Wire protobuf message with eight fields: strings for id, img, title, price and applyTime, and
 * int32 values for total, seconds and state, so price travels as text. Instances come from the
 * eight-argument constructor or from Builder.build(), which goes through the private constructor
 * and setBuilder. equals and the cached hashCode both cover all eight fields, so the two stay
 * consistent.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MTryCenter extends Message {

	/**
	 * Zero defaults for the three int32 fields; the fields themselves stay null when unset,
	 * because no constructor applies these values.
	 */
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_SECONDS = 0;
	public static final Integer DEFAULT_STATE = 0;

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
	public Integer seconds;

	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer state;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String applyTime;

	public MTryCenter() {
	}

	private MTryCenter(Builder builder) {
		this(builder.id, builder.img, builder.title, builder.price,
				builder.total, builder.seconds, builder.state, builder.applyTime);
		setBuilder(builder);
	}

	/**
	 * Arguments are assigned as given, with no null checks or defaulting, so a null argument
	 * leaves that field unset.
	 */
	public MTryCenter(String id, String img, String title, String price,
			Integer total, Integer seconds, Integer state, String applyTime) {
		this.id = id;
		this.img = img;
		this.title = title;
		this.price = price;
		this.total = total;
		this.seconds = seconds;
		this.state = state;
		this.applyTime = applyTime;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MTryCenter)) {
			return false;
		}
		MTryCenter other = (MTryCenter) object;
		// The boxed Integers go through the helper as well, so null and 0 for a counter are
		// treated as different.
		return equals(id, other.id) && equals(img, other.img)
				&& equals(title, other.title) && equals(price, other.price)
				&& equals(total, other.total) && equals(seconds, other.seconds)
				&& equals(state, other.state)
				&& equals(applyTime, other.applyTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Each field multiplies the running value by 37 before adding its own hash; int overflow
		// wraps around as Java defines it, so the result stays deterministic.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (seconds != null ? seconds.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37
					+ (applyTime != null ? applyTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MTryCenter> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String img;

		public String title;

		public String price;

		public Integer total;

		public Integer seconds;

		public Integer state;

		public String applyTime;

		public Builder() {
		}

		/**
		 * Copies the eight field references one by one; strings and Integers are immutable, so
		 * builder and message can share them.
		 */
		public Builder(MTryCenter message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.price = message.price;
			this.total = message.total;
			this.seconds = message.seconds;
			this.state = message.state;
			this.applyTime = message.applyTime;
		}

		@Override
		public MTryCenter build() {
			return new MTryCenter(this);
		}
	}

}
