/*
 * Wire message pairing a repeated list of MInviteIncomeLog (tag 1) with a string amount (tag 2).
 * amount is a separate field set by the caller and is not computed from the list's total values.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MInviteIncomeLogList extends Message {
	
	public static final List<MInviteIncomeLog> DEFAULT_LIST = immutableCopyOf(null);
	
	/**
	 * 详情列表
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MInviteIncomeLog.class)
	public List<MInviteIncomeLog> list = immutableCopyOf(null);
	
	/**
	 * 累计收入
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String amount;
	
	public MInviteIncomeLogList() {
		
	}

	private MInviteIncomeLogList(Builder builder) {
		this(builder.list, builder.amount);
		setBuilder(builder);
	}

	public MInviteIncomeLogList(List<MInviteIncomeLog> list, String amount) {
		// immutableCopyOf is applied to the incoming list both here and on the Builder path, since
		// that path delegates to this constructor.
		this.list = immutableCopyOf(list);
		this.amount = amount;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MInviteIncomeLogList)) return false;
		MInviteIncomeLogList o = (MInviteIncomeLogList) obj;
		return equals(list, o.list)
				&& equals(amount, o.amount);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		return result != 0 ? result :
				(hashCode = ((list != null ? list.hashCode() : 1) * 37 + (amount != null ? amount.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MInviteIncomeLogList> {

		private static final long serialVersionUID = 1L;

		public List<MInviteIncomeLog> list;
		public String amount;

		public Builder() {
		}

		public Builder(MInviteIncomeLogList message) {
			super(message);
			if (message == null) return;
			// list goes through copyOf, while amount, a String, is assigned directly.
			this.list = copyOf(message.list);
			this.amount = message.amount;
		}

		@Override
		public MInviteIncomeLogList build() {
			return new MInviteIncomeLogList(this);
		}
	}

}
