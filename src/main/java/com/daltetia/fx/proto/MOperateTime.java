/*
 * Wraps a repeated list of start/end time pairs as a Wire protobuf message under tag 2. The
 * constructors store the list as an immutable copy, whether it comes directly or through
 * Builder.build. The Builder holds its own mutable copy, so edits there leave the source message
 * untouched.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOperateTime extends Message {

	/**
	 * 列表
	 */
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = MOperateShortTime.class)
	public List<MOperateShortTime> time = immutableCopyOf(null);

	public static final List<MOperateShortTime> DEFAULT_TIME = immutableCopyOf(null);

	public MOperateTime() {

	}

	private MOperateTime(MOperateTime.Builder builder) {
		this(builder.time);
		setBuilder(builder);
	}

	public MOperateTime(List<MOperateShortTime> time) {
		this.time = immutableCopyOf(time);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOperateTime))
			return false;
		MOperateTime other = (MOperateTime) obj;
		return equals(time, other.time);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list seeds 1, and an empty list also hashes to 1 under List.hashCode, so both
			// give the same cached value.
			result = time != null ? time.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MOperateTime> {

		private static final long serialVersionUID = 1L;

		public List<MOperateShortTime> time;

		public Builder() {

		}

		public Builder(MOperateTime message) {
			super(message);
			if (message == null)
				return;
			this.time = copyOf(message.time);
		}

		@Override
		public MOperateTime build() {
			return new MOperateTime(this);
		}
	}

}
