/*
 * Holds one person's account as a Wire protobuf message with two string fields, an id and a
 * verification code. Instances come from the public constructors or from Builder.build, and
 * equality and hashing use exactly those two fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 每个人的账号
 */
public final class MAccount extends Message {

	/**
	 * 帐号
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 验证码
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String verify;

	public MAccount() {
	}

	private MAccount(Builder builder) {
		this(builder.id, builder.verify);
		setBuilder(builder);
	}

	public MAccount(String id, String verify) {
		this.id = id;
		this.verify = verify;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MAccount))
			return false;
		MAccount o = (MAccount) obj;
		return equals(id, o.id) && equals(verify, o.verify);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the base class field, and 0 means it has not been computed yet.
		// For id "a" (hash 97) and a null verify the hash is 97*37+0 = 3589. With both fields null
		// it stays 0 and is recomputed on each call.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = (id != null ? id.hashCode() : 0) * 37
					+ (verify != null ? verify.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<MAccount> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String verify;

		public Builder() {
		}

		public Builder(MAccount message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.verify = message.verify;
		}

		@Override
		public MAccount build() {
			return new MAccount(this);
		}
	}

}
