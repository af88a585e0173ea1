/*
 * Wire protobuf message holding the repeated tag-1 list of SSocialDateVisit entries. Both the list
 * constructor and the Builder path store the list via immutableCopyOf, and equality and hashing
 * depend on that list only.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SSocialDateVisitList extends Message {

	/**
	 * Default for visit, produced by the same call that initialises the field.
	 */
	public static final List<SSocialDateVisit> DEFAULT_VISIT = immutableCopyOf(null);
	/** 集合 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SSocialDateVisit.class)
	public List<SSocialDateVisit> visit = immutableCopyOf(null);

	public SSocialDateVisitList() {
	}

	private SSocialDateVisitList(Builder builder) {
		this(builder.visit);
		setBuilder(builder);
	}

	public SSocialDateVisitList(List<SSocialDateVisit> visit) {
		this.visit = immutableCopyOf(visit);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateVisitList))
			return false;
		return equals(visit, ((SSocialDateVisitList) obj).visit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Stored in the inherited hashCode field once computed. Null and empty lists both hash to
		// 1.
		return result != 0 ? result : (hashCode = (visit != null ? visit
				.hashCode() : 1));
	}

	public static final class Builder extends Message.Builder<SSocialDateVisitList> {
		private static final long serialVersionUID = 1L;
		public List<SSocialDateVisit> visit;

		public Builder() {
		}

		public Builder(SSocialDateVisitList message) {
			super(message);
			if (message == null)
				return;
			// build() later wraps this list in immutableCopyOf again through the public
			// constructor.
			this.visit = copyOf(message.visit);
		}

		@Override
		public SSocialDateVisitList build() {
			return new SSocialDateVisitList(this);
		}
	}
}
