/*
 * Holds one day's order figures as four STRING fields — date, total, payNum and expressNum — in a
 * Wire message built through its Builder. equals compares all four in tag order. hashCode caches a
 * 37-based fold of them in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MClientDayOrder extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String date;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String total;

	/**
	 * payNum and expressNum are STRING fields, so any numeric meaning is left to callers; nothing
	 * here checks the text.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String payNum;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String expressNum;

	public MClientDayOrder() {
	}

	private MClientDayOrder(Builder builder) {
		this(builder.date, builder.total, builder.payNum, builder.expressNum);
		setBuilder(builder);
	}

	/**
	 * All four parameters are Strings in tag order, so passing them out of order compiles but
	 * fills the wrong fields.
	 */
	public MClientDayOrder(String date, String total, String payNum, String expressNum) {
		this.date = date;
		this.total = total;
		this.payNum = payNum;
		this.expressNum = expressNum;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MClientDayOrder)) {
			return false;
		}
		MClientDayOrder other = (MClientDayOrder) obj;
		return equals(date, other.date) && equals(total, other.total) && equals(payNum, other.payNum) && equals(expressNum, other.expressNum);
	}

	/**
	 * Recomputes only while the cached field is 0. A message whose four fields are all null folds
	 * to 0 and is therefore rehashed every time.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each null field adds 0 before the next multiplication by 37. For example, a date
			// hashing to h with all other fields null gives h*37*37*37, which wraps silently on
			// overflow.
			result = date != null ? date.hashCode() : 0;
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (payNum != null ? payNum.hashCode() : 0);
			result = result * 37 + (expressNum != null ? expressNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MClientDayOrder> {

		private static final long serialVersionUID = 1L;

		public String date;
		public String total;
		public String payNum;
		public String expressNum;

		public Builder() {
		}

		/**
		 * Returns early for a null source. Otherwise the four strings are assigned directly.
		 */
		public Builder(MClientDayOrder message) {
			super(message);
			if (message == null) {
				return;
			}
			this.date = message.date;
			this.total = message.total;
			this.payNum = message.payNum;
			this.expressNum = message.expressNum;
		}

		@Override
		public MClientDayOrder build() {
			return new MClientDayOrder(this);
		}
	}

}
