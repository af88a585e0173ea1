/*
 * Carries one named string parameter, a name and a value, as a Wire protobuf message in which both
 * fields are required. Instances come from the public constructors or from Builder. Builder's
 * build checks the required fields and then calls the private constructor, which copies the fields
 * and hands the builder to the Message base.
 */
package com.mdx.framework.server.api.base;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * post参数
 *
 */
public final class Msg_Post extends Message {
	
    /**
     * 名字
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public String name;

    /**
     * 数据
     */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public String value;

    public Msg_Post() {

    }
    
    private Msg_Post(Builder builder) {
        this(builder.name, builder.value);
        setBuilder(builder);
    }
    
    public Msg_Post(String name, String value) {
        // Null arguments keep the field null rather than failing, so only the Builder path
        // enforces the required fields.
        this.name = name == null ? this.name : name;
        this.value = value == null ? this.value : value;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Msg_Post)) return false;
        Msg_Post o2 = (Msg_Post) o;
        return equals(name, o2.name) && equals(value, o2.value);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            // Each field is folded in with multiplier 37, and a null counts as 0. For example,
            // name "a" and value "b" give 97*37+98 = 3687.
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<Msg_Post> {
        
		private static final long serialVersionUID = 1L;
		/**
         * 名字
         */
        public String name;
        /**
         * 数据
         */
        public String value;
        
        public Builder() {
            
        }
        
        public Builder(Msg_Post message) {
            super(message);
            if (message == null) return;
            this.name = message.name;
            this.value = message.value;
        }
        
        @Override
        public Msg_Post build() {
            // Wire's checkRequiredFields throws IllegalStateException if name or value is still
            // null.
            checkRequiredFields();
            return new Msg_Post(this);
        }
        
    }
}
