/*
 * Wire protobuf message for a goods record with 26 tagged fields (tags 1 to 26). Two of them, sn
 * and pl, are repeated nested messages of MScSn and MScPriceList, and store is a single nested
 * MScStore. Instances come from the all-fields constructor or from Builder.build(), which passes
 * every builder field to that constructor and then hands the builder to the base class. equals and
 * hashCode both cover every field in tag order. hashCode caches its result in the inherited
 * hashCode field, so fields must not change after it is first called.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MScGoods extends Message {

	/**
	 * Zero defaults for the int32 fields. The instance fields do not start from these values: they
	 * stay null unless a constructor is given a value for them.
	 */
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_MAX = 0;
	public static final Integer DEFAULT_HASSN = 0;
	public static final Integer DEFAULT_TYPE = 0;

	/**
	 * Each tag number is the field's key in the encoded bytes, so tags must stay unique and keep
	 * their meaning for data already encoded with them.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String oldPrice;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer total;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer max;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer hasSn;

	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer type;

	/**
	 * Repeated fields are lists. A message made by the no-argument constructor keeps this
	 * initializer value, and the all-fields constructor replaces it with immutableCopyOf(sn).
	 */
	public static final List<MScSn> DEFAULT_SN = immutableCopyOf(null);
	@ProtoField(tag = 10, label = Label.REPEATED, messageType = MScSn.class)
	public List<MScSn> sn = immutableCopyOf(null);

	public static final List<MScPriceList> DEFAULT_PL = immutableCopyOf(null);
	@ProtoField(tag = 11, label = Label.REPEATED, messageType = MScPriceList.class)
	public List<MScPriceList> pl = immutableCopyOf(null);

	public static final Integer DEFAULT_ISCOLLECT = 0;
	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer isCollect;

	public static final Integer DEFAULT_ISNEW = 0;
	@ProtoField(tag = 13, type = Datatype.INT32)
	public Integer isNew;

	public static final Integer DEFAULT_SELLCNT = 0;
	@ProtoField(tag = 14, type = Datatype.INT32)
	public Integer sellCnt;

	/**
	 * No type is given here; this tag holds one nested MScStore message.
	 */
	@ProtoField(tag = 15)
	public MScStore store;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public String focusImgs;

	@ProtoField(tag = 17, type = Datatype.STRING)
	public String shareRate;

	@ProtoField(tag = 18, type = Datatype.STRING)
	public String rebate;

	@ProtoField(tag = 19, type = Datatype.STRING)
	public String url;

	@ProtoField(tag = 20, type = Datatype.STRING)
	public String cateCode;

	public static final Integer DEFAULT_SOURCE = 0;
	@ProtoField(tag = 21, type = Datatype.INT32)
	public Integer source;

	public static final Integer DEFAULT_MODE = 0;
	@ProtoField(tag = 22, type = Datatype.INT32)
	public Integer mode;

	public static final Integer DEFAULT_VIEWCNT = 0;
	@ProtoField(tag = 23, type = Datatype.INT32)
	public Integer viewCnt;

	@ProtoField(tag = 24, type = Datatype.STRING)
	public String maxPrice;

	@ProtoField(tag = 25, type = Datatype.STRING)
	public String qrMsg;

	public static final Integer DEFAULT_DISCOUNT = 0;
	@ProtoField(tag = 26, type = Datatype.INT32)
	public Integer discount;

	/**
	 * Leaves every scalar and nested field null; only sn and pl get their initializer values.
	 */
	public MScGoods() {
	}

	/**
	 * Called only from Builder.build(). The builder's fields go through the public constructor
	 * first, so the lists get the same immutableCopyOf handling on both paths.
	 */
	private MScGoods(Builder builder) {
		this(builder.id, builder.title, builder.img, builder.oldPrice,
				builder.price, builder.total, builder.max, builder.hasSn,
				builder.type, builder.sn, builder.pl, builder.isCollect,
				builder.isNew, builder.sellCnt, builder.store, builder.focusImgs,
				builder.shareRate, builder.rebate, builder.url, builder.cateCode,
				builder.source, builder.mode, builder.viewCnt, builder.maxPrice,
				builder.qrMsg, builder.discount);
		// The builder is handed to the base class only after all fields are set.
		setBuilder(builder);
	}

	/**
	 * Arguments are assigned in tag order, from id (1) to discount (26). Scalars and store are
	 * kept as given, while the two lists go through immutableCopyOf.
	 */
	public MScGoods(String id, String title, String img, String oldPrice,
			String price, Integer total, Integer max, Integer hasSn,
			Integer type, List<MScSn> sn, List<MScPriceList> pl, Integer isCollect,
			Integer isNew, Integer sellCnt, MScStore store, String focusImgs,
			String shareRate, String rebate, String url, String cateCode,
			Integer source, Integer mode, Integer viewCnt, String maxPrice,
			String qrMsg, Integer discount) {
		this.id = id;
		this.title = title;
		this.img = img;
		this.oldPrice = oldPrice;
		this.price = price;
		this.total = total;
		this.max = max;
		this.hasSn = hasSn;
		this.type = type;
		this.sn = immutableCopyOf(sn);
		this.pl = immutableCopyOf(pl);
		this.isCollect = isCollect;
		this.isNew = isNew;
		this.sellCnt = sellCnt;
		this.store = store;
		this.focusImgs = focusImgs;
		this.shareRate = shareRate;
		this.rebate = rebate;
		this.url = url;
		this.cateCode = cateCode;
		this.source = source;
		this.mode = mode;
		this.viewCnt = viewCnt;
		this.maxPrice = maxPrice;
		this.qrMsg = qrMsg;
		this.discount = discount;
	}

	/**
	 * Two messages are equal only when all 26 fields match pairwise, using the base class's
	 * two-argument equals. The chain stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MScGoods))
			return false;
		MScGoods o = (MScGoods) obj;
		return equals(id, o.id) && equals(title, o.title)
				&& equals(img, o.img) && equals(oldPrice, o.oldPrice)
				&& equals(price, o.price) && equals(total, o.total)
				&& equals(max, o.max) && equals(hasSn, o.hasSn)
				&& equals(type, o.type) && equals(sn, o.sn) && equals(pl, o.pl)
				&& equals(isCollect, o.isCollect) && equals(isNew, o.isNew)
				&& equals(sellCnt, o.sellCnt) && equals(store, o.store)
				&& equals(focusImgs, o.focusImgs) && equals(shareRate, o.shareRate)
				&& equals(rebate, o.rebate) && equals(url, o.url)
				&& equals(cateCode, o.cateCode) && equals(source, o.source)
				&& equals(mode, o.mode) && equals(viewCnt, o.viewCnt)
				&& equals(maxPrice, o.maxPrice) && equals(qrMsg, o.qrMsg)
				&& equals(discount, o.discount);
	}

	/**
	 * Folds the fields in tag order as result * 37 + fieldHash, and int overflow wraps silently.
	 * Example with only id = "a" set: 97 after id, then each following null scalar multiplies the
	 * running value by 37 and adds 0.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero in the inherited hashCode field means "not yet computed", so a message whose hash
		// really is 0 is recomputed on every call.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (max != null ? max.hashCode() : 0);
			result = result * 37 + (hasSn != null ? hasSn.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			// A null list contributes 1, where a null scalar contributes 0.
			result = result * 37 + (sn != null ? sn.hashCode() : 1);
			result = result * 37 + (pl != null ? pl.hashCode() : 1);
			result = result * 37 + (isCollect != null ? isCollect.hashCode() : 0);
			result = result * 37 + (isNew != null ? isNew.hashCode() : 0);
			result = result * 37 + (sellCnt != null ? sellCnt.hashCode() : 0);
			result = result * 37 + (store != null ? store.hashCode() : 0);
			result = result * 37 + (focusImgs != null ? focusImgs.hashCode() : 0);
			result = result * 37 + (shareRate != null ? shareRate.hashCode() : 0);
			result = result * 37 + (rebate != null ? rebate.hashCode() : 0);
			result = result * 37 + (url != null ? url.hashCode() : 0);
			result = result * 37 + (cateCode != null ? cateCode.hashCode() : 0);
			result = result * 37 + (source != null ? source.hashCode() : 0);
			result = result * 37 + (mode != null ? mode.hashCode() : 0);
			result = result * 37 + (viewCnt != null ? viewCnt.hashCode() : 0);
			result = result * 37 + (maxPrice != null ? maxPrice.hashCode() : 0);
			result = result * 37 + (qrMsg != null ? qrMsg.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			// Caches the value. Fields are public and mutable, so any change after this point
			// leaves the cached hash out of step with equals.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable builder with one public field per message field: set the fields directly, then call
	 * build().
	 */
	public static final class Builder extends Message.Builder<MScGoods> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String img;

		public String oldPrice;

		public String price;

		public Integer total;

		public Integer max;

		public Integer hasSn;

		public Integer type;

		public List<MScSn> sn;

		public List<MScPriceList> pl;

		public Integer isCollect;

		public Integer isNew;

		public Integer sellCnt;

		public MScStore store;

		public String focusImgs;

		public String shareRate;

		public String rebate;

		public String url;

		public String cateCode;

		public Integer source;

		public Integer mode;

		public Integer viewCnt;

		public String maxPrice;

		public String qrMsg;

		public Integer discount;

		public Builder() {
		}

		/**
		 * Copies another message's fields so they can be edited and rebuilt. super(message) runs
		 * first, and a null message leaves every builder field null.
		 */
		public Builder(MScGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.img = message.img;
			this.oldPrice = message.oldPrice;
			this.price = message.price;
			this.total = message.total;
			this.max = message.max;
			this.hasSn = message.hasSn;
			this.type = message.type;
			// The lists go through copyOf instead of being assigned directly like the other
			// fields.
			this.sn = copyOf(message.sn);
			this.pl = copyOf(message.pl);
			this.isCollect = message.isCollect;
			this.isNew = message.isNew;
			this.sellCnt = message.sellCnt;
			this.store = message.store;
			this.focusImgs = message.focusImgs;
			this.shareRate = message.shareRate;
			this.rebate = message.rebate;
			this.url = message.url;
			this.cateCode = message.cateCode;
			this.source = message.source;
			this.mode = message.mode;
			this.viewCnt = message.viewCnt;
			this.maxPrice = message.maxPrice;
			this.qrMsg = message.qrMsg;
			this.discount = message.discount;
		}

		/**
		 * Each call creates a new MScGoods from the builder's current field values.
		 */
		@Override
		public MScGoods build() {
			return new MScGoods(this);
		}
	}

}
