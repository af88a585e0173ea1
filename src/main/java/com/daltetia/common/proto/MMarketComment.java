/*
 * Holds one market comment as a Wire protobuf message: six string fields under tags 1 to 6 and an
 * int32 isToday under tag 14. Values arrive through the all-fields constructor or through Builder,
 * whose build feeds the private constructor and then calls setBuilder. equals and hashCode cover
 * all seven fields in declaration order, with the hash cached in the base class.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMarketComment extends Message {

	/**
	 * Default for isToday; nothing here assigns it, so an unset isToday is null.
	 */
	public static final Integer DEFAULT_ISTODAY = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String marketInfoId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String userLog;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String comment;

	/**
	 * The field name careat_time is part of the generated API, so callers use it exactly as
	 * spelled.
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String careat_time;

	/**
	 * Encoded under tag 14, not 7; tags 7 to 13 are unused here, and the wire format matches
	 * fields by tag, so changing it would move encoded values into a different field.
	 */
	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer isToday;

	public MMarketComment() {
	}

	private MMarketComment(MMarketComment.Builder builder) {
		this(builder.id, builder.marketInfoId, builder.nickName,
				builder.userLog, builder.comment,
				builder.careat_time, builder.isToday);
		// Comes after the field assignments, so the builder's base state is attached to a fully
		// filled message.
		setBuilder(builder);
	}

	public MMarketComment(String id, String marketInfoId,
			String nickName, String userLog, String comment,
			String careat_time, Integer isToday) {
		this.id = id;
		this.marketInfoId = marketInfoId;
		this.nickName = nickName;
		this.userLog = userLog;
		this.comment = comment;
		this.careat_time = careat_time;
		this.isToday = isToday;
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MMarketComment))
			return false;
		MMarketComment that = (MMarketComment) other;
		// Null-aware equals per field; two comments match only if all seven fields agree.
		return (equals(this.id, that.id))
				&& (equals(this.marketInfoId, that.marketInfoId))
				&& (equals(this.nickName, that.nickName))
				&& (equals(this.userLog, that.userLog))
				&& (equals(this.comment, that.comment))
				&& (equals(this.careat_time, that.careat_time))
				&& (equals(this.isToday, that.isToday));
	}

	public int hashCode() {
		// 0 marks an uncomputed hash; with only isToday set to 1, every earlier step is 0, and the
		// result is 1.
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37 + (this.marketInfoId != null ? this.marketInfoId.hashCode() : 0);
			result = result * 37 + (this.nickName != null ? this.nickName.hashCode() : 0);
			result = result * 37 + (this.userLog != null ? this.userLog.hashCode() : 0);
			result = result * 37 + (this.comment != null ? this.comment.hashCode() : 0);
			result = result * 37 + (this.careat_time != null ? this.careat_time.hashCode() : 0);
			result = result * 37 + (this.isToday != null ? this.isToday.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMarketComment> {
		private static final long serialVersionUID = 1L;
		public String careat_time;
		public String comment;
		public String id;
		public Integer isToday;
		public String marketInfoId;
		public String nickName;
		public String userLog;

		public Builder() {
		}

		/**
		 * A null message leaves every builder field null; otherwise each field is copied directly.
		 */
		public Builder(MMarketComment message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.marketInfoId = message.marketInfoId;
			this.nickName = message.nickName;
			this.userLog = message.userLog;
			this.comment = message.comment;
			this.careat_time = message.careat_time;
			this.isToday = message.isToday;
		}

		public MMarketComment build() {
			// Applies no defaults, so isToday stays null unless it was set on the builder.
			return new MMarketComment(this);
		}
	}
}
