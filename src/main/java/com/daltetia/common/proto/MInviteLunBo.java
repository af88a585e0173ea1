/*
 * Carries one entry of seven optional string fields under tags 1 to 7 as a Wire protobuf message:
 * an id, areaCode, img, a redirectType with its redirectContent, content and remark. Instances
 * come from the all-fields constructor or from Builder, whose build passes its fields to the
 * private constructor and then calls setBuilder. equals and hashCode walk all seven fields in
 * declaration order, and the hash is cached in the base class.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MInviteLunBo extends Message {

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

	public MInviteLunBo() {
	}

	private MInviteLunBo(MInviteLunBo.Builder builder) {
		this(builder.id, builder.areaCode, builder.img,
				builder.redirectType, builder.redirectContent,
				builder.content, builder.remark);
		// Called only after the field assignments in the delegating constructor, so the message
		// gets the base builder's state on top of its own fields.
		setBuilder(builder);
	}

	public MInviteLunBo(String id, String areaCode,
			String img, String redirectType, String redirectContent,
			String content, String remark) {
		this.id = id;
		this.areaCode = areaCode;
		this.img = img;
		this.redirectType = redirectType;
		this.redirectContent = redirectContent;
		this.content = content;
		this.remark = remark;
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MInviteLunBo))
			return false;
		MInviteLunBo lunBo = (MInviteLunBo) other;
		// Uses the null-aware equals inherited from Message for each field, so two entries match
		// only when all seven agree, with null equal to null.
		return (equals(this.id, lunBo.id))
				&& (equals(this.areaCode, lunBo.areaCode))
				&& (equals(this.img, lunBo.img))
				&& (equals(this.redirectType, lunBo.redirectType))
				&& (equals(this.redirectContent,
						lunBo.redirectContent))
				&& (equals(this.content, lunBo.content))
				&& (equals(this.remark, lunBo.remark));
	}

	public int hashCode() {
		// 0 marks an uncomputed hash; the fields are folded with the multiplier 37, so with only
		// remark set the result is just remark.hashCode(), because every earlier step is 0.
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37 + (this.areaCode != null ? this.areaCode.hashCode() : 0);
			result = result * 37 + (this.img != null ? this.img.hashCode() : 0);
			result = result * 37 + (this.redirectType != null ? this.redirectType.hashCode() : 0);
			result = result * 37 + (this.redirectContent != null ? this.redirectContent.hashCode() : 0);
			result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
			result = result * 37 + (this.remark != null ? this.remark.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MInviteLunBo> {
		private static final long serialVersionUID = 1L;
		public String areaCode;
		public String content;
		public String id;
		public String img;
		public String redirectContent;
		public String redirectType;
		public String remark;

		public Builder() {
		}

		/**
		 * Copies all seven fields one by one; a null message leaves them null.
		 */
		public Builder(MInviteLunBo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.areaCode = message.areaCode;
			this.img = message.img;
			this.redirectType = message.redirectType;
			this.redirectContent = message.redirectContent;
			this.content = message.content;
			this.remark = message.remark;
		}

		/**
		 * Applies no defaults or checks, so missing fields stay null in the message.
		 */
		public MInviteLunBo build() {
			return new MInviteLunBo(this);
		}
	}
}
