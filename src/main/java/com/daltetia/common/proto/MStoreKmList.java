/*
 * Wire protobuf message carrying a single repeated field, a list of MStoreKm entries under tag 1.
 * Both the list constructor and the builder path store the list through immutableCopyOf. equals
 * and hashCode depend only on this list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreKmList extends Message {

	public static final List<MStoreKm> DEFAULT_STOREKM = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MStoreKm.class)
	public List<MStoreKm> StoreKm = immutableCopyOf(null);

	public MStoreKmList() {
	}

	public MStoreKmList(List<MStoreKm> StoreKm) {
		this.StoreKm = immutableCopyOf(StoreKm);
	}

	private MStoreKmList(Builder builder) {
		this(builder.StoreKm);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreKmList))
			return false;
		MStoreKmList other = (MStoreKmList) o;
		return equals(StoreKm, other.StoreKm);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = StoreKm != null ? StoreKm.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreKmList> {

		private static final long serialVersionUID = 1L;

		public List<MStoreKm> StoreKm;

		public Builder() {
		}

		public Builder(MStoreKmList message) {
			super(message);
			if (message == null)
				return;
			this.StoreKm = copyOf(message.StoreKm);
		}

		@Override
		public MStoreKmList build() {
			return new MStoreKmList(this);
		}
	}

}
