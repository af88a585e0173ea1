/*
 * Wire protobuf message pairing an integer code at tag 1 with two text fields, msg and extInfo,
 * built through its Builder or constructed directly; equals and hashCode cover all three fields,
 * with the hash cached in the base class.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MDirectOrderExt extends Message {

	/**
	 * Protobuf default for code; an unset code remains null here.
	 */
	public static final Integer DEFAULT_CODE = 0;

	@ProtoField(tag = 1, type = INT32)
	public Integer code;

	@ProtoField(tag = 2, type = STRING)
	public String msg;

	@ProtoField(tag = 3, type = STRING)
	public String extInfo;

	public MDirectOrderExt() {}

	private MDirectOrderExt(Builder builder) {
		this(builder.code, builder.msg, builder.extInfo);
		setBuilder(builder);
	}

	public MDirectOrderExt(Integer code, String msg, String extInfo) {
		this.code = code;
		this.msg = msg;
		this.extInfo = extInfo;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MDirectOrderExt)) return false;
		MDirectOrderExt o = (MDirectOrderExt) obj;
		return equals(code, o.code) && equals(msg, o.msg)
				&& equals(extInfo, o.extInfo);
	}

	@Override
	public int hashCode() {
		// Example: code 1 with both strings null gives (1*37+0)*37+0 = 1369, cached for later
		// calls; code 0 with both strings null gives 0, which is recomputed each time.
		int result = hashCode;
		return result != 0 ? result : (hashCode = ((
				(code != null ? code.hashCode() : 0) * 37 +
				(msg != null ? msg.hashCode() : 0)) * 37 +
				(extInfo != null ? extInfo.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MDirectOrderExt> {

		private static final long serialVersionUID = 1L;

		public Integer code;
		public String msg;
		public String extInfo;

		public Builder() {
			super();
		}

		public Builder(MDirectOrderExt message) {
			super(message);
			if (message == null) return;
			this.code = message.code;
			this.msg = message.msg;
			this.extInfo = message.extInfo;
		}

		@Override
		public MDirectOrderExt build() {
			return new MDirectOrderExt(this);
		}
	}

}
