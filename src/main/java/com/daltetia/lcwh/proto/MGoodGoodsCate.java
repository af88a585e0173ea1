/*
 * A Wire protobuf message with four string fields, code, name, goodsId and storeId, at tags 1 to
 * 4. Instances come from the public constructors or from Builder.build, and equality and hashing
 * cover all four fields.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MGoodGoodsCate extends Message {
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String code;
	
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;
	
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String goodsId;
	
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String storeId;
	
	public MGoodGoodsCate() {
	}
	
	public MGoodGoodsCate(String code, String name, String goodsId, String storeId) {
		this.code = code;
		this.name = name;
		this.goodsId = goodsId;
		this.storeId = storeId;
	}
	
	/**
	 * Builder path: passes the builder's four fields through the public constructor, then records
	 * the builder with setBuilder.
	 */
	private MGoodGoodsCate(Builder builder) {
		this(builder.code, builder.name, builder.goodsId, builder.storeId);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MGoodGoodsCate))  return false; 
		MGoodGoodsCate o_ = (MGoodGoodsCate) o;
		return equals(code, o_.code) && equals(name, o_.name) && equals(goodsId, o_.goodsId) && equals(storeId, o_.storeId);
	}
	
	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. With
		// code "a" and the rest null, 97 becomes 97*37*37*37 = 4913341. With all four fields null
		// the result is 0, so it is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodGoodsCate> {
		private static final long serialVersionUID = 1L;
		
		public String code;
		public String name;
		public String goodsId;
		public String storeId;
		
		public Builder() {
		}
		
		public Builder(MGoodGoodsCate message) {
			super(message);
			// A null message gives an empty builder, although super has still been called with
			// null.
			if (message == null)  return;
			this.code = message.code;
			this.name = message.name;
			this.goodsId = message.goodsId;
			this.storeId = message.storeId;
		}
		
		@Override
		public MGoodGoodsCate build() {
			return new MGoodGoodsCate(this);
		}
	}
}
