/*
 * Holds one goods coupon as a Wire protobuf message: seven string fields (ids, name, image, QR
 * info, price, store name) plus an int32 code at tag 8. Instances come from the public
 * constructors or from the nested Builder, whose build() passes through a private constructor that
 * also attaches the builder. Equality compares every field, and the hash is computed once and
 * cached.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2RealGoodsCoupon extends Message {


	public static final Integer DEFAULT_CODE = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String qrInfo;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer code;

	public MV2RealGoodsCoupon() {
	}

	/**
	 * Only Builder.build() reaches this constructor. It copies the builder's eight fields through
	 * the public constructor and then calls setBuilder.
	 */
	private MV2RealGoodsCoupon(Builder builder) {
		this(builder.id, builder.storeId, builder.name, builder.img, builder.qrInfo, builder.price, builder.storeName, builder.code);
		setBuilder(builder);
	}

	public MV2RealGoodsCoupon(String id, String storeId, String name, String img, String qrInfo, String price, String storeName, Integer code) {
		this.id = id;
		this.storeId = storeId;
		this.name = name;
		this.img = img;
		this.qrInfo = qrInfo;
		this.price = price;
		this.storeName = storeName;
		this.code = code;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MV2RealGoodsCoupon)) return false;
		MV2RealGoodsCoupon o = (MV2RealGoodsCoupon) obj;
		// Checks the eight fields in declaration order and returns false at the first one that
		// differs. The code field is compared as an Integer object, not as an unboxed int.
		return equals(id, o.id) && equals(storeId, o.storeId) && equals(name, o.name) && equals(img, o.img) && equals(qrInfo, o.qrInfo) && equals(price, o.price) && equals(storeName, o.storeName) && equals(code, o.code);
	}

	public int hashCode() {
		// A cached nonzero hash is returned at once; a computed 0 is never kept, so it is
		// recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			// Each step is result * 37 + field hash, with null as 0. Example: code=5 and every
			// string null keeps the result at 0 through the strings, then 0 * 37 + 5 gives 5,
			// which is cached.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (qrInfo != null ? qrInfo.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			result = result * 37 + (code != null ? code.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2RealGoodsCoupon> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String storeId;
		public String name;
		public String img;
		public String qrInfo;
		public String price;
		public String storeName;
		public Integer code;

		public Builder() {
		}

		public Builder(MV2RealGoodsCoupon message) {
			// A null message leaves every builder field null, because the return comes right after
			// super(message).
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.storeId = message.storeId;
			this.name = message.name;
			this.img = message.img;
			this.qrInfo = message.qrInfo;
			this.price = message.price;
			this.storeName = message.storeName;
			this.code = message.code;
		}

		@Override
		public MV2RealGoodsCoupon build() {
			return new MV2RealGoodsCoupon(this);
		}
	}
}
