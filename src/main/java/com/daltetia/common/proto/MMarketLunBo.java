/*
 * Holds seven optional string fields, tags 1 to 7, as a Wire protobuf message. Direct construction
 * sets the fields positionally. The nested Builder collects them, and build() routes through the
 * private constructor, which forwards them to the public one and then registers the builder.
 * equals compares all seven fields, and hashCode caches a 37-based fold of them in the inherited
 * hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMarketLunBo extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String areaCode;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String img;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String redirectType;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String redirectContent;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String content;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String remark;

	public MMarketLunBo() {
	}

	/**
	 * Stores the arguments unchanged. content is the sixth parameter even though the Builder
	 * declares it before the redirect fields, so the private constructor has to pass builder
	 * fields by name in this parameter order.
	 */
	public MMarketLunBo(String id, String areaCode, String img,
			String redirectType, String redirectContent, String content,
			String remark) {
		this.id = id;
		this.areaCode = areaCode;
		this.img = img;
		this.redirectType = redirectType;
		this.redirectContent = redirectContent;
		this.content = content;
		this.remark = remark;
	}

	private MMarketLunBo(
			com.daltetia.common.proto.MMarketLunBo.Builder builder) {
		this(builder.id, builder.areaCode, builder.img,
				builder.redirectType, builder.redirectContent,
				builder.content, builder.remark);

		setBuilder(builder);
	}

	/**
	 * Null-safe comparison of all seven fields in tag order through the inherited equals helper.
	 * An instance of any other class is unequal.
	 */
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MMarketLunBo))
			return false;
		MMarketLunBo other = (MMarketLunBo) o;
		return (equals(this.id, other.id))
				&& (equals(this.areaCode, other.areaCode))
				&& (equals(this.img, other.img))
				&& (equals(this.redirectType, other.redirectType))
				&& (equals(this.redirectContent,
						other.redirectContent))
				&& (equals(this.content, other.content))
				&& (equals(this.remark, other.remark));
	}

	public int hashCode() {
		// Zero means not yet computed, so a message whose fields are all null hashes to 0 and is
		// recomputed each call.
		int result = this.hashCode;
		if (result == 0) {
			// Folds the fields in tag order as (previous + hash) * 37, with null as 0, which
			// leaves id multiplied by 37 six times. Example: with only remark set to a string
			// whose hashCode is 5, the result is 5; with only content set to that string, it is 5
			// * 37 = 185.
			int idHash = (this.id != null) ? this.id.hashCode() : 0;
			int afterId = idHash * 37;
			int areaCodeHash = (this.areaCode != null) ? this.areaCode.hashCode() : 0;
			int afterAreaCode = (afterId + areaCodeHash) * 37;
			int imgHash = (this.img != null) ? this.img.hashCode() : 0;
			int afterImg = (afterAreaCode + imgHash) * 37;
			int redirectTypeHash = (this.redirectType != null) ? this.redirectType.hashCode()
					: 0;
			int afterRedirectType = (afterImg + redirectTypeHash) * 37;
			int redirectContentHash = (this.redirectContent != null) ? this.redirectContent
					.hashCode() : 0;
			int afterRedirectContent = (afterRedirectType + redirectContentHash) * 37;
			int contentHash = (this.content != null) ? this.content.hashCode() : 0;
			int afterContent = (afterRedirectContent + contentHash) * 37;
			int remarkHash = (this.remark != null) ? this.remark.hashCode() : 0;
			result = afterContent + remarkHash;
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMarketLunBo> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String areaCode;
		public String img;
		public String content;
		public String redirectType;
		public String redirectContent;
		public String remark;

		public Builder() {
		}

		/**
		 * A null source gives an empty builder, because super(bo) runs before the check.
		 */
		public Builder(MMarketLunBo bo) {
			super(bo);
			if (bo == null)
				return;
			this.id = bo.id;
			this.areaCode = bo.areaCode;
			this.img = bo.img;
			this.redirectType = bo.redirectType;
			this.redirectContent = bo.redirectContent;
			this.content = bo.content;
			this.remark = bo.remark;
		}

		/**
		 * There is no required-field check, so unset builder fields become null.
		 */
		public MMarketLunBo build() {
			return new MMarketLunBo(this);
		}
	}
}
