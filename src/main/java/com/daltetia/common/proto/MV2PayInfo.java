/*
 * Wire protobuf message with seven optional scalar fields: six strings under tags 1 to 6 and the
 * int32 userlevel under tag 7. The nested Builder's build() goes through a private constructor
 * into the all-fields constructor. Equality and the cached hash cover all seven fields in tag
 * order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2PayInfo extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String discountMoney;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String redpack;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer userlevel;

	/**
	 * There is no repeated field to initialise, so every field starts null.
	 */
	public MV2PayInfo() {
	}

	private MV2PayInfo(Builder builder) {
		// The parameter order follows tag order, and the six leading parameters are Strings, so a
		// misordered argument still compiles.
		this(builder.id, builder.storeId, builder.storeName, builder.price, builder.discountMoney, builder.redpack, builder.userlevel);
		setBuilder(builder);
	}

	public MV2PayInfo(String id, String storeId, String storeName, String price, String discountMoney, String redpack, Integer userlevel) {
		this.id = id;
		this.storeId = storeId;
		this.storeName = storeName;
		this.price = price;
		this.discountMoney = discountMoney;
		this.redpack = redpack;
		this.userlevel = userlevel;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2PayInfo))
			return false;
		MV2PayInfo o = (MV2PayInfo) obj;
		return equals(id, o.id) && equals(storeId, o.storeId) && equals(storeName, o.storeName) &&
				equals(price, o.price) && equals(discountMoney, o.discountMoney) &&
				equals(redpack, o.redpack) && equals(userlevel, o.userlevel);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For example, with id "a" (String hash 97) and every other field null, 97 is
			// multiplied by 37 six times, once per later field, each adding 0. With only userlevel
			// set to 5, every earlier step is 0 and the result is 5.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (discountMoney != null ? discountMoney.hashCode() : 0);
			result = result * 37 + (redpack != null ? redpack.hashCode() : 0);
			result = result * 37 + (userlevel != null ? userlevel.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2PayInfo> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String storeId;
		public String storeName;
		public String price;
		public String discountMoney;
		public String redpack;
		public Integer userlevel;

		public Builder() {
		}

		/**
		 * super(message) is called before the null check, and a null message leaves all seven
		 * builder fields null.
		 */
		public Builder(MV2PayInfo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			this.price = message.price;
			this.discountMoney = message.discountMoney;
			this.redpack = message.redpack;
			this.userlevel = message.userlevel;
		}

		@Override
		public MV2PayInfo build() {
			return new MV2PayInfo(this);
		}
	}
}
