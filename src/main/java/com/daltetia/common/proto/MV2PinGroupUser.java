/*
 * Wire protobuf message with two optional fields, the string imgs under tag 1 and the int32
 * isowner under tag 2. It appears as the element type of MV2PinGroup's users list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2PinGroupUser extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer isowner;

	public MV2PinGroupUser() {
	}

	private MV2PinGroupUser(Builder builder) {
		this(builder.imgs, builder.isowner);
		setBuilder(builder);
	}

	public MV2PinGroupUser(String imgs, Integer isowner) {
		this.imgs = imgs;
		this.isowner = isowner;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2PinGroupUser))
			return false;
		MV2PinGroupUser o = (MV2PinGroupUser) obj;
		return equals(imgs, o.imgs) && equals(isowner, o.isowner);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For example, imgs "a" (hash 97) with isowner 1 gives 97*37+1 = 3590. With both
			// fields null the result is 0, which counts as not cached, so it is recomputed on
			// every call.
			result = (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (isowner != null ? isowner.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2PinGroupUser> {

		private static final long serialVersionUID = 1L;
		public String imgs;
		public Integer isowner;

		public Builder() {
		}

		/**
		 * super(message) runs first, and a null message leaves both builder fields null.
		 */
		public Builder(MV2PinGroupUser message) {
			super(message);
			if (message == null)
				return;
			this.imgs = message.imgs;
			this.isowner = message.isowner;
		}

		@Override
		public MV2PinGroupUser build() {
			return new MV2PinGroupUser(this);
		}
	}
}
