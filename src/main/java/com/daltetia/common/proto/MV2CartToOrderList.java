/*
 * Carries one order-placement request as a Wire protobuf message: a repeated list of
 * MV2CartToOrder entries plus name-display, address and group-buy settings. An instance comes
 * either from the public field constructor or from the nested Builder, whose build() goes through
 * the private constructor into that same field constructor. equals and hashCode cover all five
 * fields, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

//订单项目
public final class MV2CartToOrderList extends Message {

	/**
	 * Built with the same helper that the constructor applies to the list, so a message given a
	 * null store holds the same kind of value as this default.
	 */
	public static final List<MV2CartToOrder> DEFAULT_STORE = immutableCopyOf(null);
	public static final Integer DEFAULT_SHOWNAME = Integer.valueOf(0);
	public static final Integer DEFAULT_PINTYPE = Integer.valueOf(0);
	//订单数据列表
	@ProtoField(label = Label.REPEATED, messageType = MV2CartToOrder.class, tag = 1)
	public List<MV2CartToOrder> store = new java.util.ArrayList<MV2CartToOrder>();
	//控制名称显示：0 所有供应商都显示；1 隐藏所有供应商名称；2 把除自已的店铺外，其它供应商隐藏；3 显示当前供应商
	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer showName;
	//默认地址ID
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String addressId;
	//支付方式： 6 拼团
	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer pintype;
	//当前参团id  如果为开团时不传
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String groupid;

	/**
	 * The no-argument constructor keeps the field initializers, so store starts as a mutable
	 * ArrayList and the scalar fields start as null rather than at the DEFAULT_ values.
	 */
	public MV2CartToOrderList() {
	}

	public MV2CartToOrderList(List<MV2CartToOrder> store, Integer showName,String addressId, Integer pintype, String groupid) {
		super();
		// Keeping a copy means later edits to the caller's list do not change this message.
		this.store = immutableCopyOf(store);
		this.showName = showName;
		this.addressId = addressId;
		this.pintype = pintype;
		this.groupid = groupid;
	}

	public static final class Builder extends Message.Builder<MV2CartToOrderList> {

		private static final long serialVersionUID = 1L;

		public List<MV2CartToOrder> store;
		public Integer showName;
		public String addressId;
		public Integer pintype;
		public String groupid;

		public Builder() {
		}

		public Builder(MV2CartToOrderList message) {
			super(message);
			// With a null source every builder field stays null; super(message) has already run,
			// since Java requires it first.
			if (message == null)
				return;
			// copyOf gives the builder its own list, so edits made through the builder leave the
			// source message unchanged.
			this.store = copyOf(message.store);
			this.showName = message.showName;
			this.addressId = message.addressId;
			this.pintype = message.pintype;
			this.groupid = message.groupid;
		}

		@Override
		public MV2CartToOrderList build() {
			return new MV2CartToOrderList(this);
		}
	}

	private MV2CartToOrderList(Builder builder) {
		this(builder.store, builder.showName, builder.addressId, builder.pintype, builder.groupid);
		// Runs only after this(...) has assigned every field, because a delegating constructor
		// call must come first.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2CartToOrderList))
			return false;
		MV2CartToOrderList o = (MV2CartToOrderList) obj;
		return equals(this.store, o.store) && equals(this.showName, o.showName) && equals(this.addressId, o.addressId) && equals(this.pintype, o.pintype) && equals(this.groupid, o.groupid);
	}

	@Override
	public int hashCode() {
		// A cached 0 counts as not computed yet, so a message whose real hash is 0 recomputes it
		// on every call. Int arithmetic wraps silently on overflow.
		int result = hashCode;
		if (result == 0) {
			// A null store adds 1, the same as an empty list's hash. Example: empty store with
			// showName 1 and the rest null gives 1, then 38, 1406, 52022 and 1924814.
			result = store != null ? this.store.hashCode() : 1;
			result = result * 37 + (showName != null ? showName.hashCode() : 0);
			result = result * 37 + (addressId != null ? addressId.hashCode() : 0);
			result = result * 37 + (pintype != null ? pintype.hashCode() : 0);
			result = result * 37 + (groupid != null ? groupid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
