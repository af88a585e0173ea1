/*
 * A Wire protobuf message that wraps a single repeated list of MGoodGoodsMini at tag 1, the same
 * element type as the list inside MGoodGoodsDetail. Each construction path passes the list through
 * immutableCopyOf.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodGoodsList extends Message {
	public static final List<MGoodGoodsMini> DEFAULT_MINI = immutableCopyOf(null);
	@ProtoField(label = Label.REPEATED, messageType = MGoodGoodsMini.class, tag = 1)
	public List<MGoodGoodsMini> mini = immutableCopyOf(null);
	
	public MGoodGoodsList() {
	}
	
	public MGoodGoodsList(List<MGoodGoodsMini> mini) {
		this.mini = immutableCopyOf(mini);
	}
	
	private MGoodGoodsList(Builder builder) {
		this(builder.mini);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MGoodGoodsList))  return false; 
		MGoodGoodsList o_ = (MGoodGoodsList) o;
		return equals(mini, o_.mini);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result != 0) {
			return result;
		}
		// Equal lists give equal hashes, and a null list maps to 1. A result of 0 is not cached,
		// so it is recomputed on the next call.
		result = mini != null ? mini.hashCode() : 1;
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodGoodsList> {
		private static final long serialVersionUID = 1L;
		
		public List<MGoodGoodsMini> mini;
		
		public Builder() {
		}
		
		public Builder(MGoodGoodsList message) {
			super(message);
			// With a null message the builder's list is left null.
			if (message == null)  return;
			this.mini = copyOf(message.mini);
		}
		
		@Override
		public MGoodGoodsList build() {
			return new MGoodGoodsList(this);
		}
	}
}
