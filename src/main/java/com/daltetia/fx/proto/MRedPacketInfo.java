/*
 * Wire protobuf message with three string fields, userRate, accuracy and day, built either
 * directly or through its Builder, with equals and a cached hashCode over all three.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRedPacketInfo extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String userRate;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String accuracy;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String day;

	public MRedPacketInfo() {
	}

	/**
	 * Goes through the field constructor, then setBuilder hands the builder to the Wire base
	 * class.
	 */
	private MRedPacketInfo(Builder builder) {
		this(builder.userRate, builder.accuracy, builder.day);
		setBuilder(builder);
	}

	public MRedPacketInfo(String userRate, String accuracy, String day) {
		this.userRate = userRate;
		this.accuracy = accuracy;
		this.day = day;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRedPacketInfo))
			return false;
		MRedPacketInfo o = (MRedPacketInfo) obj;
		// Null-tolerant comparison of the three fields in order, stopping at the first mismatch.
		return equals(userRate, o.userRate) && equals(accuracy, o.accuracy) && equals(day, o.day);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: userRate "a" with the rest null gives 97, then 97*37 = 3589, then 3589*37 =
			// 132793, which is cached; all-null gives 0, which is recomputed on every call.
			result = (userRate != null ? userRate.hashCode() : 0);
			result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
			result = result * 37 + (day != null ? day.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MRedPacketInfo> {

		private static final long serialVersionUID = 1L;
		public String userRate;
		public String accuracy;
		public String day;

		public Builder() {
		}

		public Builder(MRedPacketInfo message) {
			super(message);
			if (message == null)
				return;
			this.userRate = message.userRate;
			this.accuracy = message.accuracy;
			this.day = message.day;
		}

		@Override
		public MRedPacketInfo build() {
			return new MRedPacketInfo(this);
		}
	}
}
