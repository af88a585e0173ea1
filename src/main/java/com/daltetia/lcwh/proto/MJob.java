/*
 * A Wire protobuf message for one job record, with six string fields and one int32 field, type, at
 * tags 1 to 7. Builder.build goes through the seven-argument constructor, and equals and hashCode
 * cover every field in declaration order.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MJob extends Message {
	/**
	 * Zero default for type; the field itself starts as null.
	 */
	public static final Integer DEFAULT_TYPE = 0;
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;
	
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String content;
	
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String userId;
	
	/**
	 * time is a plain string field, so no date format is enforced here.
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String time;
	
	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer type;
	
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String phone;
	
	public MJob() {
	}
	
	public MJob(String id, String title, String content, String userId, String time, Integer type, String phone) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.userId = userId;
		this.time = time;
		this.type = type;
		this.phone= phone;
	}
	
	private MJob(Builder builder) {
		// The arguments are positional, and type is the only Integer among them. A String
		// misplaced into its slot fails to compile, but two swapped String arguments do not.
		this(builder.id, builder.title, builder.content, builder.userId, builder.time, builder.type, builder.phone);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MJob))  return false; 
		MJob o_ = (MJob) o;
		return equals(id, o_.id) && equals(title, o_.title) && equals(content, o_.content) && equals(userId, o_.userId) && equals(time, o_.time) && equals(type, o_.type) && equals(phone, o_.phone);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		// This uses the same fold with a multiplier of 37 as the other messages. With every field
		// null the result is 0 and is never cached, so it is recomputed on each call.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (phone != null ? phone.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MJob> {
		private static final long serialVersionUID = 1L;
		
		public String id;
		public String title;
		public String content;
		public String userId;
		public String time;
		public Integer type;
		public String phone;
		
		public Builder() {
		}
		
		public Builder(MJob message) {
			super(message);
			// A null message gives an empty builder.
			if (message == null)  return;
			this.id = message.id;
			this.title = message.title;
			this.content = message.content;
			this.userId = message.userId;
			this.time = message.time;
			this.type = message.type;
			this.phone= message.phone;
		}
		
		@Override
		public MJob build() {
			return new MJob(this);
		}
	}
}
