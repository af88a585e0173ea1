/*
 * Wire protobuf message with three string fields and three int32 counters (total, nowCnt, state),
 * plus a Builder that feeds the private constructor. The counters are boxed Integers, so an unset
 * counter stays null and can be told apart from zero. equals and hashCode cover all six fields in
 * declaration order, with the hash cached in the inherited field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MTask extends Message {

	/**
	 * Zero defaults for the int32 fields; nothing in this class assigns them, so code that wants
	 * zero for an unset counter must apply these itself.
	 */
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_NOWCNT = 0;
	public static final Integer DEFAULT_STATE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String remark;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer total;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer nowCnt;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public Integer state;

	public MTask() {
	}

	private MTask(Builder builder) {
		this(builder.id, builder.title, builder.remark, builder.total,
				builder.nowCnt, builder.state);
		setBuilder(builder);
	}

	public MTask(String id, String title, String remark, Integer total,
			Integer nowCnt, Integer state) {
		this.id = id;
		this.title = title;
		this.remark = remark;
		this.total = total;
		this.nowCnt = nowCnt;
		this.state = state;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MTask)) {
			return false;
		}
		MTask other = (MTask) object;
		// Integer fields go through the same helper as the strings, so a null counter and a zero
		// counter do not compare equal.
		return equals(id, other.id) && equals(title, other.title)
				&& equals(remark, other.remark) && equals(total, other.total)
				&& equals(nowCnt, other.nowCnt) && equals(state, other.state);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with only total = 1 set, the steps give 0, 0, 0, then 0*37+1 = 1, then 37
			// after nowCnt, then 1369 after state; reordering the steps changes the resulting
			// values.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (nowCnt != null ? nowCnt.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MTask> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String remark;

		public Integer total;

		public Integer nowCnt;

		public Integer state;

		public Builder() {
		}

		public Builder(MTask message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.remark = message.remark;
			this.total = message.total;
			this.nowCnt = message.nowCnt;
			this.state = message.state;
		}

		@Override
		public MTask build() {
			return new MTask(this);
		}
	}

}
