/*
 * Wire protobuf message with three optional INT32 counts, interaction, logistics and sysinfo,
 * under tags 1 to 3. It is built directly or through its Builder and compared field by field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TypeInfoCount extends Message {

	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer interaction;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer logistics;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer sysinfo;

	public TypeInfoCount() {
	}

	private TypeInfoCount(Builder builder) {
		this(builder.interaction, builder.logistics, builder.sysinfo);
		setBuilder(builder);
	}

	/**
	 * Any argument may be null, in which case that count is left unset in the message.
	 */
	public TypeInfoCount(Integer interaction, Integer logistics, Integer sysinfo) {
		this.interaction = interaction;
		this.logistics = logistics;
		this.sysinfo = sysinfo;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof TypeInfoCount))
			return false;
		TypeInfoCount o = (TypeInfoCount) obj;
		return equals(interaction, o.interaction) && equals(logistics, o.logistics) &&
				equals(sysinfo, o.sysinfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: counts 1, 2 and 3 give 1, then 1*37+2 = 39, then 39*37+3 = 1446. With all
			// three null the result is 0, which is not cached and is recomputed on each call.
			result = (interaction != null ? interaction.hashCode() : 0);
			result = result * 37 + (logistics != null ? logistics.hashCode() : 0);
			result = result * 37 + (sysinfo != null ? sysinfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<TypeInfoCount> {

		private static final long serialVersionUID = 1L;
		public Integer interaction;
		public Integer logistics;
		public Integer sysinfo;

		public Builder() {
		}

		/**
		 * A null message leaves all three counts null.
		 */
		public Builder(TypeInfoCount message) {
			super(message);
			if (message == null)
				return;
			this.interaction = message.interaction;
			this.logistics = message.logistics;
			this.sysinfo = message.sysinfo;
		}

		@Override
		public TypeInfoCount build() {
			return new TypeInfoCount(this);
		}
	}
}
