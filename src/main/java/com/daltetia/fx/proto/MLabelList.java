/*
 * Wire message holding a repeated list of MLabel under tag 1, with a Builder that rebuilds it
 * through the public constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MLabelList extends Message {
	
	public static final List<MLabel> DEFAULT_LIST = immutableCopyOf(null);
	
	/**
	 * 标签列表
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MLabel.class)
	public List<MLabel> list = immutableCopyOf(null);
	
	public MLabelList() {
		
	}

	private MLabelList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MLabelList(List<MLabel> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MLabelList)) return false;
		MLabelList o = (MLabelList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1, so it is cached. A non-null list uses its own hashCode, and a
		// result of 0 is recomputed on each call.
		return result != 0 ? result :
				(hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MLabelList> {

		private static final long serialVersionUID = 1L;

		public List<MLabel> list;

		public Builder() {
		}

		public Builder(MLabelList message) {
			super(message);
			if (message == null) return;
			// A null message leaves list null, and build then hands that null to immutableCopyOf.
			this.list = copyOf(message.list);
		}

		@Override
		public MLabelList build() {
			return new MLabelList(this);
		}
	}

}
