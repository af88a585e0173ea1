/*
 * Wire protobuf message pairing a store id with a km value, both strings (tags 1 and 2). equals
 * and hashCode cover just these two fields, and the Builder copies both and builds through the
 * two-argument constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreKm extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String km;

	public MStoreKm() {
	}

	public MStoreKm(String storeId, String km) {
		this.storeId = storeId;
		this.km = km;
	}

	private MStoreKm(Builder builder) {
		this(builder.storeId, builder.km);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreKm))
			return false;
		MStoreKm other = (MStoreKm) o;
		return equals(storeId, other.storeId) && equals(km, other.km);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = storeId != null ? storeId.hashCode() : 0;
			// With storeId "a" (hash 97) and km null, this gives 97*37 + 0 = 3589. With both
			// fields null the result stays 0, which is also the not-yet-cached marker, so it is
			// recomputed on each call.
			result = result * 37 + (km != null ? km.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreKm> {

		private static final long serialVersionUID = 1L;

		public String storeId;

		public String km;

		public Builder() {
		}

		public Builder(MStoreKm message) {
			super(message);
			if (message == null)
				return;
			this.storeId = message.storeId;
			this.km = message.km;
		}

		@Override
		public MStoreKm build() {
			return new MStoreKm(this);
		}
	}

}
