/*
 * Wire protobuf message for a topic: strings under tags 1 to 10, INT32 counters and flags under
 * tags 11 to 17, a nested SUser at tag 18 and two repeated lists at tags 19 and 20. A Builder is
 * filled field by field or seeded from an existing topic. Its build() passes the builder to the
 * private constructor, which forwards every field to the public one. equals compares all twenty
 * fields, and hashCode folds them into one value that is cached on the message.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class STopic extends Message {

	/**
	 * Tag numbers identify fields in the encoded bytes. Each must stay unique within the message
	 * and unchanged, or data encoded under the old numbers decodes into different fields.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String cateCode;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String labelId;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String label;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String content;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String address;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer floor;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer isTop;

	@ProtoField(tag = 13, type = Datatype.INT32)
	public Integer isHot;

	@ProtoField(tag = 14, type = Datatype.INT32)
	public Integer isPraised;

	@ProtoField(tag = 15, type = Datatype.INT32)
	public Integer praiseCnt;

	@ProtoField(tag = 16, type = Datatype.INT32)
	public Integer commentCnt;

	@ProtoField(tag = 17, type = Datatype.INT32)
	public Integer replyCnt;

	@ProtoField(tag = 18)
	public SUser lz;

	@ProtoField(tag = 19, label = Label.REPEATED, messageType = SUser.class)
	public List<SUser> praiseList;

	@ProtoField(tag = 20, label = Label.REPEATED, messageType = SReply.class)
	public List<SReply> replys;

	/**
	 * The no-argument constructor starts both lists as empty ArrayLists so callers can add to them
	 * directly. Every scalar field and lz stay null.
	 */
	public STopic() {
		this.praiseList = new ArrayList<SUser>();
		this.replys = new ArrayList<SReply>();
	}

	/**
	 * Every builder field is passed by position to the public constructor, so this argument order
	 * must match that constructor's parameter order. Swapping two String or Integer arguments
	 * still compiles. setBuilder then hands the builder to the Message base class.
	 */
	private STopic(Builder builder) {
		this(builder.id, builder.cateCode, builder.labelId, builder.label, builder.title, builder.content, builder.imgs, builder.address, builder.time, builder.createTime, builder.floor, builder.isTop, builder.isHot, builder.isPraised, builder.praiseCnt, builder.commentCnt, builder.replyCnt, builder.lz, builder.praiseList, builder.replys);
		setBuilder(builder);
	}

	public STopic(String id, String cateCode, String labelId, String label, String title, String content, String imgs, String address, String time, String createTime, Integer floor, Integer isTop, Integer isHot, Integer isPraised, Integer praiseCnt, Integer commentCnt, Integer replyCnt, SUser lz, List<SUser> praiseList, List<SReply> replys) {
		this.id = id;
		this.cateCode = cateCode;
		this.labelId = labelId;
		this.label = label;
		this.title = title;
		this.content = content;
		this.imgs = imgs;
		this.address = address;
		this.time = time;
		this.createTime = createTime;
		this.floor = floor;
		this.isTop = isTop;
		this.isHot = isHot;
		this.isPraised = isPraised;
		this.praiseCnt = praiseCnt;
		this.commentCnt = commentCnt;
		this.replyCnt = replyCnt;
		this.lz = lz;
		// The lists go through the Wire immutableCopyOf helper instead of being stored directly.
		// The scalars and lz are kept by reference.
		this.praiseList = immutableCopyOf(praiseList);
		this.replys = immutableCopyOf(replys);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof STopic))
			return false;
		STopic o = (STopic) obj;
		// Each field goes through the base class's two-argument equals, under which two nulls
		// count as equal. The chain stops at the first field that differs.
		return equals(id, o.id) && equals(cateCode, o.cateCode) && equals(labelId, o.labelId) &&
				equals(label, o.label) && equals(title, o.title) && equals(content, o.content) &&
				equals(imgs, o.imgs) && equals(address, o.address) && equals(time, o.time) &&
				equals(createTime, o.createTime) && equals(floor, o.floor) && equals(isTop, o.isTop) &&
				equals(isHot, o.isHot) && equals(isPraised, o.isPraised) && equals(praiseCnt, o.praiseCnt) &&
				equals(commentCnt, o.commentCnt) && equals(replyCnt, o.replyCnt) && equals(lz, o.lz) &&
				equals(praiseList, o.praiseList) && equals(replys, o.replys);
	}

	@Override
	public int hashCode() {
		// The hash is computed once and stored in the inherited hashCode field, where 0 means not
		// yet computed. A message whose hash really is 0 recomputes it on each call, and
		// reassigning a public field afterwards leaves the stored value unchanged.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (cateCode != null ? cateCode.hashCode() : 0);
			result = result * 37 + (labelId != null ? labelId.hashCode() : 0);
			result = result * 37 + (label != null ? label.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (floor != null ? floor.hashCode() : 0);
			result = result * 37 + (isTop != null ? isTop.hashCode() : 0);
			result = result * 37 + (isHot != null ? isHot.hashCode() : 0);
			result = result * 37 + (isPraised != null ? isPraised.hashCode() : 0);
			result = result * 37 + (praiseCnt != null ? praiseCnt.hashCode() : 0);
			result = result * 37 + (commentCnt != null ? commentCnt.hashCode() : 0);
			result = result * 37 + (replyCnt != null ? replyCnt.hashCode() : 0);
			result = result * 37 + (lz != null ? lz.hashCode() : 0);
			// A null list adds 1 rather than 0, the same as an empty list, whose List hash is 1.
			// Example: with every scalar null and both lists empty, result stays 0 through lz,
			// then becomes 0*37+1 = 1 and 1*37+1 = 38.
			result = result * 37 + (praiseList != null ? praiseList.hashCode() : 1);
			result = result * 37 + (replys != null ? replys.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<STopic> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String cateCode;
		public String labelId;
		public String label;
		public String title;
		public String content;
		public String imgs;
		public String address;
		public String time;
		public String createTime;
		public Integer floor;
		public Integer isTop;
		public Integer isHot;
		public Integer isPraised;
		public Integer praiseCnt;
		public Integer commentCnt;
		public Integer replyCnt;
		public SUser lz;
		public List<SUser> praiseList;
		public List<SReply> replys;

		public Builder() {
		}

		/**
		 * A null message yields an empty builder. Scalars and lz are shared by reference, while
		 * both lists are taken through copyOf, so changing the builder's lists does not reach the
		 * source message.
		 */
		public Builder(STopic message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.cateCode = message.cateCode;
			this.labelId = message.labelId;
			this.label = message.label;
			this.title = message.title;
			this.content = message.content;
			this.imgs = message.imgs;
			this.address = message.address;
			this.time = message.time;
			this.createTime = message.createTime;
			this.floor = message.floor;
			this.isTop = message.isTop;
			this.isHot = message.isHot;
			this.isPraised = message.isPraised;
			this.praiseCnt = message.praiseCnt;
			this.commentCnt = message.commentCnt;
			this.replyCnt = message.replyCnt;
			this.lz = message.lz;
			this.praiseList = copyOf(message.praiseList);
			this.replys = copyOf(message.replys);
		}

		@Override
		public STopic build() {
			return new STopic(this);
		}
	}
}
