/*
 * Wire protobuf message with four fields (id, name, info and an int32 isExist) and no nested
 * messages. It uses the same builder, equals and cached hashCode pattern as the goods messages
 * beside it.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MShopGoodsSeat extends Message {

	/**
	 * Zero default for isExist; the field itself starts as null.
	 */
	public static final Integer DEFAULT_ISEXIST = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer isExist;

	public MShopGoodsSeat() {
	}

	private MShopGoodsSeat(Builder builder) {
		this(builder.id, builder.name, builder.info, builder.isExist);
		setBuilder(builder);
	}

	public MShopGoodsSeat(String id, String name, String info, Integer isExist) {
		this.id = id;
		this.name = name;
		this.info = info;
		this.isExist = isExist;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MShopGoodsSeat))
			return false;
		MShopGoodsSeat o = (MShopGoodsSeat) obj;
		return equals(id, o.id) && equals(name, o.name)
				&& equals(info, o.info) && equals(isExist, o.isExist);
	}

	/**
	 * Example: id = "a" with the rest null gives 97, 3589, 132793, then 4913341. A result of
	 * exactly 0 is recomputed on each call, because 0 marks an empty cache.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (isExist != null ? isExist.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MShopGoodsSeat> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public String info;

		public Integer isExist;

		public Builder() {
		}

		/**
		 * super(message) runs before the null check; a null message leaves id, name, info and
		 * isExist null.
		 */
		public Builder(MShopGoodsSeat message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.info = message.info;
			this.isExist = message.isExist;
		}

		@Override
		public MShopGoodsSeat build() {
			return new MShopGoodsSeat(this);
		}
	}

}
