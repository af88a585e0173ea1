/*
 * Carries a repeated list of MCateImg messages in the field cate (tag 1), with a Builder. The
 * constructors store cate through immutableCopyOf. equals and hashCode depend only on cate, and
 * the hash is cached in the inherited field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCateImgList extends Message {

	public static final List<MCateImg> DEFAULT_CATE = immutableCopyOf(null);

	/**
	 * Each MCateImg is encoded as its own tag-1 entry.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MCateImg.class)
	public List<MCateImg> cate = immutableCopyOf(null);

	public MCateImgList() {

	}

	private MCateImgList(Builder builder) {
		this(builder.cate);
		setBuilder(builder);
	}

	/**
	 * A null argument gives the same immutableCopyOf(null) value as the field initializer.
	 */
	public MCateImgList(List<MCateImg> cate) {
		this.cate = immutableCopyOf(cate);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCateImgList)) {
			return false;
		}
		MCateImgList o = (MCateImgList) obj;
		return equals(cate, o.cate);
	}

	@Override
	public int hashCode() {
		// A null cate adds 1 instead of 0, matching the List contract's hash of 1 for an empty
		// list, so null and empty cate hash alike.
		int result = hashCode;
		if (result == 0) {
			result = cate != null ? cate.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCateImgList> {

		private static final long serialVersionUID = 1L;

		public List<MCateImg> cate;

		public Builder() {
			super();
		}

		/**
		 * cate is taken through copyOf. A null message leaves it null until build() passes it to
		 * immutableCopyOf.
		 */
		public Builder(MCateImgList message) {
			super(message);
			if (message == null) {
				return;
			}
			this.cate = copyOf(message.cate);
		}

		@Override
		public MCateImgList build() {
			return new MCateImgList(this);
		}
	}

}
