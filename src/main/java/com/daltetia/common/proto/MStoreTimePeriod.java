/*
 * Wire protobuf message for one time range, made of an id and begin and end times, all strings
 * (tags 1 to 3). The times are plain text and are not parsed or checked against each other here,
 * so an end time earlier than the begin time is accepted. An instance comes from the
 * three-argument constructor or from a Builder whose build() uses that constructor and then calls
 * setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreTimePeriod extends Message {

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 开始时间
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String beginTime;

	/**
	 * 结束时间
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String endTime;

	public MStoreTimePeriod() {
	}

	public MStoreTimePeriod(String id, String beginTime, String endTime) {
		this.id = id;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	private MStoreTimePeriod(Builder builder) {
		this(builder.id, builder.beginTime, builder.endTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreTimePeriod))
			return false;
		MStoreTimePeriod other = (MStoreTimePeriod) o;
		return equals(id, other.id) && equals(beginTime, other.beginTime)
				&& equals(endTime, other.endTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With id, beginTime and endTime all null, the result is 0, which is the
			// not-yet-cached marker, so the hash is recomputed on every call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreTimePeriod> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String beginTime;

		public String endTime;

		public Builder() {
		}

		public Builder(MStoreTimePeriod message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
		}

		@Override
		public MStoreTimePeriod build() {
			return new MStoreTimePeriod(this);
		}
	}

}
