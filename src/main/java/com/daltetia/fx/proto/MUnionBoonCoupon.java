/*
 * Describes one coupon as a Wire protobuf message with ten string fields plus a repeated list of
 * MUnionUser at tag 11. Amounts such as value, money and count travel as strings, so any
 * arithmetic must parse them first. The Builder collects values, and build() sends them through
 * the all-fields constructor, which wraps userList with immutableCopyOf before setBuilder runs.
 * equals and hashCode cover all eleven fields in tag order, and the hash is cached in the
 * inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnionBoonCoupon extends Message {

	/**
	 * A shared default for userList, assigned at the declaration so that a message made with the
	 * no-arg constructor holds a list rather than null.
	 */
	public static final List<MUnionUser> DEFAULT_USERLIST = immutableCopyOf(null);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String unionAdminId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String value;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String info;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String img;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String unionBoonCouponTypeId;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String money;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String count;

	/**
	 * This is a repeated field, so each element is encoded as its own tag-11 MUnionUser entry and
	 * the order of the elements is kept.
	 */
	@ProtoField(tag = 11, label = Message.Label.REPEATED, messageType = MUnionUser.class)
	public List<MUnionUser> userList = DEFAULT_USERLIST;

	public MUnionBoonCoupon() {
	}

	/**
	 * this(...) must come first, so setBuilder sees a message whose fields, including the wrapped
	 * userList, are already set.
	 */
	private MUnionBoonCoupon(Builder builder) {
		this(builder.id, builder.unionAdminId, builder.value, builder.info,
				builder.name, builder.img, builder.createTime,
				builder.unionBoonCouponTypeId, builder.money, builder.count,
				builder.userList);
		setBuilder(builder);
	}

	public MUnionBoonCoupon(String id, String unionAdminId, String value,
			String info, String name, String img, String createTime,
			String unionBoonCouponTypeId, String money, String count,
			List<MUnionUser> userList) {
		this.id = id;
		this.unionAdminId = unionAdminId;
		this.value = value;
		this.info = info;
		this.name = name;
		this.img = img;
		this.createTime = createTime;
		this.unionBoonCouponTypeId = unionBoonCouponTypeId;
		this.money = money;
		this.count = count;
		// Only userList is wrapped, while the ten strings are stored exactly as they were passed
		// in.
		this.userList = immutableCopyOf(userList);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionBoonCoupon))
			return false;
		MUnionBoonCoupon o = (MUnionBoonCoupon) obj;
		return equals(id, o.id) && equals(unionAdminId, o.unionAdminId)
				&& equals(value, o.value) && equals(info, o.info)
				&& equals(name, o.name) && equals(img, o.img)
				&& equals(createTime, o.createTime)
				&& equals(unionBoonCouponTypeId, o.unionBoonCouponTypeId)
				&& equals(money, o.money) && equals(count, o.count)
				&& equals(userList, o.userList);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37
					+ (unionAdminId != null ? unionAdminId.hashCode() : 0);
			result = result * 37 + (value != null ? value.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37
					+ (createTime != null ? createTime.hashCode() : 0);
			// Each earlier total is multiplied by 37 before the next field's hash is added, so
			// moving a field to another position in this chain changes every hash value computed.
			result = result
					* 37
					+ (unionBoonCouponTypeId != null ? unionBoonCouponTypeId
							.hashCode() : 0);
			result = result * 37 + (money != null ? money.hashCode() : 0);
			result = result * 37 + (count != null ? count.hashCode() : 0);
			// A null userList adds 1 rather than 0, the same amount an empty list adds, so null
			// and empty lists move the total equally.
			result = result * 37 + (userList != null ? userList.hashCode() : 1);
			// The value stays cached, so public fields reassigned after this point leave a hash
			// that no longer matches the fields.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionBoonCoupon> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String unionAdminId;

		public String value;

		public String info;

		public String name;

		public String img;

		public String createTime;

		public String unionBoonCouponTypeId;

		public String money;

		public String count;

		public List<MUnionUser> userList;

		public Builder() {
		}

		public Builder(MUnionBoonCoupon message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.unionAdminId = message.unionAdminId;
			this.value = message.value;
			this.info = message.info;
			this.name = message.name;
			this.img = message.img;
			this.createTime = message.createTime;
			this.unionBoonCouponTypeId = message.unionBoonCouponTypeId;
			this.money = message.money;
			this.count = message.count;
			// userList goes through copyOf, while the string fields are shared as they are, and
			// strings are immutable.
			this.userList = copyOf(message.userList);
		}

		@Override
		public MUnionBoonCoupon build() {
			return new MUnionBoonCoupon(this);
		}
	}
}
