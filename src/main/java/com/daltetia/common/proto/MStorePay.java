/*
 * Wire protobuf message tying a store id (tag 1) to a repeated list of int32 payment type codes
 * (tag 2) and a repeated list of MExpress messages (tag 3). The public constructor passes both
 * lists through immutableCopyOf, and the Builder's build() uses that constructor too. equals
 * compares the store id and both lists.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStorePay extends Message {

	public static final List<Integer> DEFAULT_PAYTYPE = immutableCopyOf(null);

	public static final List<MExpress> DEFAULT_EXPRESS = immutableCopyOf(null);

	/**
	 * 店铺id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String storeId;

	/**
	 * 支付类型
	 */
	@ProtoField(tag = 2, label = Label.REPEATED, type = Datatype.INT32)
	public List<Integer> payType = immutableCopyOf(null);

	/**
	 * 配送方式
	 */
	@ProtoField(tag = 3, label = Label.REPEATED, messageType = MExpress.class)
	public List<MExpress> express = immutableCopyOf(null);

	public MStorePay() {
	}

	public MStorePay(String storeId, List<Integer> payType,
			List<MExpress> express) {
		this.storeId = storeId;
		this.payType = immutableCopyOf(payType);
		this.express = immutableCopyOf(express);
	}

	private MStorePay(Builder builder) {
		this(builder.storeId, builder.payType, builder.express);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStorePay))
			return false;
		MStorePay other = (MStorePay) o;
		return equals(storeId, other.storeId) && equals(payType, other.payType)
				&& equals(express, other.express);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = storeId != null ? storeId.hashCode() : 0;
			// Null lists contribute 1 rather than 0, the same value an empty List hashes to. With
			// all three fields null the result is (0*37+1)*37+1 = 38.
			result = result * 37 + (payType != null ? payType.hashCode() : 1);
			result = result * 37 + (express != null ? express.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStorePay> {

		private static final long serialVersionUID = 1L;

		public String storeId;

		public List<Integer> payType;

		public List<MExpress> express;

		public Builder() {
		}

		public Builder(MStorePay message) {
			super(message);
			// On null, both lists stay null in the builder rather than being empty.
			if (message == null)
				return;
			this.storeId = message.storeId;
			this.payType = copyOf(message.payType);
			this.express = copyOf(message.express);
		}

		@Override
		public MStorePay build() {
			return new MStorePay(this);
		}
	}

}
