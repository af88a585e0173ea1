/*
 * Wire protobuf message describing a group, with fifteen optional scalar fields and one repeated
 * list of SShareChatGroupUser members at tag 9. Values enter either through the sixteen-argument
 * public constructor or through a Builder whose build() routes through that constructor and then
 * calls setBuilder. Every constructor stores the member list through immutableCopyOf. A Builder
 * seeded from a message takes the list through copyOf. equals and hashCode read the same sixteen
 * fields in the same order.
 */
package com.daltetia.common.proto;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SShareChatGroup extends Message {

	/**
	 * The no-argument constructor stores this same immutableCopyOf(null) value in user. No
	 * constructor applies DEFAULT_ISJOIN or DEFAULT_ACTCNT, so isJoin and actCnt stay null until
	 * set.
	 */
	public static final List<SShareChatGroupUser> DEFAULT_USER = immutableCopyOf(null);

	public static final Integer DEFAULT_ISJOIN = 0;

	public static final Integer DEFAULT_ACTCNT = 0;

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String name;

	@ProtoField(tag = 3, type = STRING)
	public String img;

	@ProtoField(tag = 4, type = STRING)
	public String notice;

	@ProtoField(tag = 5, type = STRING)
	public String background;

	@ProtoField(tag = 6, type = STRING)
	public String userId;

	@ProtoField(tag = 7, type = STRING)
	public String nickName;

	@ProtoField(tag = 8, type = STRING)
	public String headImg;

	/**
	 * This is the message's only repeated field. In the hash, a null list contributes 1 rather
	 * than 0.
	 */
	@ProtoField(label = REPEATED, messageType = SShareChatGroupUser.class, tag = 9)
	public List<SShareChatGroupUser> user;

	@ProtoField(tag = 10, type = INT32)
	public Integer isJoin;

	/** 圈子人数 */
	@ProtoField(tag = 11, type = STRING)
	public String userCnt;

	/** 距离 */
	@ProtoField(tag = 12, type = STRING)
	public String distance;

	@ProtoField(tag = 13, type = STRING)
	public String cateCode;

	@ProtoField(tag = 14, type = STRING)
	public String cateName;

	@ProtoField(tag = 15, type = INT32)
	public Integer actCnt;

	@ProtoField(tag = 16, type = STRING)
	public String actIds;

	/**
	 * Only user is initialised; every scalar field starts null.
	 */
	public SShareChatGroup() {
		this.user = immutableCopyOf(null);
	}

	/**
	 * The delegating this(...) call must come first in Java, so setBuilder runs only after all
	 * sixteen fields are stored. The argument order must match the public constructor exactly,
	 * since most neighbouring parameters are Strings and a swap would still compile.
	 */
	private SShareChatGroup(Builder builder) {
		this(builder.id, builder.name, builder.img, builder.notice,
				builder.background, builder.userId, builder.nickName,
				builder.headImg, builder.user, builder.isJoin, builder.userCnt,
				builder.distance, builder.cateCode, builder.cateName,
				builder.actCnt, builder.actIds);
		setBuilder(builder);
	}

	public SShareChatGroup(String id, String name, String img, String notice,
			String background, String userId, String nickName,
			String headImg, List<SShareChatGroupUser> user, Integer isJoin,
			String userCnt, String distance, String cateCode, String cateName,
			Integer actCnt, String actIds) {
		this.id = id;
		this.name = name;
		this.img = img;
		this.notice = notice;
		this.background = background;
		this.userId = userId;
		this.nickName = nickName;
		this.headImg = headImg;
		this.user = immutableCopyOf(user);
		this.isJoin = isJoin;
		this.userCnt = userCnt;
		this.distance = distance;
		this.cateCode = cateCode;
		this.cateName = cateName;
		this.actCnt = actCnt;
		this.actIds = actIds;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SShareChatGroup)) {
			return false;
		}
		SShareChatGroup o = (SShareChatGroup) obj;
		return equals(id, o.id) && equals(name, o.name)
				&& equals(img, o.img) && equals(notice, o.notice)
				&& equals(background, o.background)
				&& equals(userId, o.userId) && equals(nickName, o.nickName)
				&& equals(headImg, o.headImg) && equals(user, o.user)
				&& equals(isJoin, o.isJoin) && equals(userCnt, o.userCnt)
				&& equals(distance, o.distance)
				&& equals(cateCode, o.cateCode) && equals(cateName, o.cateName)
				&& equals(actCnt, o.actCnt) && equals(actIds, o.actIds);
	}

	@Override
	public int hashCode() {
		// Example with only isJoin = 1 and user null: the first eight fields give 0, user makes it
		// 0*37+1 = 1, and isJoin makes 1*37+1 = 38. Each of the six remaining null fields then
		// multiplies by 37 and adds 0. A result of exactly 0 is not cached and is recomputed on
		// each call.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (notice != null ? notice.hashCode() : 0);
			result = result * 37
					+ (background != null ? background.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 1);
			result = result * 37 + (isJoin != null ? isJoin.hashCode() : 0);
			result = result * 37 + (userCnt != null ? userCnt.hashCode() : 0);
			result = result * 37
					+ (distance != null ? distance.hashCode() : 0);
			result = result * 37
					+ (cateCode != null ? cateCode.hashCode() : 0);
			result = result * 37
					+ (cateName != null ? cateName.hashCode() : 0);
			result = result * 37 + (actCnt != null ? actCnt.hashCode() : 0);
			result = result * 37 + (actIds != null ? actIds.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareChatGroup> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public String img;

		public String notice;

		public String background;

		public String userId;

		public String nickName;

		public String headImg;

		public List<SShareChatGroupUser> user;

		public Integer isJoin;

		/** 圈子人数 */
		public String userCnt;

		/** 距离 */
		public String distance;

		public String cateCode;

		public String cateName;

		public Integer actCnt;

		public String actIds;

		public Builder() {
			super();
		}

		/**
		 * Scalars are assigned by reference and only the member list goes through copyOf. A null
		 * message returns early, leaving every field null.
		 */
		public Builder(SShareChatGroup message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
			this.notice = message.notice;
			this.background = message.background;
			this.userId = message.userId;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.user = copyOf(message.user);
			this.isJoin = message.isJoin;
			this.userCnt = message.userCnt;
			this.distance = message.distance;
			this.cateCode = message.cateCode;
			this.cateName = message.cateName;
			this.actCnt = message.actCnt;
			this.actIds = message.actIds;
		}

		/**
		 * Each call builds a new message from the builder's current fields, so the builder can be
		 * changed and built again.
		 */
		@Override
		public SShareChatGroup build() {
			return new SShareChatGroup(this);
		}
	}
}
