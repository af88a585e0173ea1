/*
 * Wraps a repeated list of MVipMenu entries, tag 1, as a Wire protobuf message. Both the
 * constructor and the field initializer pass the list through immutableCopyOf. The nested Builder
 * takes the list through copyOf and build() routes it back through that constructor. Equality and
 * hashing delegate to the list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MVipMenuList extends Message {

	public static final List<MVipMenu> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MVipMenu.class)
	public List<MVipMenu> list = immutableCopyOf(null);

	public MVipMenuList() {
	}

	private MVipMenuList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MVipMenuList(List<MVipMenu> list) {
		// Routes every input, including a null list, through immutableCopyOf, the same helper used
		// for the default and the field initializer.
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MVipMenuList)) return false;
		MVipMenuList o = (MVipMenuList) obj;
		return equals(list, o.list);
	}

	public int hashCode() {
		int result = hashCode;
		// A null list maps to 1, which is also what the List contract gives an empty list, so both
		// cases store a nonzero cache. A non-null list caches its own List hash unless that hash
		// is 0.
		return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MVipMenuList> {

		private static final long serialVersionUID = 1L;
		public List<MVipMenu> list;

		public Builder() {
		}

		public Builder(MVipMenuList message) {
			super(message);
			if (message == null) return;
			// Unlike the scalar messages, which assign fields directly, this one goes through
			// copyOf rather than assigning the message's list reference.
			this.list = copyOf(message.list);
		}

		@Override
		public MVipMenuList build() {
			return new MVipMenuList(this);
		}
	}
}
