/*
 * Holds a user's balance and card as two string fields of a Wire message, tags 1 and 2; it is
 * built through its Builder and compared and hashed over both fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserMoney extends Message {

	/**
	 * The balance is a string, so any arithmetic needs it parsed first.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String balance;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String card;

	public MUserMoney() {
	}

	private MUserMoney(Builder builder) {
		this(builder.balance, builder.card);
		setBuilder(builder);
	}

	public MUserMoney(String balance, String card) {
		this.balance = balance;
		this.card = card;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserMoney))
			return false;
		MUserMoney o = (MUserMoney) obj;
		return equals(balance, o.balance) && equals(card, o.card);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: balance "a" and card null give 97, then 97*37+0 = 3589, which is then
			// cached.
			result = (balance != null ? balance.hashCode() : 0);
			result = result * 37 + (card != null ? card.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserMoney> {

		private static final long serialVersionUID = 1L;
		public String balance;
		public String card;

		public Builder() {
		}

		public Builder(MUserMoney message) {
			super(message);
			// A null message leaves both fields null.
			if (message == null)
				return;
			this.balance = message.balance;
			this.card = message.card;
		}

		@Override
		public MUserMoney build() {
			return new MUserMoney(this);
		}
	}
}
