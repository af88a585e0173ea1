/*
 * Wire protobuf message that holds a repeated list of MCategory entries along with two string
 * fields, themeImg and themeId. An instance comes from the public three-argument constructor or
 * from Builder.build(), which goes through the private constructor and then calls setBuilder.
 * equals and hashCode both cover all three fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCategoryList extends Message {

	public static final List<MCategory> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * Tags 1 to 3 identify the fields in encoded data, so renumbering a tag breaks reading of
	 * messages written with the old number.
	 */
	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCategory.class)
	public List<MCategory> list = immutableCopyOf(null);

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String themeImg;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String themeId;

	public MCategoryList() {
	}

	private MCategoryList(Builder builder) {
		this(builder.list, builder.themeImg, builder.themeId);
		setBuilder(builder);
	}

	public MCategoryList(List<MCategory> list, String themeImg, String themeId) {
		// The caller's list goes through immutableCopyOf, the same helper that gives the field its
		// initial value and DEFAULT_LIST.
		this.list = immutableCopyOf(list);
		this.themeImg = themeImg;
		this.themeId = themeId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCategoryList))
			return false;
		MCategoryList o = (MCategoryList) obj;
		return equals(list, o.list) && equals(themeImg, o.themeImg)
				&& equals(themeId, o.themeId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks "not yet computed", so a message whose hash works out to 0 is recomputed on
		// every call.
		if (result == 0) {
			// A null list hashes as 1, and an empty List also hashes as 1 under the List contract.
			result = list != null ? list.hashCode() : 1;
			result = result * 37 + (themeImg != null ? themeImg.hashCode() : 0);
			result = result * 37 + (themeId != null ? themeId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCategoryList> {

		private static final long serialVersionUID = 1L;

		public List<MCategory> list;

		public String themeImg;

		public String themeId;

		public Builder() {
		}

		public Builder(MCategoryList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
			this.themeImg = message.themeImg;
			this.themeId = message.themeId;
		}

		@Override
		public MCategoryList build() {
			return new MCategoryList(this);
		}

	}

}
