/*
 * Carries one record of sixteen Wire fields: thirteen STRING fields, two INT32 fields held as
 * nullable Integer, and one repeated list of MMiniGoods messages. Values flow from the Builder's
 * public fields through build() into the private constructor. That constructor forwards all
 * sixteen to the public one, where goods is stored through immutableCopyOf. The no-argument
 * constructor instead starts goods as an empty ArrayList. equals compares every field, and
 * hashCode folds them in declaration order and caches the result.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MWeitao extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	/**
	 * The boxed Integer lets type be null as well as any int value; a null and a 0 both add 0 at
	 * this field's hash step.
	 */
	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String logo;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String sign;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String storeId;

	/**
	 * visits and the three counters after it are STRING fields rather than integer ones, so they
	 * are compared and hashed as text.
	 */
	@ProtoField(tag = 11, type = Datatype.STRING)
	public String visits;

	@ProtoField(tag = 12, type = Datatype.STRING)
	public String praiseCnt;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String replyCnt;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String collectCnt;

	/**
	 * Integer.hashCode is the value itself, so an isPraise of 1 adds exactly 1 at its hash step.
	 */
	@ProtoField(tag = 15, type = Datatype.INT32)
	public Integer isPraise;

	/**
	 * The key for tag 16 with the length-delimited wire type is (16 << 3) | 2 = 130. That is above
	 * 127, so the key takes two varint bytes, unlike tags 1 to 15.
	 */
	@ProtoField(tag = 16, label = Label.REPEATED, messageType = MMiniGoods.class)
	public List<MMiniGoods> goods;

	public MWeitao() {
		this.goods = new ArrayList<MMiniGoods>();
	}

	/**
	 * All sixteen builder fields are forwarded by position, most of them Strings, so two swapped
	 * arguments would still compile. This order must track the public constructor's parameters.
	 */
	private MWeitao(Builder builder) {
		this(builder.id, builder.type, builder.title, builder.name, builder.logo, builder.sign, builder.img, builder.info, builder.time, builder.storeId, builder.visits, builder.praiseCnt, builder.replyCnt, builder.collectCnt, builder.isPraise, builder.goods);
		setBuilder(builder);
	}

	public MWeitao(String id, Integer type, String title, String name, String logo, String sign, String img, String info, String time, String storeId, String visits, String praiseCnt, String replyCnt, String collectCnt, Integer isPraise, List<MMiniGoods> goods) {
		this.id = id;
		this.type = type;
		this.title = title;
		this.name = name;
		this.logo = logo;
		this.sign = sign;
		this.img = img;
		this.info = info;
		this.time = time;
		this.storeId = storeId;
		this.visits = visits;
		this.praiseCnt = praiseCnt;
		this.replyCnt = replyCnt;
		this.collectCnt = collectCnt;
		this.isPraise = isPraise;
		// Only goods goes through immutableCopyOf; every other field keeps the reference it was
		// given.
		this.goods = immutableCopyOf(goods);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MWeitao))
			return false;
		MWeitao o = (MWeitao) obj;
		return equals(id, o.id) && equals(type, o.type) && equals(title, o.title) &&
				equals(name, o.name) && equals(logo, o.logo) && equals(sign, o.sign) && equals(img, o.img) &&
				equals(info, o.info) && equals(time, o.time) && equals(storeId, o.storeId) &&
				equals(visits, o.visits) && equals(praiseCnt, o.praiseCnt) && equals(replyCnt, o.replyCnt) &&
				equals(collectCnt, o.collectCnt) && equals(isPraise, o.isPraise) && equals(goods, o.goods);
	}

	@Override
	public int hashCode() {
		// With every field null, each step adds 0 until goods, whose null adds 1, so the cached
		// hash is 0*37+1 = 1.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (sign != null ? sign.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
			result = result * 37 + (visits != null ? visits.hashCode() : 0);
			result = result * 37 + (praiseCnt != null ? praiseCnt.hashCode() : 0);
			result = result * 37 + (replyCnt != null ? replyCnt.hashCode() : 0);
			result = result * 37 + (collectCnt != null ? collectCnt.hashCode() : 0);
			result = result * 37 + (isPraise != null ? isPraise.hashCode() : 0);
			result = result * 37 + (goods != null ? goods.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MWeitao> {

		private static final long serialVersionUID = 1L;
		public String id;
		public Integer type;
		public String title;
		public String name;
		public String logo;
		public String sign;
		public String img;
		public String info;
		public String time;
		public String storeId;
		public String visits;
		public String praiseCnt;
		public String replyCnt;
		public String collectCnt;
		public Integer isPraise;
		public List<MMiniGoods> goods;

		public Builder() {
		}

		public Builder(MWeitao message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.type = message.type;
			this.title = message.title;
			this.name = message.name;
			this.logo = message.logo;
			this.sign = message.sign;
			this.img = message.img;
			this.info = message.info;
			this.time = message.time;
			this.storeId = message.storeId;
			this.visits = message.visits;
			this.praiseCnt = message.praiseCnt;
			this.replyCnt = message.replyCnt;
			this.collectCnt = message.collectCnt;
			this.isPraise = message.isPraise;
			// goods passes through the base builder's copyOf, while every other field is assigned
			// directly.
			this.goods = copyOf(message.goods);
		}

		@Override
		public MWeitao build() {
			return new MWeitao(this);
		}
	}
}
