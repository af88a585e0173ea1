/*
 * Records one log entry with an id, an item, a creation time and an amount, all sent by Wire as
 * protobuf strings, so the amount is kept as text rather than as a number. The Builder gathers the
 * four values, and build hands them to the private constructor in id, item, createTime, amount
 * order. equals and hashCode cover all four fields and treat null as a value.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRedBonusLog extends Message {

	//日志ID
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String item;

	//时间
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String createTime;

	//数量
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String amount;
	

	public MRedBonusLog() {

	}

	private MRedBonusLog(MRedBonusLog.Builder builder) {
		this(builder.id, builder.item, builder.createTime, builder.amount);
		setBuilder(builder);
	}

	public MRedBonusLog(String id, String item, String createTime,
			String amount) {
		this.id = id;
		this.item = item;
		this.createTime = createTime;
		this.amount = amount;
	}
	

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRedBonusLog))
			return false;
		MRedBonusLog other = (MRedBonusLog) obj;
		// Each field goes through the null-aware helper from Message, so two entries whose
		// corresponding fields are both null still compare equal.
		return equals(id, other.id) && equals(item, other.item) && equals(createTime, other.createTime) && equals(amount, other.amount);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With all four fields null the hash is 0, which the cache reads as not yet computed,
			// so such an entry recomputes its hash on every call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (item != null ? item.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (amount != null ? amount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MRedBonusLog> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String item;
		public String createTime;
		public String amount;

		public Builder() {

		}

		public Builder(MRedBonusLog message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.item = message.item;
			this.createTime = message.createTime;
			this.amount = message.amount;
		}

		@Override
		public MRedBonusLog build() {
			return new MRedBonusLog(this);
		}
	}

}
