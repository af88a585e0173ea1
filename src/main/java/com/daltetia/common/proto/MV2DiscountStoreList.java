/*
 * Wraps a repeated list of MV2DiscountStore merchants so that a whole listing goes out as one
 * message. It is built from a list or through Builder.build(), stores an immutable copy, and bases
 * equals and hashCode on that list alone.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

//返回商家数据集合
public final class MV2DiscountStoreList extends Message {

	/**
	 * Made by the same call as the field initializer, so a default instance and this constant
	 * agree.
	 */
	public static final List<MV2DiscountStore> DEFAULT_STORES = immutableCopyOf(null);
	//商家列表
	@ProtoField(label = Label.REPEATED, messageType = MV2DiscountStore.class, tag = 1)
	public List<MV2DiscountStore> stores = immutableCopyOf(null);

	public MV2DiscountStoreList() {
	}

	public MV2DiscountStoreList(List<MV2DiscountStore> stores) {
		super();
		// Copying keeps the message independent of the caller's list. A null argument is handled
		// the same way as the default.
		this.stores = immutableCopyOf(stores);
	}

	public static final class Builder extends Message.Builder<MV2DiscountStoreList> {

		private static final long serialVersionUID = 1L;

		public List<MV2DiscountStore> stores;

		public Builder() {
		}

		public Builder(MV2DiscountStoreList message) {
			super(message);
			if (message == null)
				return;
			// The builder works on its own copy of the list, apart from the source message.
			this.stores = copyOf(message.stores);
		}

		@Override
		public MV2DiscountStoreList build() {
			return new MV2DiscountStoreList(this);
		}
	}

	private MV2DiscountStoreList(Builder builder) {
		this(builder.stores);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2DiscountStoreList))
			return false;
		MV2DiscountStoreList o = (MV2DiscountStoreList) obj;
		return equals(this.stores, o.stores);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null and empty lists both hash to 1 and are cached. Any other list is cached unless
			// its hash is 0.
			result = stores != null ? this.stores.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
