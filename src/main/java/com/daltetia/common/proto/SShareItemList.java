/*
 * Wire protobuf message wrapping a repeated list of SShareItem messages at tag 1. Its Builder's
 * build() passes the list through the private constructor into the list constructor. equals and
 * the cached hashCode depend only on that list.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Label.REPEATED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SShareItemList extends Message {

	/**
	 * Equals the immutableCopyOf(null) value that the no-argument constructor stores in item.
	 */
	public static final List<SShareItem> DEFAULT_ITEM = immutableCopyOf(null);

	@ProtoField(label = REPEATED, messageType = SShareItem.class, tag = 1)
	public List<SShareItem> item;

	public SShareItemList() {
		this.item = immutableCopyOf(null);
	}

	private SShareItemList(Builder builder) {
		this(builder.item);
		setBuilder(builder);
	}

	public SShareItemList(List<SShareItem> item) {
		this.item = immutableCopyOf(item);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SShareItemList)) {
			return false;
		}
		return equals(item, ((SShareItemList) obj).item);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not computed; a null
		// list counts as 1.
		int result = hashCode;
		if (result == 0) {
			result = (item != null ? item.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareItemList> {

		private static final long serialVersionUID = 1L;

		public List<SShareItem> item;

		public Builder() {
			super();
		}

		public Builder(SShareItemList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.item = copyOf(message.item);
		}

		@Override
		public SShareItemList build() {
			return new SShareItemList(this);
		}
	}
}
