/*
 * Pairs an integer code with a message string as a small Wire protocol-buffer reply, built either
 * directly or through a Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MRet extends Message {

	/**
	 * This is the default for code, but a constructed MRet keeps null when no code is passed.
	 */
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer code;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String msg;

	public MRet() {
	}

	private MRet(MRet.Builder builder) {
		this(builder.code, builder.msg);
		setBuilder(builder);
	}

	public MRet(Integer code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MRet))
			return false;
		MRet o = (MRet) obj;
		return equals(code, o.code) && equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: code 3 with a null msg hashes to 3*37 + 0 = 111, which is then cached in
			// the inherited hashCode field.
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MRet> {

		private static final long serialVersionUID = 1L;
		public Integer code;
		public String msg;

		public Builder() {
		}

		/**
		 * A null message leaves both code and msg null.
		 */
		public Builder(MRet message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.msg = message.msg;
		}

		@Override
		public MRet build() {
			return new MRet(this);
		}
	}
}
