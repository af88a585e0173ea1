/*
 * Wire protobuf message with six scalar fields and two repeated SMsg lists, top under tag 7 and
 * recommend under tag 8. The scalars are the strings title, logo and hotCnt and the int32 fields
 * cnt, heat and newsCnt. Builder.build() passes through the private constructor into the
 * eight-argument one. Equality and the cached hash include both lists.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SForumDetail extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String logo;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer cnt;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer heat;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String hotCnt;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer newsCnt;

	@ProtoField(tag = 7, label = Label.REPEATED, messageType = SMsg.class)
	public List<SMsg> top;

	@ProtoField(tag = 8, label = Label.REPEATED, messageType = SMsg.class)
	public List<SMsg> recommend;

	/**
	 * Each list starts as its own mutable empty ArrayList, while the argument constructor passes
	 * each through immutableCopyOf.
	 */
	public SForumDetail() {
		this.top = new ArrayList<SMsg>();
		this.recommend = new ArrayList<SMsg>();
	}

	private SForumDetail(Builder builder) {
		// top comes before recommend, and both are List<SMsg>, so swapping them compiles and
		// silently exchanges the two lists.
		this(builder.title, builder.logo, builder.cnt, builder.heat, builder.hotCnt, builder.newsCnt, builder.top, builder.recommend);
		setBuilder(builder);
	}

	public SForumDetail(String title, String logo, Integer cnt, Integer heat, String hotCnt, Integer newsCnt, List<SMsg> top, List<SMsg> recommend) {
		this.title = title;
		this.logo = logo;
		this.cnt = cnt;
		this.heat = heat;
		this.hotCnt = hotCnt;
		this.newsCnt = newsCnt;
		this.top = immutableCopyOf(top);
		this.recommend = immutableCopyOf(recommend);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SForumDetail))
			return false;
		SForumDetail o = (SForumDetail) obj;
		// Both lists are compared last, element by element through SMsg.equals, only once all six
		// scalar fields match.
		return equals(title, o.title) && equals(logo, o.logo) && equals(cnt, o.cnt) &&
				equals(heat, o.heat) && equals(hotCnt, o.hotCnt) && equals(newsCnt, o.newsCnt) &&
				equals(top, o.top) && equals(recommend, o.recommend);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (title != null ? title.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (cnt != null ? cnt.hashCode() : 0);
			result = result * 37 + (heat != null ? heat.hashCode() : 0);
			result = result * 37 + (hotCnt != null ? hotCnt.hashCode() : 0);
			result = result * 37 + (newsCnt != null ? newsCnt.hashCode() : 0);
			// A null list adds 1, like an empty one. For example, with all scalars null and both
			// lists empty, six steps stay 0, top gives 1, and recommend gives 1*37+1 = 38.
			result = result * 37 + (top != null ? top.hashCode() : 1);
			result = result * 37 + (recommend != null ? recommend.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SForumDetail> {

		private static final long serialVersionUID = 1L;
		public String title;
		public String logo;
		public Integer cnt;
		public Integer heat;
		public String hotCnt;
		public Integer newsCnt;
		public List<SMsg> top;
		public List<SMsg> recommend;

		public Builder() {
		}

		public Builder(SForumDetail message) {
			super(message);
			if (message == null)
				return;
			this.title = message.title;
			this.logo = message.logo;
			this.cnt = message.cnt;
			this.heat = message.heat;
			this.hotCnt = message.hotCnt;
			this.newsCnt = message.newsCnt;
			// The two lists go through copyOf independently; the scalar fields are assigned
			// directly.
			this.top = copyOf(message.top);
			this.recommend = copyOf(message.recommend);
		}

		@Override
		public SForumDetail build() {
			return new SForumDetail(this);
		}
	}
}
