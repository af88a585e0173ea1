/*
 * Holds six STRING fields (userId, title, info, imgs, phone and time) as one Wire message. The
 * Builder collects values, and build() routes them through the private constructor to the public
 * six-argument one, which assigns each field directly. equals and hashCode cover all six fields,
 * and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSecondMall extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String userId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String info;

	/**
	 * imgs is a single STRING field, not REPEATED, so the message carries at most one text value
	 * for it.
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String phone;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String time;

	public MSecondMall() {
	}

	private MSecondMall(Builder builder) {
		this(builder.userId, builder.title, builder.info, builder.imgs, builder.phone, builder.time);
		setBuilder(builder);
	}

	public MSecondMall(String userId, String title, String info, String imgs, String phone, String time) {
		this.userId = userId;
		this.title = title;
		this.info = info;
		this.imgs = imgs;
		this.phone = phone;
		this.time = time;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MSecondMall))
			return false;
		MSecondMall o = (MSecondMall) obj;
		return equals(userId, o.userId) && equals(title, o.title) && equals(info, o.info) &&
				equals(imgs, o.imgs) && equals(phone, o.phone) && equals(time, o.time);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is recomputed while the cached value is 0, which includes the case where every
		// field is null. Each field step multiplies the running total by 37 first.
		if (result == 0) {
			result = (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSecondMall> {

		private static final long serialVersionUID = 1L;
		public String userId;
		public String title;
		public String info;
		public String imgs;
		public String phone;
		public String time;

		public Builder() {
		}

		/**
		 * Every field is copied by reference, and a null message leaves all six null.
		 */
		public Builder(MSecondMall message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.title = message.title;
			this.info = message.info;
			this.imgs = message.imgs;
			this.phone = message.phone;
			this.time = message.time;
		}

		@Override
		public MSecondMall build() {
			return new MSecondMall(this);
		}
	}
}
