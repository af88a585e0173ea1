/*
 * Wire protobuf message holding a repeated list of STopic at tag 1 plus three strings: total, imgs
 * and createTime. It uses the same builder, equality and cached-hash pattern as the other messages
 * here. total travels as a STRING, not a number.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class STopicList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = STopic.class)
	public List<STopic> list;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String total;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String createTime;

	/**
	 * Only the list is created up front; the three strings start null.
	 */
	public STopicList() {
		this.list = new ArrayList<STopic>();
	}

	private STopicList(Builder builder) {
		this(builder.list, builder.total, builder.imgs, builder.createTime);
		setBuilder(builder);
	}

	public STopicList(List<STopic> list, String total, String imgs, String createTime) {
		this.list = immutableCopyOf(list);
		this.total = total;
		this.imgs = imgs;
		this.createTime = createTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof STopicList))
			return false;
		STopicList o = (STopicList) obj;
		return equals(list, o.list) && equals(total, o.total) && equals(imgs, o.imgs) &&
				equals(createTime, o.createTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list and an empty list both start the hash at 1. With all three strings null,
			// the result goes 1, 37, 1369, 50653.
			result = (list != null ? list.hashCode() : 1);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<STopicList> {

		private static final long serialVersionUID = 1L;
		public List<STopic> list;
		public String total;
		public String imgs;
		public String createTime;

		public Builder() {
		}

		public Builder(STopicList message) {
			super(message);
			if (message == null)
				return;
			// The list is taken through copyOf, while the strings are shared by reference.
			this.list = copyOf(message.list);
			this.total = message.total;
			this.imgs = message.imgs;
			this.createTime = message.createTime;
		}

		@Override
		public STopicList build() {
			return new STopicList(this);
		}
	}
}
