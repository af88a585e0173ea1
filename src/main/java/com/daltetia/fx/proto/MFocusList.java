/*
 * Wraps a repeated list of MFocus messages under tag 1 for the Wire runtime. Both the list
 * constructor and Builder.build pass the list through immutableCopyOf before storing it.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MFocusList extends Message {

	/**
	 * Built by the same immutableCopyOf(null) expression as the field initializer below.
	 */
	public static final List<MFocus> DEFAULT_FOCUS = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MFocus.class)
	public List<MFocus> focus = immutableCopyOf(null);

	public MFocusList() {
	}

	private MFocusList(Builder builder) {
		this(builder.focus);
		setBuilder(builder);
	}

	public MFocusList(List<MFocus> focus) {
		this.focus = immutableCopyOf(focus);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MFocusList))
			return false;
		MFocusList o = (MFocusList) obj;
		return equals(focus, o.focus);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1, not 0. The first result is stored in the inherited hashCode
		// field and returned unchanged on later calls.
		return result != 0 ? result : (hashCode = focus != null ? focus
				.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MFocusList> {

		private static final long serialVersionUID = 1L;

		public List<MFocus> focus;

		public Builder() {
		}

		public Builder(MFocusList message) {
			super(message);
			if (message == null)
				return;
			// The list goes through copyOf; when the message is null, the builder's list stays
			// null.
			this.focus = copyOf(message.focus);
		}

		@Override
		public MFocusList build() {
			return new MFocusList(this);
		}
	}

}
