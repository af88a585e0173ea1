/*
 * Wraps a repeated list of MUserAddress messages in the single field address, tag 1, with a
 * Builder, an equals over that list and a cached hashCode.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserAddressList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserAddress.class)
	public List<MUserAddress> address;

	public MUserAddressList() {
		// The no-argument constructor starts with an empty ArrayList, so address is not null after
		// it.
		this.address = new ArrayList<MUserAddress>();
	}

	private MUserAddressList(Builder builder) {
		this(builder.address);
		setBuilder(builder);
	}

	public MUserAddressList(List<MUserAddress> address) {
		this.address = immutableCopyOf(address);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserAddressList))
			return false;
		MUserAddressList o = (MUserAddressList) obj;
		return equals(address, o.address);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, as an empty one does under the List.hashCode rule, so
			// either result is cached rather than recomputed.
			result = (address != null ? address.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserAddressList> {

		private static final long serialVersionUID = 1L;
		public List<MUserAddress> address;

		public Builder() {
		}

		public Builder(MUserAddressList message) {
			super(message);
			if (message == null)
				return;
			// The builder takes the list through copyOf; build() then passes it to the list
			// constructor.
			this.address = copyOf(message.address);
		}

		@Override
		public MUserAddressList build() {
			return new MUserAddressList(this);
		}
	}
}
