/*
 * Wire message with a single repeated field of MCreditGoods at tag 1. The Builder holds an
 * editable copyOf of an existing list, and build() passes it back through immutableCopyOf in the
 * public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCreditGoodsList extends Message {

	/**
	 * DEFAULT_LIST and the list field's starting value both come from the same
	 * immutableCopyOf(null) call.
	 */
	public static final List<MCreditGoods> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCreditGoods.class)
	public List<MCreditGoods> list = immutableCopyOf(null);

	public MCreditGoodsList() {
	}

	private MCreditGoodsList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MCreditGoodsList(List<MCreditGoods> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCreditGoodsList))
			return false;
		MCreditGoodsList o = (MCreditGoodsList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null or empty list gives 1. Otherwise the List contract builds the hash from each
			// element's MCreditGoods.hashCode, so element order affects it.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCreditGoodsList> {

		private static final long serialVersionUID = 1L;

		public List<MCreditGoods> list;

		public Builder() {
		}

		public Builder(MCreditGoodsList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MCreditGoodsList build() {
			return new MCreditGoodsList(this);
		}

	}

}
