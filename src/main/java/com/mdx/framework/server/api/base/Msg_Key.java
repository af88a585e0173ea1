/*
 * Holds a string key and a string value as a Wire protobuf message with two optional fields (tags
 * 1 and 2). Instances come from the public constructors or from Builder, whose build passes itself
 * to the private constructor with no required-field check.
 */
package com.mdx.framework.server.api.base;

import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * key-value
 *
 */
public final class Msg_Key extends Message {
	
	/**
	 * key
	 */
	@ProtoField(tag = 1, type = STRING)
	public String code;
	
	/**
	 * value
	 */
	@ProtoField(tag = 2, type = STRING)
	public String value;
	
	public Msg_Key() {
		
	}
	
	private Msg_Key(Builder builder) {
		this(builder.code, builder.value);
		setBuilder(builder);
	}
	
	public Msg_Key(String code, String value) {
		// A null argument leaves the field at its initial null, so passing null is the same as not
		// setting it.
		this.code = code == null ? this.code : code;
		this.value = value == null ? this.value : value;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Msg_Key))
			return false;
		Msg_Key o2 = (Msg_Key)o;
		return equals(code, o2.code) && equals(value, o2.value);
	}
	
	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, and a computed 0 is worked out
		// again on each call. For code "a" and value null: 97*37+0 = 3589.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (value != null ? value.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<Msg_Key> {
		
		private static final long serialVersionUID = 1L;
		
		/**
		 * key
		 */
		public String code;
		/**
		 * value
		 */
		public String value;
		
		public Builder() {
			
		}
		
		public Builder(Msg_Key message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.value = message.value;
		}
		
		@Override
		public Msg_Key build() {
			return new Msg_Key(this);
		}
		
	}
}
