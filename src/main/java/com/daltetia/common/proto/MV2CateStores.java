/*
 * Describes one category (id, title, icon, info, code) together with the MV2DiscountStore
 * merchants listed under it. Like the other messages, it is built either through the field
 * constructor or through Builder.build(), which funnels into that constructor. The stores list is
 * held as an immutable copy, and equals and hashCode use all six fields in declaration order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 2.0分类下面的商家列表
 */
public final class MV2CateStores extends Message {

	/**
	 * Uses the same immutableCopyOf(null) call as the stores initializer, so a default instance
	 * and this constant hold the same kind of value.
	 */
	public static final List<MV2DiscountStore> DEFAULT_STORES = immutableCopyOf(null);
	//分类ID
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	//分类标题
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;
	//分类图标
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String icon;
	//分类介绍
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String info;
	//商家列表
	@ProtoField(label = Label.REPEATED, messageType = MV2DiscountStore.class, tag = 5)
	public List<MV2DiscountStore> stores = immutableCopyOf(null);
	//球鞋CODE
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String code;

	/**
	 * Keeps the initializers: stores comes from immutableCopyOf(null), and every string field
	 * stays null.
	 */
	public MV2CateStores() {
	}

	public MV2CateStores(String id, String title, String icon, String info, List<MV2DiscountStore> stores, String code) {
		super();
		this.id = id;
		this.title = title;
		this.icon = icon;
		this.info = info;
		// Copying here stops a caller's later changes to its list from reaching the message.
		this.stores = immutableCopyOf(stores);
		this.code = code;
	}

	public static final class Builder extends Message.Builder<MV2CateStores> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String icon;
		public String info;
		public List<MV2DiscountStore> stores;
		public String code;

		public Builder() {
		}

		public Builder(MV2CateStores message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.icon = message.icon;
			this.info = message.info;
			// The builder gets its own copy, so changing builder.stores does not touch the message
			// it came from.
			this.stores = copyOf(message.stores);
			this.code = message.code;
		}

		@Override
		public MV2CateStores build() {
			return new MV2CateStores(this);
		}
	}

	private MV2CateStores(Builder builder) {
		// Argument order must match the parameter order of the public constructor, because every
		// field is a String or a List and positions are not type-checked against the names.
		this(builder.id, builder.title, builder.icon, builder.info, builder.stores, builder.code);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2CateStores))
			return false;
		MV2CateStores o = (MV2CateStores) obj;
		return equals(this.id, o.id) && equals(this.title, o.title) && equals(this.icon, o.icon) && equals(this.info, o.info) && equals(this.stores, o.stores) && equals(this.code, o.code);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A 0 result means not cached yet, so a message whose hash works out to 0 is rehashed on
		// each call.
		if (result == 0) {
			result = id != null ? this.id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			// Unlike the string fields, a null stores list adds 1 rather than 0, which equals an
			// empty list's hash. Example: all other fields null and stores empty gives 0, 0, 0, 0,
			// then 1, then 37.
			result = result * 37 + (stores != null ? this.stores.hashCode() : 1);
			result = result * 37 + (code != null ? code.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
