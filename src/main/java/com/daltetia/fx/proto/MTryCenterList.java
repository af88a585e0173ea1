/*
 * Wire protobuf message holding one repeated field of MTryCenter messages under tag 1, exposed as
 * _try. The field defaults to an empty immutable list, and both the public constructor and build()
 * pass the incoming list through immutableCopyOf.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MTryCenterList extends Message {

	public static final List<MTryCenter> DEFAULT_TRY = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MTryCenter.class, tag = 1)
	public List<MTryCenter> _try = immutableCopyOf(null);

	public MTryCenterList() {
	}

	private MTryCenterList(Builder builder) {
		this(builder._try);
		setBuilder(builder);
	}

	/**
	 * A null argument yields an empty list, so code reading _try on a built message need not check
	 * for null unless the public field is reassigned.
	 */
	public MTryCenterList(List<MTryCenter> _try) {
		this._try = immutableCopyOf(_try);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MTryCenterList)) {
			return false;
		}
		MTryCenterList other = (MTryCenterList) object;
		return equals(_try, other._try);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Caches the list's hash, using 1 for null so that case is not mistaken for the zero that
		// means "not yet computed".
		return result != 0 ? result : (hashCode = _try != null ? _try.hashCode()
				: 1);
	}

	public static final class Builder extends Message.Builder<MTryCenterList> {

		private static final long serialVersionUID = 1L;

		public List<MTryCenter> _try;

		public Builder() {
		}

		public Builder(MTryCenterList message) {
			super(message);
			if (message == null)
				return;
			// The builder gets its list through copyOf instead of sharing the message's
			// unmodifiable one.
			this._try = copyOf(message._try);
		}

		@Override
		public MTryCenterList build() {
			return new MTryCenterList(this);
		}
	}

}
