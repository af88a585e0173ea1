/*
 * Wire protobuf message with nine optional scalar fields, one string or int32 for each tag from 1
 * to 9. Callers either pass every value to the public constructor, or fill a Builder and call
 * build(). build() goes through the same constructor and then registers the builder. equals and
 * hashCode cover the same nine fields, so two messages that compare equal share a hash.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareChatApply extends Message {

	/**
	 * No constructor here assigns this constant or DEFAULT_STATE, so an unset type or state stays
	 * null.
	 */
	public static final Integer DEFAULT_TYPE = 0;

	public static final Integer DEFAULT_STATE = 0;

	/**
	 * Tag numbers, not field names, identify fields in encoded bytes, so changing a tag breaks
	 * reading data written with the old one.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = INT32)
	public Integer type;

	@ProtoField(tag = 3, type = INT32)
	public Integer state;

	@ProtoField(tag = 4, type = STRING)
	public String targetName;

	@ProtoField(tag = 5, type = STRING)
	public String targetId;

	@ProtoField(tag = 6, type = STRING)
	public String img;

	@ProtoField(tag = 7, type = STRING)
	public String info;

	@ProtoField(tag = 8, type = STRING)
	public String time;

	@ProtoField(tag = 9, type = STRING)
	public String name;

	public SShareChatApply() {
	}

	/**
	 * Java requires the delegating this(...) call to come first, so setBuilder can only run after
	 * every field is assigned.
	 */
	private SShareChatApply(Builder builder) {
		this(builder.id, builder.type, builder.state, builder.targetName,
				builder.targetId, builder.img, builder.info, builder.time,
				builder.name);
		setBuilder(builder);
	}

	public SShareChatApply(String id, Integer type, Integer state,
			String targetName, String targetId, String img, String info,
			String time, String name) {
		this.id = id;
		this.type = type;
		this.state = state;
		this.targetName = targetName;
		this.targetId = targetId;
		this.img = img;
		this.info = info;
		this.time = time;
		this.name = name;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SShareChatApply)) {
			return false;
		}
		SShareChatApply o = (SShareChatApply) obj;
		return equals(id, o.id) && equals(type, o.type)
				&& equals(state, o.state) && equals(targetName, o.targetName)
				&& equals(targetId, o.targetId) && equals(img, o.img)
				&& equals(info, o.info) && equals(time, o.time)
				&& equals(name, o.name);
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 37 and adds the next field's hash, with a null field adding 0;
		// int overflow simply wraps. Because 0 marks an uncached hash, a message whose result is
		// 0, such as one with all fields null, is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37
					+ (targetName != null ? targetName.hashCode() : 0);
			result = result * 37
					+ (targetId != null ? targetId.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareChatApply> {

		private static final long serialVersionUID = 1L;

		public String id;

		public Integer type;

		public Integer state;

		public String targetName;

		public String targetId;

		public String img;

		public String info;

		public String time;

		public String name;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves every builder field null; otherwise each field is assigned by
		 * reference from the message.
		 */
		public Builder(SShareChatApply message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.type = message.type;
			this.state = message.state;
			this.targetName = message.targetName;
			this.targetId = message.targetId;
			this.img = message.img;
			this.info = message.info;
			this.time = message.time;
			this.name = message.name;
		}

		@Override
		public SShareChatApply build() {
			return new SShareChatApply(this);
		}
	}
}
