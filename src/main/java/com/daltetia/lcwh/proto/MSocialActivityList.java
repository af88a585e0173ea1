/*
 * Wire message holding a repeated list of MSocialActivity values under tag 1, with a nested
 * Builder. Builder.build goes through the private constructor, which takes the builder's list
 * through the list constructor and then calls setBuilder with it. Equality and hashing look only
 * at that list.
 */
package com.daltetia.lcwh.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSocialActivityList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MSocialActivity.class)
	public List<MSocialActivity> act;

	public MSocialActivityList() {
		// The no-argument form starts with an empty ArrayList rather than going through
		// immutableCopyOf.
		this.act = new ArrayList<MSocialActivity>();
	}

	private MSocialActivityList(Builder builder) {
		this(builder.act);
		setBuilder(builder);
	}

	public MSocialActivityList(List<MSocialActivity> act) {
		this.act = immutableCopyOf(act);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MSocialActivityList))
			return false;
		MSocialActivityList o = (MSocialActivityList) obj;
		return equals(act, o.act);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the value, with 0 meaning not yet computed; a null
		// list hashes to 1 so that case is cached too.
		int result = hashCode;
		if (result == 0) {
			result = (act != null ? act.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSocialActivityList> {

		private static final long serialVersionUID = 1L;
		public List<MSocialActivity> act;

		public Builder() {
		}

		public Builder(MSocialActivityList message) {
			super(message);
			if (message == null)
				return;
			this.act = copyOf(message.act);
		}

		@Override
		public MSocialActivityList build() {
			return new MSocialActivityList(this);
		}
	}
}
