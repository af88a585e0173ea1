/*
 * Wraps a repeated list of MMapStore messages under tag 1 in the field store. The constructors
 * pass the list through immutableCopyOf, so store is unmodifiable and becomes empty when given
 * null. Builder copies a message's list with copyOf, and build returns it through the public
 * constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMapStoreList extends Message {

	/**
	 * Empty immutable list serving as the default for store.
	 */
	public static final List<MMapStore> DEFAULT_STORE = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MMapStore.class)
	public List<MMapStore> store;

	public MMapStoreList() {
		this.store = immutableCopyOf(null);
	}

	private MMapStoreList(MMapStoreList.Builder builder) {
		this(builder.store);
		setBuilder(builder);
	}

	public MMapStoreList(List<MMapStore> list) {
		this.store = immutableCopyOf(list);
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MMapStoreList))
			return false;
		return equals(this.store, ((MMapStoreList) other).store);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result != 0)
			return result;
		// Uses 1 for a null list, matching an empty list's hash, so the cached value is non-zero.
		result = this.store != null ? this.store.hashCode() : 1;
		this.hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<MMapStoreList> {
		private static final long serialVersionUID = 1L;
		public List<MMapStore> store;

		public Builder() {
		}

		/**
		 * With a null message store stays null until build replaces it with an empty list.
		 */
		public Builder(MMapStoreList message) {
			super(message);
			if (message == null)
				return;
			this.store = MMapStoreList.copyOf(message.store);
		}

		public MMapStoreList build() {
			return new MMapStoreList(this);
		}
	}
}
