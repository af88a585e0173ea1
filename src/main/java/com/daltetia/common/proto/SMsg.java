/*
 * Wire protobuf message with two string fields and an int32 param under tags 1 to 3, built through
 * Builder or the three-argument constructor. No field is marked required, so any of them may be
 * null after build().
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SMsg extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer param;

	public SMsg() {
	}

	private SMsg(Builder builder) {
		this(builder.id, builder.title, builder.param);
		setBuilder(builder);
	}

	public SMsg(String id, String title, Integer param) {
		this.id = id;
		this.title = title;
		this.param = param;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SMsg))
			return false;
		SMsg o = (SMsg) obj;
		return equals(id, o.id) && equals(title, o.title) && equals(param, o.param);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Integer.hashCode is the int value itself. So id and title null with param 5 give 0,
			// then 0, then 0*37+5 = 5. All three null gives 0, which is never cached.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (param != null ? param.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SMsg> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String title;
		public Integer param;

		public Builder() {
		}

		public Builder(SMsg message) {
			// super(message) runs before the null check; a null message leaves all three fields
			// null.
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.param = message.param;
		}

		@Override
		public SMsg build() {
			return new SMsg(this);
		}
	}
}
