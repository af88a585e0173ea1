/*
 * Wire protobuf message with three string fields (id, content, createTime) and a nested Builder
 * whose build() passes through the private constructor and setBuilder. equals and hashCode both
 * cover all three fields, and the hash is cached after first use.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreTrends extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String content;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String createTime;

	public MStoreTrends() {
	}

	private MStoreTrends(Builder builder) {
		this(builder.id, builder.content, builder.createTime);
		setBuilder(builder);
	}

	public MStoreTrends(String id, String content, String createTime) {
		this.id = id;
		this.content = content;
		this.createTime = createTime;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MStoreTrends)) {
			return false;
		}
		MStoreTrends other = (MStoreTrends) object;
		return equals(id, other.id) && equals(content, other.content)
				&& equals(createTime, other.createTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: id "a" (hash 97) with content and createTime null gives 97, then 97*37 =
			// 3589, then 3589*37 = 132793, which is stored and returned on later calls.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37
					+ (createTime != null ? createTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreTrends> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String content;

		public String createTime;

		public Builder() {
		}

		public Builder(MStoreTrends message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.content = message.content;
			this.createTime = message.createTime;
		}

		@Override
		public MStoreTrends build() {
			return new MStoreTrends(this);
		}
	}

}
