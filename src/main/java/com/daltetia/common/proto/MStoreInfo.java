/*
 * Wire protobuf message describing one store. Its id, name, logo, description, address and phone
 * are strings (tags 1 to 6), the closed and online states are two int32 flags (tags 7 and 8), and
 * the balance and property fee are strings (tags 9 and 10). The Builder mirrors every field, and
 * build() passes them to the ten-argument constructor in tag order before attaching the builder
 * through setBuilder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreInfo extends Message {

	/**
	 * Defaults for isClose and isOnline. The constructors pass the given values through unchanged,
	 * so an unset flag is null, not 0.
	 */
	public static final Integer DEFAULT_ISCLOSE = 0;

	public static final Integer DEFAULT_ISONLINE = 0;

	/**
	 * 店铺id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 店铺名称
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	/**
	 * 店铺图片
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String logo;

	/**
	 * 店铺简介
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String remark;

	/**
	 * 店铺地址
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String address;

	/**
	 * 联系电话
	 */
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String phone;

	/**
	 * 店铺状态
	 */
	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer isClose;

	/**
	 * 在线状态
	 */
	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer isOnline;

	/**
	 * 账户余额
	 */
	@ProtoField(tag = 9, type = Datatype.STRING)
	public String balance;

	/**
	 * 物业费用
	 */
	@ProtoField(tag = 10, type = Datatype.STRING)
	public String propertyPrice;

	public MStoreInfo() {
	}

	public MStoreInfo(String id, String name, String logo, String remark,
			String address, String phone, Integer isClose, Integer isOnline,
			String balance, String propertyPrice) {
		this.id = id;
		this.name = name;
		this.logo = logo;
		this.remark = remark;
		this.address = address;
		this.phone = phone;
		this.isClose = isClose;
		this.isOnline = isOnline;
		this.balance = balance;
		this.propertyPrice = propertyPrice;
	}

	private MStoreInfo(Builder builder) {
		// The arguments must stay in the constructor's parameter order. Most of them are String,
		// so swapping two such as address and phone would still compile but would silently mix up
		// the fields.
		this(builder.id, builder.name, builder.logo, builder.remark,
				builder.address, builder.phone, builder.isClose,
				builder.isOnline, builder.balance, builder.propertyPrice);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreInfo))
			return false;
		MStoreInfo other = (MStoreInfo) o;
		return equals(id, other.id) && equals(name, other.name)
				&& equals(logo, other.logo) && equals(remark, other.remark)
				&& equals(address, other.address) && equals(phone, other.phone)
				&& equals(isClose, other.isClose)
				&& equals(isOnline, other.isOnline)
				&& equals(balance, other.balance)
				&& equals(propertyPrice, other.propertyPrice);
	}

	@Override
	public int hashCode() {
		// Folds the ten fields in tag order as result*37 + fieldHash, using 0 for null and
		// wrapping on int overflow. For example, with only id set to "a" (hash 97) and every other
		// field null, the result is 97*37^9 reduced to an int.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			result = result * 37 + (isClose != null ? isClose.hashCode() : 0);
			result = result * 37 + (isOnline != null ? isOnline.hashCode() : 0);
			result = result * 37 + (balance != null ? balance.hashCode() : 0);
			result = result * 37
					+ (propertyPrice != null ? propertyPrice.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreInfo> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public String logo;

		public String remark;

		public String address;

		public String phone;

		public Integer isClose;

		public Integer isOnline;

		public String balance;

		public String propertyPrice;

		public Builder() {
		}

		public Builder(MStoreInfo message) {
			super(message);
			// On null, the base constructor has still run, and every field here stays null.
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.logo = message.logo;
			this.remark = message.remark;
			this.address = message.address;
			this.phone = message.phone;
			this.isClose = message.isClose;
			this.isOnline = message.isOnline;
			this.balance = message.balance;
			this.propertyPrice = message.propertyPrice;
		}

		@Override
		public MStoreInfo build() {
			return new MStoreInfo(this);
		}
	}

}
