/*
 * Seven optional string fields at tags 1 to 7 make up this Wire protobuf message; num and prizecnt
 * are strings as well, not integers. Instances come from the positional constructor or from the
 * Builder, whose build() routes through the private constructor and then registers the builder
 * with the base Message. equals compares all seven fields, and hashCode caches a 37-based fold of
 * them.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNews extends Message {
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String time;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String img;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String url;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String num;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String prizecnt;

	public MNews() {
	}

	/**
	 * Assigns the arguments without checks. The private constructor relies on this parameter
	 * order.
	 */
	public MNews(String id, String title, String time, String img, String url,
			String num, String prizecnt) {
		this.id = id;
		this.title = title;
		this.time = time;
		this.img = img;
		this.url = url;
		this.num = num;
		this.prizecnt = prizecnt;
	}

	private MNews(com.daltetia.common.proto.MNews.Builder builder) {
		this(builder.id, builder.title, builder.time,
				builder.img, builder.url, builder.num,
				builder.prizecnt);
		setBuilder(builder);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MNews))
			return false;
		MNews other = (MNews) o;
		// Null-safe, field-by-field comparison in tag order that stops at the first difference.
		return (equals(this.id, other.id))
				&& (equals(this.title, other.title))
				&& (equals(this.time, other.time))
				&& (equals(this.img, other.img))
				&& (equals(this.url, other.url))
				&& (equals(this.num, other.num))
				&& (equals(this.prizecnt, other.prizecnt));
	}

	public int hashCode() {
		// A cache miss is signalled by 0, so a message with every field null recomputes each time.
		int result = this.hashCode;
		if (result == 0) {
			// Each field is folded in as (previous + hash) * 37, with null as 0. For example, only
			// num set with hashCode 2 gives 2 * 37 = 74, while only prizecnt set with hashCode 2
			// gives 2.
			int idHash = (this.id != null) ? this.id.hashCode() : 0;
			int afterId = idHash * 37;
			int titleHash = (this.title != null) ? this.title.hashCode() : 0;
			int afterTitle = (afterId + titleHash) * 37;
			int timeHash = (this.time != null) ? this.time.hashCode() : 0;
			int afterTime = (afterTitle + timeHash) * 37;
			int imgHash = (this.img != null) ? this.img.hashCode() : 0;
			int afterImg = (afterTime + imgHash) * 37;
			int urlHash = (this.url != null) ? this.url.hashCode() : 0;
			int afterUrl = (afterImg + urlHash) * 37;
			int numHash = (this.num != null) ? this.num.hashCode() : 0;
			int afterNum = (afterUrl + numHash) * 37;
			int prizecntHash = (this.prizecnt != null) ? this.prizecnt.hashCode() : 0;
			result = afterNum + prizecntHash;
			// The cache assumes fields are not reassigned after the first call.
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNews> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String img;
		public String num;
		public String prizecnt;
		public String time;
		public String title;
		public String url;

		public Builder() {
		}

		/**
		 * super(news) precedes the null check, so a null source gives an empty builder.
		 */
		public Builder(MNews news) {
			super(news);
			if (news == null)
				return;
			this.id = news.id;
			this.title = news.title;
			this.time = news.time;
			this.img = news.img;
			this.url = news.url;
			this.num = news.num;
			this.prizecnt = news.prizecnt;
		}

		public MNews build() {
			return new MNews(this);
		}
	}
}
