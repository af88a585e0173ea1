/*
 * Holds one market entry as a Wire protobuf message with fifteen optional fields, each bound to a
 * wire tag from 1 to 15 by its ProtoField annotation. You can create instances directly through
 * the field-by-field constructor. You can also use the nested Builder, whose build() hands itself
 * to the private constructor; that constructor forwards the builder's fields in order and then
 * registers the builder with the base Message. equals and hashCode both cover all fifteen fields.
 * hashCode caches its result in the inherited hashCode field, so fields should not be reassigned
 * once the hash has been taken.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMarketInfo extends Message {

	/**
	 * Zero defaults for the three INT32 fields (state, commentNum, isToday). No shown constructor
	 * applies them, so a field left unset stays null rather than 0.
	 */
	public static final Integer DEFAULT_STATE = Integer.valueOf(0);
	public static final Integer DEFAULT_COMMENTNUM = Integer.valueOf(0);
	public static final Integer DEFAULT_ISTODAY = Integer.valueOf(0);
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String marketTypeId;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String title;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String content;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String imgList;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String creatTime;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer state;
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String userId;
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String city;
	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String nickName;
	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String userLog;
	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer commentNum;
	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public String tag;
	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer isToday;
	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public String tagName;

	public MMarketInfo() {
	}

	/**
	 * Assigns each argument as given, with no null checks and no defaults. The private constructor
	 * passes builder fields positionally in this exact order, so any change to the parameter order
	 * must be mirrored there.
	 */
	public MMarketInfo(String id, String marketTypeId, String title,
			String content, String imgList, String creatTime, Integer state,
			String userId, String city, String nickName, String userLog,
			Integer commentNum, String tag, Integer isToday, String tagName) {
		this.id = id;
		this.marketTypeId = marketTypeId;
		this.title = title;
		this.content = content;
		this.imgList = imgList;
		this.creatTime = creatTime;
		this.state = state;
		this.userId = userId;
		this.city = city;
		this.nickName = nickName;
		this.userLog = userLog;
		this.commentNum = commentNum;
		this.tag = tag;
		this.isToday = isToday;
		this.tagName = tagName;
	}

	/**
	 * Delegates to the public constructor and only then calls setBuilder, so the base Message
	 * receives the builder after every field is assigned.
	 */
	private MMarketInfo(
			com.daltetia.common.proto.MMarketInfo.Builder builder) {
		this(builder.id, builder.marketTypeId, builder.title,
				builder.content, builder.imgList,
				builder.creatTime, builder.state, builder.userId,
				builder.city, builder.nickName, builder.userLog,
				builder.commentNum, builder.tag, builder.isToday,
				builder.tagName);

		setBuilder(builder);
	}

	/**
	 * Compares all fifteen fields with the inherited two-argument equals helper, in tag order, and
	 * stops at the first mismatch because of the && chain. An object of any other class is
	 * unequal.
	 */
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MMarketInfo))
			return false;
		MMarketInfo other = (MMarketInfo) o;
		return (equals(this.id, other.id))
				&& (equals(this.marketTypeId, other.marketTypeId))
				&& (equals(this.title, other.title))
				&& (equals(this.content, other.content))
				&& (equals(this.imgList, other.imgList))
				&& (equals(this.creatTime, other.creatTime))
				&& (equals(this.state, other.state))
				&& (equals(this.userId, other.userId))
				&& (equals(this.city, other.city))
				&& (equals(this.nickName, other.nickName))
				&& (equals(this.userLog, other.userLog))
				&& (equals(this.commentNum, other.commentNum))
				&& (equals(this.tag, other.tag))
				&& (equals(this.isToday, other.isToday))
				&& (equals(this.tagName, other.tagName));
	}

	public int hashCode() {
		// Zero marks the cache as empty. A message whose fields all hash to 0, such as one with
		// every field null, recomputes on each call but still returns 0.
		int result = this.hashCode;
		if (result == 0) {
			// Each step folds in one field as (previous + fieldHash) * 37, with null counted as 0,
			// so id ends up multiplied by 37 fourteen times and int overflow simply wraps. For
			// example, with only tagName set, the result equals tagName.hashCode().
			int idHash = (this.id != null) ? this.id.hashCode() : 0;
			int afterId = idHash * 37;
			int marketTypeIdHash = (this.marketTypeId != null) ? this.marketTypeId.hashCode()
					: 0;
			int afterMarketTypeId = (afterId + marketTypeIdHash) * 37;
			int titleHash = (this.title != null) ? this.title.hashCode() : 0;
			int afterTitle = (afterMarketTypeId + titleHash) * 37;
			int contentHash = (this.content != null) ? this.content.hashCode() : 0;
			int afterContent = (afterTitle + contentHash) * 37;
			int imgListHash = (this.imgList != null) ? this.imgList.hashCode() : 0;
			int afterImgList = (afterContent + imgListHash) * 37;
			int creatTimeHash = (this.creatTime != null) ? this.creatTime.hashCode() : 0;
			int afterCreatTime = (afterImgList + creatTimeHash) * 37;
			int stateHash = (this.state != null) ? this.state.hashCode() : 0;
			int afterState = (afterCreatTime + stateHash) * 37;
			int userIdHash = (this.userId != null) ? this.userId.hashCode() : 0;
			int afterUserId = (afterState + userIdHash) * 37;
			int cityHash = (this.city != null) ? this.city.hashCode() : 0;
			int afterCity = (afterUserId + cityHash) * 37;
			int nickNameHash = (this.nickName != null) ? this.nickName.hashCode() : 0;
			int afterNickName = (afterCity + nickNameHash) * 37;
			int userLogHash = (this.userLog != null) ? this.userLog.hashCode() : 0;
			int afterUserLog = (afterNickName + userLogHash) * 37;
			int commentNumHash = (this.commentNum != null) ? this.commentNum.hashCode()
					: 0;
			int afterCommentNum = (afterUserLog + commentNumHash) * 37;
			int tagHash = (this.tag != null) ? this.tag.hashCode() : 0;
			int afterTag = (afterCommentNum + tagHash) * 37;
			int isTodayHash = (this.isToday != null) ? this.isToday.hashCode() : 0;
			int afterIsToday = (afterTag + isTodayHash) * 37;
			int tagNameHash = (this.tagName != null) ? this.tagName.hashCode() : 0;
			result = afterIsToday + tagNameHash;
			// Stores the result so later calls skip all fifteen field hashes. A field reassigned
			// after this point leaves the cached value out of step with the fields.
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable holder for the same fifteen fields. Its fields are public and set directly, and
	 * build() reads them all at once.
	 */
	public static final class Builder extends Message.Builder<MMarketInfo> {
		private static final long serialVersionUID = 1L;
		public Integer commentNum;
		public String content;
		public String creatTime;
		public String city;
		public String id;
		public String imgList;
		public Integer isToday;
		public String marketTypeId;
		public String nickName;
		public Integer state;
		public String tag;
		public String tagName;
		public String title;
		public String userId;
		public String userLog;

		public Builder() {
		}

		/**
		 * super(info) runs before the null check, so a null source yields an empty builder.
		 * Otherwise each field value is taken over from info as it is.
		 */
		public Builder(MMarketInfo info) {
			super(info);
			if (info == null)
				return;
			this.id = info.id;
			this.marketTypeId = info.marketTypeId;
			this.title = info.title;
			this.content = info.content;
			this.imgList = info.imgList;
			this.creatTime = info.creatTime;
			this.state = info.state;
			this.userId = info.userId;
			this.city = info.city;
			this.nickName = info.nickName;
			this.userLog = info.userLog;
			this.commentNum = info.commentNum;
			this.tag = info.tag;
			this.isToday = info.isToday;
			this.tagName = info.tagName;
		}

		/**
		 * Performs no validation, so any field left unset becomes null in the built message.
		 */
		public MMarketInfo build() {
			return new MMarketInfo(this);
		}
	}
}
