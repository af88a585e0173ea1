/*
 * Holds one credit log entry as a Wire message: a string title, an int32 credit and type, and a
 * string time, tags 1 to 4. The Builder collects the fields, and build() routes them through the
 * private constructor into the four-argument one before calling setBuilder. equals and the cached
 * hashCode cover all four fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCreditLog extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer credit;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String time;

	public MCreditLog() {
	}

	private MCreditLog(Builder builder) {
		this(builder.title, builder.credit, builder.type, builder.time);
		setBuilder(builder);
	}

	public MCreditLog(String title, Integer credit, Integer type, String time) {
		this.title = title;
		this.credit = credit;
		this.type = type;
		this.time = time;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCreditLog))
			return false;
		MCreditLog o = (MCreditLog) obj;
		// Fields are compared in tag order, and the chain stops at the first unequal one.
		return equals(title, o.title) && equals(credit, o.credit) && equals(type, o.type) &&
				equals(time, o.time);
	}

	@Override
	public int hashCode() {
		// Worked example: title null, credit 5, type 2 and time null give 0, then 5, then 5*37+2 =
		// 187, then 187*37 = 6919.
		int result = hashCode;
		if (result == 0) {
			result = (title != null ? title.hashCode() : 0);
			result = result * 37 + (credit != null ? credit.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCreditLog> {

		private static final long serialVersionUID = 1L;
		public String title;
		public Integer credit;
		public Integer type;
		public String time;

		public Builder() {
		}

		public Builder(MCreditLog message) {
			super(message);
			// A null source gives a builder with every field null.
			if (message == null)
				return;
			this.title = message.title;
			this.credit = message.credit;
			this.type = message.type;
			this.time = message.time;
		}

		@Override
		public MCreditLog build() {
			return new MCreditLog(this);
		}
	}
}
