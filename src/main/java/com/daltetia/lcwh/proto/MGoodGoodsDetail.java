/*
 * A Wire protobuf message for one goods entry in full: eight string fields, three int32 fields
 * held as nullable Integer, and a repeated list of MGoodGoodsMini at tag 11. Values arrive through
 * the eleven-argument constructor, which Builder.build also uses, so the list always passes
 * through immutableCopyOf. equals and hashCode both walk all eleven fields in declaration order.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MGoodGoodsDetail extends Message {
	/**
	 * These are zero defaults for the three int32 fields; the instance fields themselves start as
	 * null, not as these values.
	 */
	public static final Integer DEFAULT_PRAISECNT = 0;
	public static final Integer DEFAULT_ISPRAISE = 0;
	public static final Integer DEFAULT_ISCOLLECT = 0;
	/**
	 * Default for the list field, made the same way as the field's own initializer.
	 */
	public static final List<MGoodGoodsMini> DEFAULT_MINI = immutableCopyOf(null);
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String goodsId;
	
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String info;
	
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String keyword;
	
	/**
	 * praiseCnt, isPraise and isCollect are Integer objects, so null and 0 are distinct values for
	 * equals and hashCode.
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer praiseCnt;
	
	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer isPraise;
	
	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer isCollect;
	
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String price;
	
	@ProtoField(tag = 9, type = Datatype.STRING)
	public String title;
	
	@ProtoField(tag = 10, type = Datatype.STRING)
	public String imgs;
	
	@ProtoField(label = Label.REPEATED, messageType = MGoodGoodsMini.class, tag = 11)
	public List<MGoodGoodsMini> mini = immutableCopyOf(null);
	
	public MGoodGoodsDetail() {
	}
	
	public MGoodGoodsDetail(String id, String goodsId, String info, String keyword, Integer praiseCnt, Integer isPraise, Integer isCollect, String price, String title, String imgs, List<MGoodGoodsMini> mini) {
		this.id = id;
		this.goodsId = goodsId;
		this.info = info;
		this.keyword = keyword;
		this.praiseCnt = praiseCnt;
		this.isPraise = isPraise;
		this.isCollect = isCollect;
		this.price = price;
		this.title = title;
		this.imgs = imgs;
		this.mini = immutableCopyOf(mini);
	}
	
	private MGoodGoodsDetail(Builder builder) {
		// The argument order must match the public constructor exactly: id, goodsId, info,
		// keyword, praiseCnt, isPraise, isCollect, price, title, imgs, mini. Swapping two String
		// arguments would still compile.
		this(builder.id, builder.goodsId, builder.info, builder.keyword, builder.praiseCnt, builder.isPraise, builder.isCollect, builder.price, builder.title, builder.imgs, builder.mini);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MGoodGoodsDetail))  return false; 
		MGoodGoodsDetail o_ = (MGoodGoodsDetail) o;
		// The && chain stops at the first field that differs, and the list is compared last.
		return equals(id, o_.id) && equals(goodsId, o_.goodsId) && equals(info, o_.info) && equals(keyword, o_.keyword) && equals(praiseCnt, o_.praiseCnt) && equals(isPraise, o_.isPraise) && equals(isCollect, o_.isCollect) && equals(price, o_.price) && equals(title, o_.title) && equals(imgs, o_.imgs) && equals(mini, o_.mini);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		// Each step multiplies the running value by 37 and adds the next field's hash, using 0 for
		// a null scalar and 1 for a null list. The result is cached in the inherited hashCode
		// field unless it comes out as 0.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
			result = result * 37 + (praiseCnt != null ? praiseCnt.hashCode() : 0);
			result = result * 37 + (isPraise != null ? isPraise.hashCode() : 0);
			result = result * 37 + (isCollect != null ? isCollect.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (mini != null ? mini.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MGoodGoodsDetail> {
		private static final long serialVersionUID = 1L;
		
		public String id;
		public String goodsId;
		public String info;
		public String keyword;
		public Integer praiseCnt;
		public Integer isPraise;
		public Integer isCollect;
		public String price;
		public String title;
		public String imgs;
		public List<MGoodGoodsMini> mini;
		
		public Builder() {
		}
		
		public Builder(MGoodGoodsDetail message) {
			super(message);
			// A null message leaves every builder field null.
			if (message == null)  return;
			this.id = message.id;
			this.goodsId = message.goodsId;
			this.info = message.info;
			this.keyword = message.keyword;
			this.praiseCnt = message.praiseCnt;
			this.isPraise = message.isPraise;
			this.isCollect = message.isCollect;
			this.price = message.price;
			this.title = message.title;
			this.imgs = message.imgs;
			this.mini = copyOf(message.mini);
		}
		
		@Override
		public MGoodGoodsDetail build() {
			return new MGoodGoodsDetail(this);
		}
	}
}
