/*
 * Holds one user address as a Wire message of twelve fields, tags 1 to 12: int32 for sex and
 * isDefault and strings for the other ten. Values flow from the Builder fields through build() and
 * the private constructor into the twelve-argument public constructor, then setBuilder receives
 * the builder. equals checks every field, and hashCode folds all twelve with a factor of 37 and
 * caches the result in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserAddress extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String phone;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer sex;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String area;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String city;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String address;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String zipCode;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String label;

	/**
	 * lat and lng are strings, not numbers, both on the wire and in Java, so any numeric use needs
	 * parsing first.
	 */
	@ProtoField(tag = 10, type = Datatype.STRING)
	public String lat;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String lng;

	/**
	 * isDefault is an int32 rather than a bool, so any integer may arrive; what each value means
	 * is left to the code that reads it.
	 */
	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer isDefault;

	public MUserAddress() {
	}

	private MUserAddress(Builder builder) {
		// The argument order must match the public constructor's parameter order exactly, because
		// most of the parameters are Strings and a swap would still compile.
		this(builder.id, builder.name, builder.phone, builder.sex, builder.area, builder.city, builder.address, builder.zipCode, builder.label, builder.lat, builder.lng, builder.isDefault);
		setBuilder(builder);
	}

	public MUserAddress(String id, String name, String phone, Integer sex, String area, String city, String address, String zipCode, String label, String lat, String lng, Integer isDefault) {
		this.id = id;
		this.name = name;
		this.phone = phone;
		this.sex = sex;
		this.area = area;
		this.city = city;
		this.address = address;
		this.zipCode = zipCode;
		this.label = label;
		this.lat = lat;
		this.lng = lng;
		this.isDefault = isDefault;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserAddress))
			return false;
		MUserAddress o = (MUserAddress) obj;
		return equals(id, o.id) && equals(name, o.name) && equals(phone, o.phone) &&
				equals(sex, o.sex) && equals(area, o.area) && equals(city, o.city) &&
				equals(address, o.address) && equals(zipCode, o.zipCode) && equals(label, o.label) &&
				equals(lat, o.lat) && equals(lng, o.lng) && equals(isDefault, o.isDefault);
	}

	@Override
	public int hashCode() {
		// 0 marks a hash not yet computed; once stored, the value is reused, so fields must stay
		// unchanged after the first call, and a real hash of 0 is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (area != null ? area.hashCode() : 0);
			result = result * 37 + (city != null ? city.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (zipCode != null ? zipCode.hashCode() : 0);
			result = result * 37 + (label != null ? label.hashCode() : 0);
			result = result * 37 + (lat != null ? lat.hashCode() : 0);
			result = result * 37 + (lng != null ? lng.hashCode() : 0);
			result = result * 37 + (isDefault != null ? isDefault.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserAddress> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String phone;
		public Integer sex;
		public String area;
		public String city;
		public String address;
		public String zipCode;
		public String label;
		public String lat;
		public String lng;
		public Integer isDefault;

		public Builder() {
		}

		public Builder(MUserAddress message) {
			super(message);
			// A null message leaves all twelve builder fields null.
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.phone = message.phone;
			this.sex = message.sex;
			this.area = message.area;
			this.city = message.city;
			this.address = message.address;
			this.zipCode = message.zipCode;
			this.label = message.label;
			this.lat = message.lat;
			this.lng = message.lng;
			this.isDefault = message.isDefault;
		}

		@Override
		public MUserAddress build() {
			return new MUserAddress(this);
		}
	}
}
