/*
 * Wire protobuf message with twelve optional scalar fields, strings and int32s at tags 1 to 12,
 * and no nested messages. A Builder gathers values, and build() routes them through the
 * twelve-argument public constructor and then registers the builder. The public constructor can
 * also be called directly. equals and hashCode cover the same twelve fields in the same order.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareItem extends Message {

	/**
	 * Like the other five DEFAULT_ constants, this one is not assigned by any constructor here, so
	 * unset int32 fields stay null rather than 0.
	 */
	public static final Integer DEFAULT_TYPE = 0;

	public static final Integer DEFAULT_ISEND = 0;

	public static final Integer DEFAULT_JOIN = 0;

	public static final Integer DEFAULT_LEFTDAY = 0;

	public static final Integer DEFAULT_RINGDAY = 0;

	public static final Integer DEFAULT_RINGSTATE = 0;

	/**
	 * Tags fix each field's identity in encoded data. Renaming a field is harmless, but
	 * renumbering breaks compatibility with messages already encoded.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = INT32)
	public Integer type;

	@ProtoField(tag = 3, type = INT32)
	public Integer isEnd;

	@ProtoField(tag = 4, type = INT32)
	public Integer join;

	@ProtoField(tag = 5, type = STRING)
	public String imgs;

	@ProtoField(tag = 6, type = STRING)
	public String logo;

	@ProtoField(tag = 7, type = STRING)
	public String info;

	@ProtoField(tag = 8, type = STRING)
	public String detail;

	@ProtoField(tag = 9, type = INT32)
	public Integer leftDay;

	@ProtoField(tag = 10, type = STRING)
	public String name;

	@ProtoField(tag = 11, type = INT32)
	public Integer ringDay;

	@ProtoField(tag = 12, type = INT32)
	public Integer ringState;

	public SShareItem() {
	}

	/**
	 * this(...) must come first in Java, so setBuilder follows field assignment. The arguments
	 * mirror the public constructor's order, where several Integer and String parameters sit side
	 * by side and a swap would still compile.
	 */
	private SShareItem(Builder builder) {
		this(builder.id, builder.type, builder.isEnd, builder.join,
				builder.imgs, builder.logo, builder.info, builder.detail,
				builder.leftDay, builder.name, builder.ringDay,
				builder.ringState);
		setBuilder(builder);
	}

	public SShareItem(String id, Integer type, Integer isEnd, Integer join,
			String imgs, String logo, String info, String detail,
			Integer leftDay, String name, Integer ringDay, Integer ringState) {
		this.id = id;
		this.type = type;
		this.isEnd = isEnd;
		this.join = join;
		this.imgs = imgs;
		this.logo = logo;
		this.info = info;
		this.detail = detail;
		this.leftDay = leftDay;
		this.name = name;
		this.ringDay = ringDay;
		this.ringState = ringState;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SShareItem)) {
			return false;
		}
		SShareItem o = (SShareItem) obj;
		return equals(id, o.id) && equals(type, o.type)
				&& equals(isEnd, o.isEnd) && equals(join, o.join)
				&& equals(imgs, o.imgs) && equals(logo, o.logo)
				&& equals(info, o.info) && equals(detail, o.detail)
				&& equals(leftDay, o.leftDay) && equals(name, o.name)
				&& equals(ringDay, o.ringDay) && equals(ringState, o.ringState);
	}

	@Override
	public int hashCode() {
		// The hash folds fields in declaration order as result * 37 + fieldHash, with null adding
		// 0. Example with only type = 1 and isEnd = 1: id gives 0, type gives 1, and isEnd gives
		// 1*37+1 = 38. Each of the nine later null fields then multiplies by 37. A result of 0
		// stays uncached.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (isEnd != null ? isEnd.hashCode() : 0);
			result = result * 37 + (join != null ? join.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (detail != null ? detail.hashCode() : 0);
			result = result * 37 + (leftDay != null ? leftDay.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (ringDay != null ? ringDay.hashCode() : 0);
			result = result * 37
					+ (ringState != null ? ringState.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareItem> {

		private static final long serialVersionUID = 1L;

		public String id;

		public Integer type;

		public Integer isEnd;

		public Integer join;

		public String imgs;

		public String logo;

		public String info;

		public String detail;

		public Integer leftDay;

		public String name;

		public Integer ringDay;

		public Integer ringState;

		public Builder() {
			super();
		}

		/**
		 * A null message returns early; otherwise all twelve values are assigned by reference.
		 */
		public Builder(SShareItem message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.type = message.type;
			this.isEnd = message.isEnd;
			this.join = message.join;
			this.imgs = message.imgs;
			this.logo = message.logo;
			this.info = message.info;
			this.detail = message.detail;
			this.leftDay = message.leftDay;
			this.name = message.name;
			this.ringDay = message.ringDay;
			this.ringState = message.ringState;
		}

		@Override
		public SShareItem build() {
			return new SShareItem(this);
		}
	}
}
