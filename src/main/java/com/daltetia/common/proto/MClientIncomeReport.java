/*
 * Groups three summary strings — total, max and avg — with a repeated list of MClientDayIncome
 * entries at tag 4 into one Wire message, built through its Builder. equals compares the four
 * fields in tag order. hashCode folds them with a multiplier of 37 and caches the result. Here the
 * list comes last, so its contribution enters at the end of the fold.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MClientIncomeReport extends Message {

	public static final List<MClientDayIncome> DEFAULT_DAY = immutableCopyOf(null);

	/**
	 * max and avg are text. This class does not derive them from the day entries, so keeping them
	 * consistent with the list is left to whoever fills the builder.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String total;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String max;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String avg;

	/**
	 * REPEATED tag 4. The initializer gives no-arg instances the immutableCopyOf(null) value
	 * instead of null.
	 */
	@ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = MClientDayIncome.class)
	public List<MClientDayIncome> day = immutableCopyOf(null);

	public MClientIncomeReport() {
	}

	private MClientIncomeReport(Builder builder) {
		this(builder.total, builder.max, builder.avg, builder.day);
		setBuilder(builder);
	}

	/**
	 * The three strings come first, as in tag order. day is wrapped with immutableCopyOf, while
	 * the strings are stored as given.
	 */
	public MClientIncomeReport(String total, String max, String avg, List<MClientDayIncome> day) {
		this.total = total;
		this.max = max;
		this.avg = avg;
		this.day = immutableCopyOf(day);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MClientIncomeReport)) {
			return false;
		}
		MClientIncomeReport other = (MClientIncomeReport) obj;
		return equals(total, other.total) && equals(max, other.max) && equals(avg, other.avg) && equals(day, other.day);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = total != null ? total.hashCode() : 0;
			result = result * 37 + (max != null ? max.hashCode() : 0);
			result = result * 37 + (avg != null ? avg.hashCode() : 0);
			// Because the list is folded last, a null day adds 1 and an empty one adds
			// List.hashCode() = 1. With all three strings null, the result is 0*37+1 = 1.
			result = result * 37 + (day != null ? day.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MClientIncomeReport> {

		private static final long serialVersionUID = 1L;

		public String total;
		public String max;
		public String avg;
		public List<MClientDayIncome> day;

		public Builder() {
		}

		/**
		 * A null source leaves every field null. Otherwise the strings are assigned directly and
		 * day goes through copyOf.
		 */
		public Builder(MClientIncomeReport message) {
			super(message);
			if (message == null) {
				return;
			}
			this.total = message.total;
			this.max = message.max;
			this.avg = message.avg;
			this.day = copyOf(message.day);
		}

		@Override
		public MClientIncomeReport build() {
			return new MClientIncomeReport(this);
		}
	}

}
