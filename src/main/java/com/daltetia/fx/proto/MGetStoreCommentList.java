/*
 * Holds a list of MGetStoreComment messages under tag 1, together with three int32 counters: all,
 * shaiTu and diFen. The Builder gathers the same four fields and builds through the private
 * constructor. Equality compares all four, and the hash starts from the list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGetStoreCommentList extends Message {

	/**
	 * Same immutableCopyOf(null) expression as the field initializer below.
	 */
	public static final List<MGetStoreComment> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * The counter defaults are not assigned by either constructor, so counters that are never set
	 * stay null.
	 */
	public static final Integer DEFAULT_ALL = 0;

	public static final Integer DEFAULT_SHAITU = 0;

	public static final Integer DEFAULT_DIFEN = 0;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MGetStoreComment.class)
	public List<MGetStoreComment> list = immutableCopyOf(null);

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer all;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer shaiTu;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer diFen;

	public MGetStoreCommentList() {
	}

	private MGetStoreCommentList(Builder builder) {
		// Order follows the public constructor: list first, then the three counters.
		this(builder.list, builder.all, builder.shaiTu, builder.diFen);
		setBuilder(builder);
	}

	public MGetStoreCommentList(List<MGetStoreComment> list, Integer all,
			Integer shaiTu, Integer diFen) {
		// Only the list is stored through immutableCopyOf; the counters are assigned directly.
		this.list = immutableCopyOf(list);
		this.all = all;
		this.shaiTu = shaiTu;
		this.diFen = diFen;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MGetStoreCommentList))
			return false;
		MGetStoreCommentList o = (MGetStoreCommentList) obj;
		// The list comparison recurses into every nested comment and its own nested list.
		return equals(list, o.list) && equals(all, o.all)
				&& equals(shaiTu, o.shaiTu) && equals(diFen, o.diFen);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list starts the hash at 1. With all four fields null: 1, 37, 1369, 50653. The
			// cached result is reused until the object is discarded.
			result = list != null ? list.hashCode() : 1;
			result = result * 37 + (all != null ? all.hashCode() : 0);
			result = result * 37 + (shaiTu != null ? shaiTu.hashCode() : 0);
			result = result * 37 + (diFen != null ? diFen.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder
			extends
				Message.Builder<MGetStoreCommentList> {

		private static final long serialVersionUID = 1L;

		public List<MGetStoreComment> list;

		public Integer all;

		public Integer shaiTu;

		public Integer diFen;

		public Builder() {
		}

		public Builder(MGetStoreCommentList message) {
			// super(message) runs before the null check, so a null source leaves every field null.
			super(message);
			if (message == null)
				return;
			// The list is taken through copyOf; the three counters are assigned directly.
			this.list = copyOf(message.list);
			this.all = message.all;
			this.shaiTu = message.shaiTu;
			this.diFen = message.diFen;
		}

		@Override
		public MGetStoreCommentList build() {
			return new MGetStoreCommentList(this);
		}
	}

}
