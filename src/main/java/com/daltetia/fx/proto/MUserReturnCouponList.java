/*
 * Wraps a repeated list of coupon records together with three string counters as one Wire message.
 * The list-taking constructor stores the list through immutableCopyOf, the Builder's copying
 * constructor passes it through copyOf, and the no-argument constructor starts with an empty
 * ArrayList. equals and a cached hashCode cover the list and all three counters.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserReturnCouponList extends Message {

	/**
	 * REPEATED with messageType makes each element an embedded MUserReturnCoupon message under tag
	 * 1.
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserReturnCoupon.class)
	public List<MUserReturnCoupon> list;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String getNum;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String AuditNum;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String completionNum;

	public MUserReturnCouponList() {
		this.list = new ArrayList<MUserReturnCoupon>();
	}

	private MUserReturnCouponList(Builder builder) {
		this(builder.list, builder.getNum, builder.AuditNum, builder.completionNum);
		setBuilder(builder);
	}

	public MUserReturnCouponList(List<MUserReturnCoupon> list, String getNum, String AuditNum, String completionNum) {
		this.list = immutableCopyOf(list);
		this.getNum = getNum;
		this.AuditNum = AuditNum;
		this.completionNum = completionNum;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserReturnCouponList))
			return false;
		MUserReturnCouponList o = (MUserReturnCouponList) obj;
		return equals(list, o.list) && equals(getNum, o.getNum) && equals(AuditNum, o.AuditNum) &&
				equals(completionNum, o.completionNum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, the same as an empty list under the List hashCode
			// contract. So with every field null the steps give 1, then 37, then 1369, and finally
			// 50653.
			result = (list != null ? list.hashCode() : 1);
			result = result * 37 + (getNum != null ? getNum.hashCode() : 0);
			result = result * 37 + (AuditNum != null ? AuditNum.hashCode() : 0);
			result = result * 37 + (completionNum != null ? completionNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserReturnCouponList> {

		private static final long serialVersionUID = 1L;
		public List<MUserReturnCoupon> list;
		public String getNum;
		public String AuditNum;
		public String completionNum;

		public Builder() {
		}

		public Builder(MUserReturnCouponList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
			this.getNum = message.getNum;
			this.AuditNum = message.AuditNum;
			this.completionNum = message.completionNum;
		}

		@Override
		public MUserReturnCouponList build() {
			return new MUserReturnCouponList(this);
		}
	}
}
