/*
 * Wire protobuf message holding time settings: an int32 flag (tag 1), an int32 limit in hours (tag
 * 2) and a repeated list of MStoreTimePeriod ranges (tag 3). The public constructor stores the
 * list through immutableCopyOf, and build() on the Builder calls that constructor. When two
 * messages are compared, each MStoreTimePeriod in the lists is compared with its own equals.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreTimeInfo extends Message {

	/**
	 * Fallbacks for flag and limitHour. The constructors keep whatever value is passed, so absent
	 * values stay null.
	 */
	public static final Integer DEFAULT_FLAG = 0;

	public static final Integer DEFAULT_LIMITHOUR = 0;

	public static final List<MStoreTimePeriod> DEFAULT_PERIOD = immutableCopyOf(null);

	/**
	 * 标志
	 */
	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer flag;

	/**
	 * 限时时间(小时)
	 */
	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer limitHour;

	/**
	 * 时间段
	 */
	@ProtoField(tag = 3, label = Label.REPEATED, messageType = MStoreTimePeriod.class)
	public List<MStoreTimePeriod> period = immutableCopyOf(null);

	public MStoreTimeInfo() {
	}

	public MStoreTimeInfo(Integer flag, Integer limitHour,
			List<MStoreTimePeriod> period) {
		this.flag = flag;
		this.limitHour = limitHour;
		this.period = immutableCopyOf(period);
	}

	private MStoreTimeInfo(Builder builder) {
		this(builder.flag, builder.limitHour, builder.period);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreTimeInfo))
			return false;
		MStoreTimeInfo other = (MStoreTimeInfo) o;
		return equals(flag, other.flag) && equals(limitHour, other.limitHour)
				&& equals(period, other.period);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = flag != null ? flag.hashCode() : 0;
			result = result * 37 + (limitHour != null ? limitHour.hashCode() : 0);
			// The period list adds 1 when null. With flag 1, limitHour null and period null, the
			// result is (1*37+0)*37+1 = 1370.
			result = result * 37 + (period != null ? period.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreTimeInfo> {

		private static final long serialVersionUID = 1L;

		public Integer flag;

		public Integer limitHour;

		public List<MStoreTimePeriod> period;

		public Builder() {
		}

		public Builder(MStoreTimeInfo message) {
			super(message);
			if (message == null)
				return;
			this.flag = message.flag;
			this.limitHour = message.limitHour;
			this.period = copyOf(message.period);
		}

		@Override
		public MStoreTimeInfo build() {
			return new MStoreTimeInfo(this);
		}
	}

}
