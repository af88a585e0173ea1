/*
 * Carries one bank entry as a Wire protobuf message with four string fields, built through the
 * nested Builder, whose build() feeds the all-fields constructor and then calls setBuilder. equals
 * and hashCode cover all four fields in tag order, and the hash is cached in the inherited
 * hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionBank extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String bank;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String account;

	public MUnionBank() {
	}

	private MUnionBank(Builder builder) {
		this(builder.id, builder.name, builder.bank, builder.account);
		setBuilder(builder);
	}

	public MUnionBank(String id, String name, String bank, String account) {
		this.id = id;
		this.name = name;
		this.bank = bank;
		this.account = account;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionBank))
			return false;
		MUnionBank o = (MUnionBank) obj;
		return equals(id, o.id) && equals(name, o.name)
				&& equals(bank, o.bank) && equals(account, o.account);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: id "a" (hash 97) with the other three fields null gives 97, then
			// 3589, 132793 and finally 4913341, which is 97 * 37^3. If all four fields are null
			// the result stays 0, so it is never cached.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (bank != null ? bank.hashCode() : 0);
			result = result * 37 + (account != null ? account.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionBank> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public String bank;

		public String account;

		public Builder() {
		}

		/**
		 * A null message returns after super(message) and leaves all four fields null.
		 */
		public Builder(MUnionBank message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.bank = message.bank;
			this.account = message.account;
		}

		@Override
		public MUnionBank build() {
			return new MUnionBank(this);
		}
	}
}
