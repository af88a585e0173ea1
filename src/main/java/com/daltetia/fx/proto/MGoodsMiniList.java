/*
 * Wraps a repeated list of MGoodsMini under tag 1 as a Wire message, with a Builder whose build
 * passes its list through the same immutableCopyOf constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodsMiniList extends Message {

	public static final List<MGoodsMini> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * 商品列表
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MGoodsMini.class)
	public List<MGoodsMini> list = immutableCopyOf(null);

	public MGoodsMiniList() {

	}

	private MGoodsMiniList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MGoodsMiniList(List<MGoodsMini> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGoodsMiniList))
			return false;
		MGoodsMiniList o = (MGoodsMiniList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1 rather than 0, so the result != 0 cache test still succeeds. A
		// non-null list whose own hash is 0 is recomputed on every call.
		return result != 0 ? result : (hashCode = list != null ? list
				.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MGoodsMiniList> {

		private static final long serialVersionUID = 1L;

		public List<MGoodsMini> list;

		public Builder() {
		}

		public Builder(MGoodsMiniList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MGoodsMiniList build() {
			return new MGoodsMiniList(this);
		}
	}

}
