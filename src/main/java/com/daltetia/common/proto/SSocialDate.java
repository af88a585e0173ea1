/*
 * Wire protobuf message with sixteen optional fields under tags 1 to 16: a nested SSocialDateUser
 * under tag 2, two int32 values and thirteen strings. Builder values pass through build() and the
 * private constructor to the public sixteen-argument one, and then setBuilder runs.
 * Builder(SSocialDate) copies every field back for editing. equals and hashCode both walk all
 * sixteen fields in tag order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SSocialDate extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * Unlike the other fields, this annotation names no Datatype; the value is a nested
	 * SSocialDateUser message.
	 */
	@ProtoField(tag = 2)
	public SSocialDateUser user;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String type;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String item;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String address;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String distance;

	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer sex;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer takeFriend;

	/**
	 * isApply, applyCnt and replyCnt are strings, not numbers, so no numeric check or arithmetic
	 * happens here.
	 */
	@ProtoField(tag = 13, type = Datatype.STRING)
	public String isApply;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String applyCnt;

	@ProtoField(tag = 15, type = Datatype.STRING)
	public String replyCnt;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public String visit;

	public SSocialDate() {
	}

	private SSocialDate(Builder builder) {
		this(builder.id, builder.user, builder.type, builder.item, builder.info, builder.img, builder.time, builder.address, builder.storeId, builder.distance, builder.sex, builder.takeFriend, builder.isApply, builder.applyCnt, builder.replyCnt, builder.visit);
		setBuilder(builder);
	}

	public SSocialDate(String id, SSocialDateUser user, String type, String item, String info, String img, String time, String address, String storeId, String distance, Integer sex, Integer takeFriend, String isApply, String applyCnt, String replyCnt, String visit) {
		this.id = id;
		// user is stored by reference, and the builder copy constructor shares the same
		// SSocialDateUser instance.
		this.user = user;
		this.type = type;
		this.item = item;
		this.info = info;
		this.img = img;
		this.time = time;
		this.address = address;
		this.storeId = storeId;
		this.distance = distance;
		this.sex = sex;
		this.takeFriend = takeFriend;
		this.isApply = isApply;
		this.applyCnt = applyCnt;
		this.replyCnt = replyCnt;
		this.visit = visit;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDate))
			return false;
		SSocialDate o = (SSocialDate) obj;
		// Equality includes the nested user, so two dates match only if their user fields also
		// match.
		return equals(id, o.id) && equals(user, o.user) && equals(type, o.type) &&
				equals(item, o.item) && equals(info, o.info) && equals(img, o.img) && equals(time, o.time) &&
				equals(address, o.address) && equals(storeId, o.storeId) && equals(distance, o.distance) &&
				equals(sex, o.sex) && equals(takeFriend, o.takeFriend) && equals(isApply, o.isApply) &&
				equals(applyCnt, o.applyCnt) && equals(replyCnt, o.replyCnt) && equals(visit, o.visit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			// The nested user contributes its own hashCode, so its fields feed into this hash. For
			// example, only sex set to 2 gives 2*37^5 = 138,687,914, since five fields follow it.
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (item != null ? item.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (distance != null ? distance.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (takeFriend != null ? takeFriend.hashCode() : 0);
			result = result * 37 + (isApply != null ? isApply.hashCode() : 0);
			result = result * 37 + (applyCnt != null ? applyCnt.hashCode() : 0);
			result = result * 37 + (replyCnt != null ? replyCnt.hashCode() : 0);
			result = result * 37 + (visit != null ? visit.hashCode() : 0);
			// The hash is stored once it is nonzero. Changing a public field or the nested user
			// afterwards leaves the cached value as it was.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SSocialDate> {

		private static final long serialVersionUID = 1L;
		public String id;
		public SSocialDateUser user;
		public String type;
		public String item;
		public String info;
		public String img;
		public String time;
		public String address;
		public String storeId;
		public String distance;
		public Integer sex;
		public Integer takeFriend;
		public String isApply;
		public String applyCnt;
		public String replyCnt;
		public String visit;

		public Builder() {
		}

		public Builder(SSocialDate message) {
			super(message);
			// super(message) runs before this check; a null message leaves all sixteen builder
			// fields null.
			if (message == null)
				return;
			this.id = message.id;
			// Only the reference is copied, so the builder and the source message share one
			// SSocialDateUser.
			this.user = message.user;
			this.type = message.type;
			this.item = message.item;
			this.info = message.info;
			this.img = message.img;
			this.time = message.time;
			this.address = message.address;
			this.storeId = message.storeId;
			this.distance = message.distance;
			this.sex = message.sex;
			this.takeFriend = message.takeFriend;
			this.isApply = message.isApply;
			this.applyCnt = message.applyCnt;
			this.replyCnt = message.replyCnt;
			this.visit = message.visit;
		}

		@Override
		public SSocialDate build() {
			// Each call makes a new message from the builder's current values.
			return new SSocialDate(this);
		}
	}
}
