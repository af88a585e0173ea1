/*
 * Holds a card offer as a Wire protobuf message with four string fields (id, title, price, gift
 * money) and an int32 isopen flag at tag 5. The nested Builder gathers values and build() creates
 * the message through a private constructor that also calls setBuilder. equals compares all five
 * fields, and hashCode folds them into a cached value.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2VipCardInfo extends Message {

	public static final Integer DEFAULT_ISOPEN = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String giftmoney;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer isopen;

	public MV2VipCardInfo() {
	}

	private MV2VipCardInfo(Builder builder) {
		// Used only by build(). It sets the fields through the public constructor, then hands the
		// builder to setBuilder.
		this(builder.id, builder.title, builder.price, builder.giftmoney, builder.isopen);
		setBuilder(builder);
	}

	public MV2VipCardInfo(String id, String title, String price, String giftmoney, Integer isopen) {
		this.id = id;
		this.title = title;
		this.price = price;
		this.giftmoney = giftmoney;
		this.isopen = isopen;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MV2VipCardInfo)) return false;
		MV2VipCardInfo o = (MV2VipCardInfo) obj;
		return equals(id, o.id) && equals(title, o.title) && equals(price, o.price) && equals(giftmoney, o.giftmoney) && equals(isopen, o.isopen);
	}

	public int hashCode() {
		// Example: isopen=1 with the four strings null gives 0 * 37 + 0 three times and then 0 *
		// 37 + 1 = 1, which is cached. With all five fields null the result stays 0 and is
		// recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (giftmoney != null ? giftmoney.hashCode() : 0);
			result = result * 37 + (isopen != null ? isopen.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2VipCardInfo> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String title;
		public String price;
		public String giftmoney;
		public Integer isopen;

		public Builder() {
		}

		/**
		 * Passing null still runs super(message) but leaves all five fields null.
		 */
		public Builder(MV2VipCardInfo message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.title = message.title;
			this.price = message.price;
			this.giftmoney = message.giftmoney;
			this.isopen = message.isopen;
		}

		@Override
		public MV2VipCardInfo build() {
			return new MV2VipCardInfo(this);
		}
	}
}
