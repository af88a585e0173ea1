/*
 * Wraps a repeated list of MWeitao records under tag 1 as a Wire message. It can be made empty by
 * the no-argument constructor, from a list through immutableCopyOf, or through the Builder, whose
 * build() hands itself to the private constructor.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MWeitaoList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MWeitao.class)
	public List<MWeitao> mini;

	public MWeitaoList() {
		this.mini = new ArrayList<MWeitao>();
	}

	private MWeitaoList(Builder builder) {
		this(builder.mini);
		setBuilder(builder);
	}

	public MWeitaoList(List<MWeitao> mini) {
		this.mini = immutableCopyOf(mini);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MWeitaoList))
			return false;
		MWeitaoList o = (MWeitaoList) obj;
		return equals(mini, o.mini);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// null and an empty list both hash to 1, the empty case by the List hashCode contract,
			// so the two give the same cached value.
			result = (mini != null ? mini.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MWeitaoList> {

		private static final long serialVersionUID = 1L;
		public List<MWeitao> mini;

		public Builder() {
		}

		public Builder(MWeitaoList message) {
			super(message);
			if (message == null)
				return;
			this.mini = copyOf(message.mini);
		}

		@Override
		public MWeitaoList build() {
			return new MWeitaoList(this);
		}
	}
}
