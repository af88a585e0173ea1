/*
 * Wire protobuf message pairing a repeated SLabel list (tag 1) with a total held as a string (tag
 * 2). The builder path and the two-argument constructor route the list through immutableCopyOf.
 * The no-arg constructor starts with an empty ArrayList and a null total.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SLabelList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = SLabel.class)
	public List<SLabel> list;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String total;

	public SLabelList() {
		this.list = new ArrayList<SLabel>();
	}

	private SLabelList(Builder builder) {
		this(builder.list, builder.total);
		setBuilder(builder);
	}

	public SLabelList(List<SLabel> list, String total) {
		this.list = immutableCopyOf(list);
		this.total = total;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SLabelList))
			return false;
		SLabelList o = (SLabelList) obj;
		return equals(list, o.list) && equals(total, o.total);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Starts from the list, so a null list seeds 1; for example, a null list and a null
			// total give 1*37+0 = 37. A zero result is never cached and is recomputed on every
			// call.
			result = (list != null ? list.hashCode() : 1);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SLabelList> {

		private static final long serialVersionUID = 1L;
		public List<SLabel> list;
		public String total;

		public Builder() {
		}

		public Builder(SLabelList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
			this.total = message.total;
		}

		@Override
		public SLabelList build() {
			return new SLabelList(this);
		}
	}
}
