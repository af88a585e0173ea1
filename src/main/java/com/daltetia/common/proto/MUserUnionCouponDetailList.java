/*
 * Wraps a repeated list of MUserUnionCouponDetail messages, tag 1, together with two string
 * fields, num and unNum, tags 2 and 3. Builder values pass through build() into the three-argument
 * constructor, and equals and the cached hashCode cover the list and both strings.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserUnionCouponDetailList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserUnionCouponDetail.class)
	public List<MUserUnionCouponDetail> list;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String num;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String unNum;

	public MUserUnionCouponDetailList() {
		// Only the list is given an empty ArrayList; num and unNum stay null after this
		// constructor.
		this.list = new ArrayList<MUserUnionCouponDetail>();
	}

	private MUserUnionCouponDetailList(Builder builder) {
		this(builder.list, builder.num, builder.unNum);
		setBuilder(builder);
	}

	public MUserUnionCouponDetailList(List<MUserUnionCouponDetail> list, String num, String unNum) {
		this.list = immutableCopyOf(list);
		this.num = num;
		this.unNum = unNum;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserUnionCouponDetailList))
			return false;
		MUserUnionCouponDetailList o = (MUserUnionCouponDetailList) obj;
		return equals(list, o.list) && equals(num, o.num) && equals(unNum, o.unNum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash starts at 1 when the list is null; for example, a null list with num "a"
			// and unNum null gives 1*37+97 = 134, then 134*37 = 4958.
			result = (list != null ? list.hashCode() : 1);
			result = result * 37 + (num != null ? num.hashCode() : 0);
			result = result * 37 + (unNum != null ? unNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserUnionCouponDetailList> {

		private static final long serialVersionUID = 1L;
		public List<MUserUnionCouponDetail> list;
		public String num;
		public String unNum;

		public Builder() {
		}

		public Builder(MUserUnionCouponDetailList message) {
			super(message);
			if (message == null)
				return;
			// The list is taken through copyOf, while the two strings are assigned directly.
			this.list = copyOf(message.list);
			this.num = message.num;
			this.unNum = message.unNum;
		}

		@Override
		public MUserUnionCouponDetailList build() {
			return new MUserUnionCouponDetailList(this);
		}
	}
}
