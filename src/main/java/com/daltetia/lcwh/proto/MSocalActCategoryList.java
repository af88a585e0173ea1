/*
 * Wraps a repeated list of MSocialActivityCategory messages under the field name cate as a Wire
 * message. It is built empty, from a list through immutableCopyOf, or through a Builder whose list
 * goes through copyOf.
 */
package com.daltetia.lcwh.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSocalActCategoryList extends Message {

	/**
	 * messageType names the class that each tag-1 element is decoded as, and it has to agree with
	 * the List's type argument.
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MSocialActivityCategory.class)
	public List<MSocialActivityCategory> cate;

	public MSocalActCategoryList() {
		this.cate = new ArrayList<MSocialActivityCategory>();
	}

	private MSocalActCategoryList(Builder builder) {
		this(builder.cate);
		setBuilder(builder);
	}

	public MSocalActCategoryList(List<MSocialActivityCategory> cate) {
		this.cate = immutableCopyOf(cate);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MSocalActCategoryList))
			return false;
		MSocalActCategoryList o = (MSocalActCategoryList) obj;
		return equals(cate, o.cate);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null or empty cate hashes to 1 and is cached; a non-empty list takes the List hash
			// computed from its elements' own hashCode values.
			result = (cate != null ? cate.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MSocalActCategoryList> {

		private static final long serialVersionUID = 1L;
		public List<MSocialActivityCategory> cate;

		public Builder() {
		}

		public Builder(MSocalActCategoryList message) {
			super(message);
			if (message == null)
				return;
			this.cate = copyOf(message.cate);
		}

		@Override
		public MSocalActCategoryList build() {
			return new MSocalActCategoryList(this);
		}
	}
}
