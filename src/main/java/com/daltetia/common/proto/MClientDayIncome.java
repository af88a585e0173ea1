/*
 * Pairs a date string with a money string as a two-field Wire message; MClientIncomeReport holds
 * these as its repeated day entries. It has the same Builder, equals and cached-hashCode pattern
 * as the other messages.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MClientDayIncome extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String date;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String money;

	public MClientDayIncome() {
	}

	private MClientDayIncome(Builder builder) {
		this(builder.date, builder.money);
		setBuilder(builder);
	}

	/**
	 * Both values are stored as given, with no parsing of the date or the amount.
	 */
	public MClientDayIncome(String date, String money) {
		this.date = date;
		this.money = money;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MClientDayIncome)) {
			return false;
		}
		MClientDayIncome other = (MClientDayIncome) obj;
		return equals(date, other.date) && equals(money, other.money);
	}

	/**
	 * Folds date first, then money, multiplying by 37 and caching a nonzero result.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked case: when both fields are null the result is 0*37+0 = 0. That equals the
			// "not computed" marker, so such a message is rehashed on every call.
			result = date != null ? date.hashCode() : 0;
			result = result * 37 + (money != null ? money.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MClientDayIncome> {

		private static final long serialVersionUID = 1L;

		public String date;
		public String money;

		public Builder() {
		}

		/**
		 * A null source leaves both fields null. Otherwise both fields are assigned directly.
		 */
		public Builder(MClientDayIncome message) {
			super(message);
			if (message == null) {
				return;
			}
			this.date = message.date;
			this.money = message.money;
		}

		@Override
		public MClientDayIncome build() {
			return new MClientDayIncome(this);
		}
	}

}
