/*
 * Bundles a repeated list of MCashierShopOrder messages at tag 1 with a text field, totle, at tag
 * 2 into one Wire message created through its Builder. equals compares both fields, and hashCode
 * caches a 37-based fold of them.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCashierShopOrderList extends Message {

	/**
	 * Built the same way as the list field's starting value.
	 */
	public static final List<MCashierShopOrder> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCashierShopOrder.class)
	public List<MCashierShopOrder> list = immutableCopyOf(null);

	/**
	 * totle is free text. Nothing here computes it from list or keeps it in step with the list
	 * size.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String totle;

	public MCashierShopOrderList() {
	}

	/**
	 * setBuilder is called after both fields are assigned.
	 */
	private MCashierShopOrderList(Builder builder) {
		this(builder.list, builder.totle);
		setBuilder(builder);
	}

	public MCashierShopOrderList(List<MCashierShopOrder> list, String totle) {
		this.list = immutableCopyOf(list);
		this.totle = totle;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCashierShopOrderList)) {
			return false;
		}
		MCashierShopOrderList other = (MCashierShopOrderList) obj;
		return equals(list, other.list) && equals(totle, other.totle);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked case: an empty list with a null totle gives 1*37+0 = 37. A null list also
			// seeds 1.
			result = list != null ? list.hashCode() : 1;
			result = result * 37 + (totle != null ? totle.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCashierShopOrderList> {

		private static final long serialVersionUID = 1L;

		public List<MCashierShopOrder> list;
		public String totle;

		public Builder() {
		}

		/**
		 * Skips copying when the source is null. Otherwise the list goes through copyOf and totle
		 * is assigned directly.
		 */
		public Builder(MCashierShopOrderList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.list = copyOf(message.list);
			this.totle = message.totle;
		}

		@Override
		public MCashierShopOrderList build() {
			return new MCashierShopOrderList(this);
		}
	}

}
