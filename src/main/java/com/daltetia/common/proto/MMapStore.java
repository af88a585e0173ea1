/*
 * Describes one store as a Wire protobuf message with six string fields and one int32 star count
 * under tags 1 to 7. Instances come from the all-fields constructor or from Builder, whose build
 * copies its fields through the private constructor. equals and hashCode cover every field, and
 * the hash is cached in the base class after the first non-zero result.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 地图标注 店铺信息
 * */
public final class MMapStore extends Message {

	/**
	 * Default for stars; the constructors never apply it, so unset stars stays null.
	 */
	public static final Integer DEFAULT_STARS = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String address;

	/**
	 * Only numeric field, encoded as int32 under tag 4, between the string fields.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer stars;

	/**
	 * lat and lng are plain strings; nothing here parses them or checks their range.
	 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String lat;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String lng;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String param;

	public MMapStore() {
	}

	private MMapStore(MMapStore.Builder builder) {
		this(builder.id, builder.name, builder.address,
				builder.stars, builder.lat, builder.lng,
				builder.param);
		// Comes after the field copy in the delegating constructor, so the builder's base state is
		// attached to a fully filled message.
		setBuilder(builder);
	}

	public MMapStore(String id, String name,
			String address, Integer stars, String lat,
			String lng, String param) {
		this.id = id;
		this.name = name;
		this.address = address;
		this.stars = stars;
		this.lat = lat;
		this.lng = lng;
		this.param = param;
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MMapStore))
			return false;
		MMapStore store = (MMapStore) other;
		return (equals(this.id, store.id))
				&& (equals(this.name, store.name))
				&& (equals(this.address, store.address))
				&& (equals(this.stars, store.stars))
				&& (equals(this.lat, store.lat))
				&& (equals(this.lng, store.lng))
				&& (equals(this.param, store.param));
	}

	/**
	 * 0 means not yet computed; with only stars set to 3, every earlier step is 0, and the last
	 * four steps each multiply by 37 and add 0, so the result is 3 times 37 to the fourth,
	 * 5627763.
	 */
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
			result = result * 37 + (this.address != null ? this.address.hashCode() : 0);
			result = result * 37 + (this.stars != null ? this.stars.hashCode() : 0);
			result = result * 37 + (this.lat != null ? this.lat.hashCode() : 0);
			result = result * 37 + (this.lng != null ? this.lng.hashCode() : 0);
			result = result * 37 + (this.param != null ? this.param.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMapStore> {
		private static final long serialVersionUID = 1L;
		public String address;
		public String id;
		public String lat;
		public String lng;
		public String name;
		public String param;
		public Integer stars;

		public Builder() {
		}

		/**
		 * A null message leaves every field null; otherwise all seven are copied.
		 */
		public Builder(MMapStore message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.address = message.address;
			this.stars = message.stars;
			this.lat = message.lat;
			this.lng = message.lng;
			this.param = message.param;
		}

		public MMapStore build() {
			return new MMapStore(this);
		}
	}
}
