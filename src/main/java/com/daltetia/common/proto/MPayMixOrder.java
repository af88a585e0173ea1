/*
 * Groups the ids, price and offline strings, an integer platform and a nested MVipDiscount into
 * one Wire protocol-buffer message. It is built either from the five-argument constructor or
 * through a Builder, and compared field by field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MPayMixOrder extends Message {

	/**
	 * Only platform has a declared default. Unset values stay null in the fields, platform
	 * included.
	 */
	public static final Integer DEFAULT_PLATFORM = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String ids;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String offline;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer platform;

	/**
	 * This nested message field is typed by MVipDiscount. Both the constructor and the Builder
	 * pass it along by reference.
	 */
	@ProtoField(tag = 5)
	public MVipDiscount discount;

	public MPayMixOrder() {
	}

	private MPayMixOrder(MPayMixOrder.Builder builder) {
		this(builder.ids, builder.price, builder.offline, builder.platform,
				builder.discount);
		setBuilder(builder);
	}

	public MPayMixOrder(String ids, String price, String offline,
			Integer platform, MVipDiscount discount) {
		this.ids = ids;
		this.price = price;
		this.offline = offline;
		this.platform = platform;
		this.discount = discount;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MPayMixOrder))
			return false;
		MPayMixOrder o = (MPayMixOrder) obj;
		return equals(ids, o.ids) && equals(price, o.price)
				&& equals(offline, o.offline) && equals(platform, o.platform)
				&& equals(discount, o.discount);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked case with only platform = 2: the three null strings each give 0, platform
			// brings the total to 0*37 + 2 = 2, and a null discount then gives 2*37 + 0 = 74,
			// which is cached.
			result = ids != null ? ids.hashCode() : 0;
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (offline != null ? offline.hashCode() : 0);
			result = result * 37 + (platform != null ? platform.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MPayMixOrder> {

		private static final long serialVersionUID = 1L;
		public String ids;
		public String price;
		public String offline;
		public Integer platform;
		public MVipDiscount discount;

		public Builder() {
		}

		public Builder(MPayMixOrder message) {
			super(message);
			if (message == null)
				return;
			this.ids = message.ids;
			this.price = message.price;
			this.offline = message.offline;
			this.platform = message.platform;
			this.discount = message.discount;
		}

		@Override
		public MPayMixOrder build() {
			return new MPayMixOrder(this);
		}
	}
}
