/*
 * Carries a start time and an end time as two optional protobuf strings that Wire serializes by
 * the tag numbers on the fields. A message is made either with the two-argument constructor or by
 * filling a Builder and calling build, which passes the builder's values through the private
 * constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MOperateShortTime extends Message {

	/**
	 * 开始时间
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String beginTime;

	/**
	 * 结束时间
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String endTime;

	public MOperateShortTime() {

	}

	private MOperateShortTime(MOperateShortTime.Builder builder) {
		this(builder.beginTime, builder.endTime);
		setBuilder(builder);
	}

	public MOperateShortTime(String beginTime, String endTime) {
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOperateShortTime))
			return false;
		MOperateShortTime other = (MOperateShortTime) obj;
		return equals(beginTime, other.beginTime)
				&& equals(endTime, other.endTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero doubles as the empty-cache marker. For example, beginTime "a" (hash 97) and a null
		// endTime give 97 * 37 + 0 = 3589, which is stored for later calls.
		if (result == 0) {
			result = beginTime != null ? beginTime.hashCode() : 0;
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MOperateShortTime> {

		private static final long serialVersionUID = 1L;

		public String beginTime;

		public String endTime;

		public Builder() {

		}

		public Builder(MOperateShortTime message) {
			super(message);
			if (message == null)
				return;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
		}

		@Override
		public MOperateShortTime build() {
			return new MOperateShortTime(this);
		}
	}

}
