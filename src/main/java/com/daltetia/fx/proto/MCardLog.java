/*
 * Defines a Wire protobuf message of four string fields: id, item, createTime and amount (tags 1
 * to 4). A Builder assembles it, and build() routes through the private constructor and
 * setBuilder. All four fields, including createTime and amount, are carried as text, and nothing
 * here parses or checks them.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCardLog extends Message {

	/**
	 * Tag numbers 1 to 4 identify the fields on the wire. Renumbering them breaks reading of older
	 * encoded data.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String item;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String amount;

	public MCardLog() {

	}

	/**
	 * The fields are filled first by this(...). setBuilder then lets the Message base take over
	 * any further state the builder holds.
	 */
	private MCardLog(Builder builder) {
		this(builder.id, builder.item, builder.createTime, builder.amount);
		setBuilder(builder);
	}

	public MCardLog(String id, String item, String createTime, String amount) {
		this.id = id;
		this.item = item;
		this.createTime = createTime;
		this.amount = amount;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCardLog)) {
			return false;
		}
		MCardLog o = (MCardLog) obj;
		// The comparison stops at the first mismatch, and a null field equals only a null field.
		return equals(id, o.id) && equals(item, o.item) && equals(createTime, o.createTime) && equals(amount, o.amount);
	}

	@Override
	public int hashCode() {
		// A result of 0 means not yet cached. With all four fields null every step adds 0, so the
		// result stays 0 and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (item != null ? item.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (amount != null ? amount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCardLog> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String item;

		public String createTime;

		public String amount;

		public Builder() {
			super();
		}

		/**
		 * A null message returns right after super(message), so all fields stay null.
		 */
		public Builder(MCardLog message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.item = message.item;
			this.createTime = message.createTime;
			this.amount = message.amount;
		}

		/**
		 * Each call returns a new MCardLog holding the builder's current references.
		 */
		@Override
		public MCardLog build() {
			return new MCardLog(this);
		}
	}

}
