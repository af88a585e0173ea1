/*
 * A Wire protobuf message that wraps one repeated field, mini, a list of MGoodGoodsCate at tag 1.
 * Every construction path stores the list through immutableCopyOf, and Builder holds a plain list
 * until build is called.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodGoodsCateList extends Message {
	public static final List<MGoodGoodsCate> DEFAULT_MINI = immutableCopyOf(null);
	@ProtoField(label = Label.REPEATED, messageType = MGoodGoodsCate.class, tag = 1)
	public List<MGoodGoodsCate> mini = immutableCopyOf(null);
	
	public MGoodGoodsCateList() {
	}
	
	public MGoodGoodsCateList(List<MGoodGoodsCate> mini) {
		this.mini = immutableCopyOf(mini);
	}
	
	private MGoodGoodsCateList(Builder builder) {
		this(builder.mini);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MGoodGoodsCateList))  return false; 
		MGoodGoodsCateList o_ = (MGoodGoodsCateList) o;
		return equals(mini, o_.mini);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		// A cached nonzero value is returned at once. Otherwise the list's own hashCode is used,
		// with 1 in place of a null list, and the result is stored for later calls.
		if (result != 0) {
			return result;
		}
		result = mini != null ? mini.hashCode() : 1;
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodGoodsCateList> {
		private static final long serialVersionUID = 1L;
		
		public List<MGoodGoodsCate> mini;
		
		public Builder() {
		}
		
		public Builder(MGoodGoodsCateList message) {
			super(message);
			// With a null message the builder's list stays null, and build then passes null to
			// immutableCopyOf.
			if (message == null)  return;
			this.mini = copyOf(message.mini);
		}
		
		@Override
		public MGoodGoodsCateList build() {
			return new MGoodGoodsCateList(this);
		}
	}
}
