/*
 * Wire protobuf message with sixteen optional fields: fourteen strings, the int32 iscollect under
 * tag 12, and a repeated list of MV2PinGroup under tag 16. Each MV2PinGroup holds its own
 * MV2PinGroupUser list, so one instance carries a two-level nested tree. Instances come from the
 * all-fields constructor or from Builder.build(), which routes through the private constructor.
 * Equality and hashing cover every field, including the nested groups, so their cost grows with
 * the number of groups and users.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2PinGoods extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String content;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String oldPrice;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String count;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String goodscnt;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String sellcnt;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String pincnt;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String nowPing;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer iscollect;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String storename;

	@ProtoField(tag = 15, type = Datatype.STRING)
	public String storeimg;

	@ProtoField(tag = 16, label = Label.REPEATED, messageType = MV2PinGroup.class)
	public List<MV2PinGroup> groups;

	/**
	 * groups is the only field given a value, starting as a mutable empty ArrayList. The other two
	 * constructors store immutableCopyOf's result instead.
	 */
	public MV2PinGoods() {
		this.groups = new ArrayList<MV2PinGroup>();
	}

	private MV2PinGoods(Builder builder) {
		// The sixteen arguments are in tag order, and fourteen of them are Strings, so the
		// compiler cannot catch two swapped string arguments.
		this(builder.id, builder.name, builder.imgs, builder.content, builder.price, builder.oldPrice, builder.count, builder.goodscnt, builder.sellcnt, builder.pincnt, builder.nowPing, builder.iscollect, builder.storeId, builder.storename, builder.storeimg, builder.groups);
		setBuilder(builder);
	}

	public MV2PinGoods(String id, String name, String imgs, String content, String price, String oldPrice, String count, String goodscnt, String sellcnt, String pincnt, String nowPing, Integer iscollect, String storeId, String storename, String storeimg, List<MV2PinGroup> groups) {
		this.id = id;
		this.name = name;
		this.imgs = imgs;
		this.content = content;
		this.price = price;
		this.oldPrice = oldPrice;
		this.count = count;
		this.goodscnt = goodscnt;
		this.sellcnt = sellcnt;
		this.pincnt = pincnt;
		this.nowPing = nowPing;
		this.iscollect = iscollect;
		this.storeId = storeId;
		this.storename = storename;
		this.storeimg = storeimg;
		// Only groups passes through immutableCopyOf; the strings and iscollect keep the
		// references given.
		this.groups = immutableCopyOf(groups);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2PinGoods))
			return false;
		MV2PinGoods o = (MV2PinGoods) obj;
		// The chain short-circuits on the first mismatch. Because groups comes last, the nested
		// comparison runs only when all fifteen scalar fields match. That comparison checks each
		// MV2PinGroup and, through it, each user list.
		return equals(id, o.id) && equals(name, o.name) && equals(imgs, o.imgs) &&
				equals(content, o.content) && equals(price, o.price) && equals(oldPrice, o.oldPrice) &&
				equals(count, o.count) && equals(goodscnt, o.goodscnt) && equals(sellcnt, o.sellcnt) &&
				equals(pincnt, o.pincnt) && equals(nowPing, o.nowPing) && equals(iscollect, o.iscollect) &&
				equals(storeId, o.storeId) && equals(storename, o.storename) && equals(storeimg, o.storeimg) &&
				equals(groups, o.groups);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			result = result * 37 + (count != null ? count.hashCode() : 0);
			result = result * 37 + (goodscnt != null ? goodscnt.hashCode() : 0);
			result = result * 37 + (sellcnt != null ? sellcnt.hashCode() : 0);
			result = result * 37 + (pincnt != null ? pincnt.hashCode() : 0);
			result = result * 37 + (nowPing != null ? nowPing.hashCode() : 0);
			result = result * 37 + (iscollect != null ? iscollect.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (storename != null ? storename.hashCode() : 0);
			result = result * 37 + (storeimg != null ? storeimg.hashCode() : 0);
			// A null groups adds 1, the same hash as an empty list, so both give equal hash codes
			// even though equals tells them apart. The list hash calls each MV2PinGroup's own
			// hashCode, which caches separately.
			result = result * 37 + (groups != null ? groups.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2PinGoods> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String imgs;
		public String content;
		public String price;
		public String oldPrice;
		public String count;
		public String goodscnt;
		public String sellcnt;
		public String pincnt;
		public String nowPing;
		public Integer iscollect;
		public String storeId;
		public String storename;
		public String storeimg;
		public List<MV2PinGroup> groups;

		public Builder() {
		}

		/**
		 * After the null guard the scalar fields are assigned directly, while groups goes through
		 * copyOf.
		 */
		public Builder(MV2PinGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.imgs = message.imgs;
			this.content = message.content;
			this.price = message.price;
			this.oldPrice = message.oldPrice;
			this.count = message.count;
			this.goodscnt = message.goodscnt;
			this.sellcnt = message.sellcnt;
			this.pincnt = message.pincnt;
			this.nowPing = message.nowPing;
			this.iscollect = message.iscollect;
			this.storeId = message.storeId;
			this.storename = message.storename;
			this.storeimg = message.storeimg;
			this.groups = copyOf(message.groups);
		}

		@Override
		public MV2PinGoods build() {
			return new MV2PinGoods(this);
		}
	}
}
