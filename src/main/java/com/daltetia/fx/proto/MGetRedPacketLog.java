/*
 * Carries four string fields as one Wire protobuf message, tags 1 to 4 in declaration order. The
 * nested Builder collects the same four fields and builds through the private constructor, which
 * delegates to the public one. Equality compares all four fields, and the hash combines them in
 * the same order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MGetRedPacketLog extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String getName;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String sendName;

	/**
	 * total is encoded as a string, not a number, so any arithmetic on it needs the caller to
	 * parse it first.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String total;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String img;

	public MGetRedPacketLog() {
	}

	/**
	 * Argument order must match the public constructor; all four parameters are Strings, so a swap
	 * would compile without error.
	 */
	private MGetRedPacketLog(Builder builder) {
		this(builder.getName, builder.sendName, builder.total, builder.img);
		setBuilder(builder);
	}

	public MGetRedPacketLog(String getName, String sendName, String total,
			String img) {
		this.getName = getName;
		this.sendName = sendName;
		this.total = total;
		this.img = img;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGetRedPacketLog))
			return false;
		MGetRedPacketLog o = (MGetRedPacketLog) obj;
		return equals(getName, o.getName) && equals(sendName, o.sendName)
				&& equals(total, o.total) && equals(img, o.img);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example with only sendName "b" (hash 98): 0, 98, 3626, 134162.
			result = getName != null ? getName.hashCode() : 0;
			result = result * 37 + (sendName != null ? sendName.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MGetRedPacketLog> {

		private static final long serialVersionUID = 1L;

		public String getName;

		public String sendName;

		public String total;

		public String img;

		public Builder() {
		}

		public Builder(MGetRedPacketLog message) {
			// super(message) runs before the null check, so a null message still reaches the base
			// class and leaves every field null.
			super(message);
			if (message == null)
				return;
			this.getName = message.getName;
			this.sendName = message.sendName;
			this.total = message.total;
			this.img = message.img;
		}

		@Override
		public MGetRedPacketLog build() {
			return new MGetRedPacketLog(this);
		}
	}

}
