/*
 * A Wire protobuf message that summarises one goods item: five string fields (id, goodsId, img,
 * info, title) and two int32 fields (praiseCnt, isPraise) at tags 1 to 7. It is the element type
 * of the lists in MGoodGoodsList and MGoodGoodsDetail. Builder.build goes through the
 * seven-argument constructor, and equals and hashCode cover all seven fields.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MGoodGoodsMini extends Message {
	/**
	 * These are zero defaults for the two int32 fields, which themselves start as null.
	 */
	public static final Integer DEFAULT_PRAISECNT = 0;
	public static final Integer DEFAULT_ISPRAISE = 0;
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String goodsId;
	
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;
	
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String info;
	
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String title;
	
	/**
	 * Integer rather than int, so the field can be null.
	 */
	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer praiseCnt;
	
	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer isPraise;
	
	public MGoodGoodsMini() {
	}
	
	public MGoodGoodsMini(String id, String goodsId, String img, String info, String title, Integer praiseCnt, Integer isPraise) {
		this.id = id;
		this.goodsId = goodsId;
		this.img = img;
		this.info = info;
		this.title = title;
		this.praiseCnt = praiseCnt;
		this.isPraise = isPraise;
	}
	
	private MGoodGoodsMini(Builder builder) {
		// The builder's fields are passed by position, and img comes third both here and in the
		// constructor, so reordering either side would silently swap String values.
		this(builder.id, builder.goodsId, builder.img, builder.info, builder.title, builder.praiseCnt, builder.isPraise);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MGoodGoodsMini))  return false; 
		MGoodGoodsMini o_ = (MGoodGoodsMini) o;
		return equals(id, o_.id) && equals(goodsId, o_.goodsId) && equals(img, o_.img) && equals(info, o_.info) && equals(title, o_.title) && equals(praiseCnt, o_.praiseCnt) && equals(isPraise, o_.isPraise);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Take an object with only praiseCnt set to 5. The five string fields leave 0,
			// praiseCnt gives 0*37+5 = 5, and null isPraise gives 5*37+0 = 185, which is then
			// cached.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (praiseCnt != null ? praiseCnt.hashCode() : 0);
			result = result * 37 + (isPraise != null ? isPraise.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodGoodsMini> {
		private static final long serialVersionUID = 1L;
		
		public String id;
		public String goodsId;
		public String img;
		public String info;
		public String title;
		public Integer praiseCnt;
		public Integer isPraise;
		
		public Builder() {
		}
		
		public Builder(MGoodGoodsMini message) {
			super(message);
			// A null message gives an empty builder.
			if (message == null)  return;
			this.id = message.id;
			this.goodsId = message.goodsId;
			this.img = message.img;
			this.info = message.info;
			this.title = message.title;
			this.praiseCnt = message.praiseCnt;
			this.isPraise= message.isPraise;
		}
		
		@Override
		public MGoodGoodsMini build() {
			return new MGoodGoodsMini(this);
		}
	}
}
