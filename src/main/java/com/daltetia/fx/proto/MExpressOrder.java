/*
 * Wire protobuf message for one shipment record: eight text fields, an integer orderState, and at
 * tag 9 a nested MExpressOrderStateList carrying state entries. Builder.build() runs the private
 * constructor, which fills fields through the ten-argument constructor and then calls setBuilder.
 * equals and hashCode reach into the nested list through its own equals and hashCode, so two
 * orders match only when their state entries match in the same order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MExpressOrder extends Message {

	/**
	 * Protobuf default for orderState; the field stays null when unset.
	 */
	public static final Integer DEFAULT_ORDERSTATE = 0;

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String orderId;

	@ProtoField(tag = 3, type = STRING)
	public String sfOrderNo;

	@ProtoField(tag = 4, type = INT32)
	public Integer orderState;

	@ProtoField(tag = 5, type = STRING)
	public String receiveAddress;

	@ProtoField(tag = 6, type = STRING)
	public String deliveryEmpName;

	@ProtoField(tag = 7, type = STRING)
	public String deliveryPhone;

	@ProtoField(tag = 8, type = STRING)
	public String operateDate;

	/**
	 * No type is given, so the annotation's default marks this as a nested message whose class
	 * comes from the field's declared type.
	 */
	@ProtoField(tag = 9)
	public MExpressOrderStateList MExpressOrderStates;

	@ProtoField(tag = 10, type = STRING)
	public String goodsImg;

	public MExpressOrder() {}

	/**
	 * Reached only from build(); the nested state list is passed by reference, so builder and
	 * message share the same MExpressOrderStateList object.
	 */
	private MExpressOrder(Builder builder) {
		this(builder.id, builder.orderId, builder.sfOrderNo,
				builder.orderState, builder.receiveAddress,
				builder.deliveryEmpName, builder.deliveryPhone,
				builder.operateDate, builder.MExpressOrderStates,
				builder.goodsImg);
		setBuilder(builder);
	}

	public MExpressOrder(String id, String orderId, String sfOrderNo,
			Integer orderState, String receiveAddress,
			String deliveryEmpName, String deliveryPhone, String operateDate,
			MExpressOrderStateList MExpressOrderStates, String goodsImg) {
		this.id = id;
		this.orderId = orderId;
		this.sfOrderNo = sfOrderNo;
		this.orderState = orderState;
		this.receiveAddress = receiveAddress;
		this.deliveryEmpName = deliveryEmpName;
		this.deliveryPhone = deliveryPhone;
		this.operateDate = operateDate;
		this.MExpressOrderStates = MExpressOrderStates;
		this.goodsImg = goodsImg;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MExpressOrder)) return false;
		MExpressOrder o = (MExpressOrder) obj;
		return equals(id, o.id) && equals(orderId, o.orderId)
				&& equals(sfOrderNo, o.sfOrderNo)
				&& equals(orderState, o.orderState)
				&& equals(receiveAddress, o.receiveAddress)
				&& equals(deliveryEmpName, o.deliveryEmpName)
				&& equals(deliveryPhone, o.deliveryPhone)
				&& equals(operateDate, o.operateDate)
				&& equals(MExpressOrderStates, o.MExpressOrderStates)
				&& equals(goodsImg, o.goodsImg);
	}

	@Override
	public int hashCode() {
		// 0 means not yet computed, and the value is kept after the first call. The nested list
		// contributes its own hash: an empty state list adds 1 at the ninth position, so an order
		// with only that field set hashes to 1*37 = 37.
		int result = hashCode;
        return result != 0 ? result : (hashCode = (((((((((
                        (id != null ? id.hashCode() : 0) * 37 +
                        (orderId != null ? orderId.hashCode() : 0)) * 37 +
                        (sfOrderNo != null ? sfOrderNo.hashCode() : 0)) * 37 +
                        (orderState != null ? orderState.hashCode() : 0)) * 37 +
                        (receiveAddress != null ? receiveAddress.hashCode() : 0)) * 37 +
                        (deliveryEmpName != null ? deliveryEmpName.hashCode() : 0)) * 37 +
                        (deliveryPhone != null ? deliveryPhone.hashCode() : 0)) * 37 +
                        (operateDate != null ? operateDate.hashCode() : 0)) * 37 +
                        (MExpressOrderStates != null ? MExpressOrderStates.hashCode() : 0)) * 37 +
                        (goodsImg != null ? goodsImg.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MExpressOrder> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String orderId;
		public String sfOrderNo;
		public Integer orderState;
		public String receiveAddress;
		public String deliveryEmpName;
		public String deliveryPhone;
		public String operateDate;
		public MExpressOrderStateList MExpressOrderStates;
		public String goodsImg;

		public Builder() {
			super();
		}

		/**
		 * Copies fields one by one; MExpressOrderStates is shared with the source message, not
		 * deep-copied, so edits to that nested object show in both.
		 */
		public Builder(MExpressOrder message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.orderId = message.orderId;
			this.sfOrderNo = message.sfOrderNo;
			this.orderState = message.orderState;
			this.receiveAddress = message.receiveAddress;
			this.deliveryEmpName = message.deliveryEmpName;
			this.deliveryPhone = message.deliveryPhone;
			this.operateDate = message.operateDate;
			this.MExpressOrderStates = message.MExpressOrderStates;
			this.goodsImg = message.goodsImg;
		}

		@Override
		public MExpressOrder build() {
			return new MExpressOrder(this);
		}
	}

}
