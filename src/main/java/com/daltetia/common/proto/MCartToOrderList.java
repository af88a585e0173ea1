/*
 * Bundles several MCartToOrder store requests with a showName INT32 and an addressId string into
 * one Wire message, built through its Builder. equals compares the three fields in tag order.
 * hashCode caches a 37-based fold of them in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCartToOrderList extends Message {

	/**
	 * showName has a published default of 0, but both constructors leave an unset showName null.
	 */
	public static final List<MCartToOrder> DEFAULT_STORE = immutableCopyOf(null);
	public static final Integer DEFAULT_SHOWNAME = Integer.valueOf(0);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCartToOrder.class)
	public List<MCartToOrder> store = immutableCopyOf(null);

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer showName;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String addressId;

	public MCartToOrderList() {
	}

	/**
	 * Fields are assigned through the positional constructor before setBuilder is called.
	 */
	private MCartToOrderList(Builder builder) {
		this(builder.store, builder.showName, builder.addressId);
		setBuilder(builder);
	}

	public MCartToOrderList(List<MCartToOrder> store, Integer showName, String addressId) {
		this.store = immutableCopyOf(store);
		this.showName = showName;
		this.addressId = addressId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCartToOrderList)) {
			return false;
		}
		MCartToOrderList other = (MCartToOrderList) obj;
		return equals(store, other.store) && equals(showName, other.showName) && equals(addressId, other.addressId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked case: an empty store list, showName 0 and a null addressId give 1, then
			// 1*37+0 = 37, then 37*37+0 = 1369.
			result = store != null ? store.hashCode() : 1;
			result = result * 37 + (showName != null ? showName.hashCode() : 0);
			result = result * 37 + (addressId != null ? addressId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCartToOrderList> {

		private static final long serialVersionUID = 1L;

		public List<MCartToOrder> store;
		public Integer showName;
		public String addressId;

		public Builder() {
		}

		/**
		 * The early return after super(message) keeps a null source from being read. The store
		 * list passes through copyOf.
		 */
		public Builder(MCartToOrderList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.store = copyOf(message.store);
			this.showName = message.showName;
			this.addressId = message.addressId;
		}

		@Override
		public MCartToOrderList build() {
			return new MCartToOrderList(this);
		}
	}

}
