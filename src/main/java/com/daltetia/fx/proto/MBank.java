/*
 * Defines a Wire protobuf message of three strings (code, name, icon; tags 1 to 3) and two int32
 * fields (full, value; tags 4 and 5), with a Builder. build() goes through the private constructor
 * to the all-fields one and then to setBuilder. No field is defaulted on construction, so unset
 * fields stay null. equals treats a null field as matching only null, and hashCode counts it as 0.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MBank extends Message {

	/**
	 * These are the declared defaults for full and value. The fields are not initialized from
	 * them, so an unset full or value reads null.
	 */
	public static final Integer DEFAULT_FULL = Integer.valueOf(0);

	public static final Integer DEFAULT_VALUE = Integer.valueOf(0);

	/**
	 * Tags 1 to 5 fix each field's identity in the encoded form. Changing a tag breaks decoding of
	 * data written earlier.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String code;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String icon;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer full;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer value;

	public MBank() {

	}

	/**
	 * setBuilder runs after the fields are filled, so the Message base can take over builder state
	 * beyond these five fields.
	 */
	private MBank(Builder builder) {
		this(builder.code, builder.name, builder.icon, builder.full, builder.value);
		setBuilder(builder);
	}

	public MBank(String code, String name, String icon, Integer full, Integer value) {
		this.code = code;
		this.name = name;
		this.icon = icon;
		this.full = full;
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MBank)) {
			return false;
		}
		MBank o = (MBank) obj;
		return equals(code, o.code) && equals(name, o.name) && equals(icon, o.icon) && equals(full, o.full) && equals(value, o.value);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited field. For example, code "A" (hash 65) with the
		// rest null gives 65, 2405, 88985, 3292445 and finally 121820465 after the five steps.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (icon != null ? icon.hashCode() : 0);
			result = result * 37 + (full != null ? full.hashCode() : 0);
			result = result * 37 + (value != null ? value.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MBank> {

		private static final long serialVersionUID = 1L;

		public String code;

		public String name;

		public String icon;

		public Integer full;

		public Integer value;

		public Builder() {
			super();
		}

		/**
		 * A null message stops right after super(message), leaving all five builder fields null.
		 */
		public Builder(MBank message) {
			super(message);
			if (message == null) {
				return;
			}
			this.code = message.code;
			this.name = message.name;
			this.icon = message.icon;
			this.full = message.full;
			this.value = message.value;
		}

		@Override
		public MBank build() {
			return new MBank(this);
		}
	}

}
