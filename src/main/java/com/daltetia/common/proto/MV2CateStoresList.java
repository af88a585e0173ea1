/*
 * Wraps a repeated list of MV2CateStores, so that several categories and their merchants travel as
 * one message. It is built by the list constructor or by Builder.build(), keeps an immutable copy
 * of the list, and derives equals and hashCode from that single field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MV2CateStoresList extends Message {

	/**
	 * Made the same way as the field initializer and the constructor's copy.
	 */
	public static final List<MV2CateStores> DEFAULT_CATE = immutableCopyOf(null);
	//分类以及下面的供应商
	@ProtoField(label = Label.REPEATED, messageType = MV2CateStores.class, tag = 1)
	public List<MV2CateStores> cate = immutableCopyOf(null);

	public MV2CateStoresList() {
	}

	public MV2CateStoresList(List<MV2CateStores> cate) {
		super();
		this.cate = immutableCopyOf(cate);
	}

	public static final class Builder extends Message.Builder<MV2CateStoresList> {

		private static final long serialVersionUID = 1L;

		public List<MV2CateStores> cate;

		public Builder() {
		}

		public Builder(MV2CateStoresList message) {
			super(message);
			if (message == null)
				return;
			// The builder holds its own copy of the list, separate from the source message.
			this.cate = copyOf(message.cate);
		}

		@Override
		public MV2CateStoresList build() {
			return new MV2CateStoresList(this);
		}
	}

	private MV2CateStoresList(Builder builder) {
		this(builder.cate);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2CateStoresList))
			return false;
		MV2CateStoresList o = (MV2CateStoresList) obj;
		return equals(this.cate, o.cate);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null cate hashes to 1, the same as an empty list, so the result is never 0 in that
			// case and gets cached. A result of 0 is not cached.
			result = cate != null ? this.cate.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
