/*
 * Wire protobuf message holding one record with an id, a nickname, a head image, a total money
 * amount kept as a string and an int32 total count, under tags 1 to 5. An instance comes either
 * from the five-argument constructor or from a filled Builder whose build() goes through that same
 * constructor and then passes the builder to setBuilder. equals compares all five fields, and
 * hashCode combines them in tag order and caches the result in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreFx extends Message {

	/**
	 * Fallback for an absent totalFx. No constructor here assigns it, so a message built without
	 * totalFx holds null, not 0.
	 */
	public static final Integer DEFAULT_TOTALFX = 0;

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * 昵称
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String nickName;

	/**
	 * 头像
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String headImg;

	/**
	 * 总金额
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String totalMoney;

	/**
	 * 总分销数量
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer totalFx;

	public MStoreFx() {
	}

	public MStoreFx(String id, String nickName, String headImg,
			String totalMoney, Integer totalFx) {
		this.id = id;
		this.nickName = nickName;
		this.headImg = headImg;
		this.totalMoney = totalMoney;
		this.totalFx = totalFx;
	}

	private MStoreFx(Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.totalMoney,
				builder.totalFx);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreFx))
			return false;
		MStoreFx other = (MStoreFx) o;
		return equals(id, other.id) && equals(nickName, other.nickName)
				&& equals(headImg, other.headImg)
				&& equals(totalMoney, other.totalMoney)
				&& equals(totalFx, other.totalFx);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means the hash has not been computed yet. A message whose fields all
		// hash to 0, such as one with every field null, is therefore recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37
					+ (totalMoney != null ? totalMoney.hashCode() : 0);
			result = result * 37 + (totalFx != null ? totalFx.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreFx> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String nickName;

		public String headImg;

		public String totalMoney;

		public Integer totalFx;

		public Builder() {
		}

		public Builder(MStoreFx message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.totalMoney = message.totalMoney;
			this.totalFx = message.totalFx;
		}

		@Override
		public MStoreFx build() {
			return new MStoreFx(this);
		}
	}

}
