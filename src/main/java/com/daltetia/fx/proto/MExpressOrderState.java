/*
 * Wire protobuf message for a single state entry: id, expressOrderId, an integer orderState, a
 * description and operateDate, tagged 1 to 5. MExpressOrderStateList carries these as its repeated
 * element. Instances come from Builder.build() or the public constructors, and equals and hashCode
 * cover all five fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MExpressOrderState extends Message {

	/**
	 * Protobuf default for orderState; an unset value stays null here.
	 */
	public static final Integer DEFAULT_ORDERSTATE = 0;

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String expressOrderId;

	@ProtoField(tag = 3, type = INT32)
	public Integer orderState;

	@ProtoField(tag = 4, type = STRING)
	public String orderStateDesc;

	@ProtoField(tag = 5, type = STRING)
	public String operateDate;

	public MExpressOrderState() {}

	private MExpressOrderState(Builder builder) {
		this(builder.id, builder.expressOrderId, builder.orderState,
				builder.orderStateDesc, builder.operateDate);
		setBuilder(builder);
	}

	public MExpressOrderState(String id, String expressOrderId,
			Integer orderState, String orderStateDesc, String operateDate) {
		this.id = id;
		this.expressOrderId = expressOrderId;
		this.orderState = orderState;
		this.orderStateDesc = orderStateDesc;
		this.operateDate = operateDate;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MExpressOrderState)) return false;
		MExpressOrderState o = (MExpressOrderState) obj;
		// Field-by-field null-safe comparison; a null field and a set field never match.
		return equals(id, o.id)
				&& equals(expressOrderId, o.expressOrderId)
				&& equals(orderState, o.orderState)
				&& equals(orderStateDesc, o.orderStateDesc)
				&& equals(operateDate, o.operateDate);
	}

	@Override
	public int hashCode() {
		// Cached after the first nonzero result. For orderState 3 with every other field null, the
		// hash is (3*37+0)*37+0 = 4107.
		int result = hashCode;
        return result != 0 ? result : (hashCode = ((((
                        (id != null ? id.hashCode() : 0) * 37 +
                        (expressOrderId != null ? expressOrderId.hashCode() : 0)) * 37 +
                        (orderState != null ? orderState.hashCode() : 0)) * 37 +
                        (orderStateDesc != null ? orderStateDesc.hashCode() : 0)) * 37 +
                        (operateDate != null ? operateDate.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MExpressOrderState> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String expressOrderId;
		public Integer orderState;
		public String orderStateDesc;
		public String operateDate;

		public Builder() {
			super();
		}

		/**
		 * Null input leaves all fields null; otherwise each of the five values is copied from the
		 * message after the base constructor runs.
		 */
		public Builder(MExpressOrderState message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.expressOrderId = message.expressOrderId;
			this.orderState = message.orderState;
			this.orderStateDesc = message.orderStateDesc;
			this.operateDate = message.operateDate;
		}

		@Override
		public MExpressOrderState build() {
			return new MExpressOrderState(this);
		}
	}

}
