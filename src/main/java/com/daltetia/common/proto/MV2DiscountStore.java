/*
 * Describes one merchant as shown in a listing: id, name, image, discount, a ranking level, a list
 * of MVipMenu entries and a distance. Instances come from the seven-argument constructor or from
 * Builder.build(). The levels list is stored as an immutable copy, and equals and hashCode use all
 * seven fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

//返回商家数据
public final class MV2DiscountStore extends Message {

	/**
	 * Boxed 0. storelevel itself is only set through the constructor or builder and otherwise
	 * stays null.
	 */
	public static final Integer DEFAULT_STORELEVEL = Integer.valueOf(0);
	/**
	 * Produced by the same helper the constructor uses on levels, so a null levels argument
	 * matches this default.
	 */
	public static final List<MVipMenu> DEFAULT_LEVELS = immutableCopyOf(null);
	//商家id
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	//商家名称
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;
	//商家图片
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;
	//折扣
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String discount;
	//商家权重等级，分类或者搜索内商家排序按照此字段数字大小
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer storelevel;
	//折扣栏菜单名称集合
	@ProtoField(label = Label.REPEATED, messageType = MVipMenu.class, tag = 6)
	public List<MVipMenu> levels = immutableCopyOf(null);
	//与当前位置的距离
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String distance;

	/**
	 * levels gets its initializer value, and every other field is null.
	 */
	public MV2DiscountStore() {
	}

	/**
	 * discount and distance arrive as Strings, and storelevel is the only numeric field, so any
	 * ordering by level has to read storelevel.
	 */
	public MV2DiscountStore(String id, String name, String img, String discount, Integer storelevel, List<MVipMenu> levels, String distance) {
		super();
		this.id = id;
		this.name = name;
		this.img = img;
		this.discount = discount;
		this.storelevel = storelevel;
		// A copy is kept, so the caller's list can change afterwards without affecting this
		// merchant.
		this.levels = immutableCopyOf(levels);
		this.distance = distance;
	}

	public static final class Builder extends Message.Builder<MV2DiscountStore> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String name;
		public String img;
		public String discount;
		public Integer storelevel;
		public List<MVipMenu> levels;
		public String distance;

		public Builder() {
		}

		public Builder(MV2DiscountStore message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
			this.discount = message.discount;
			this.storelevel = message.storelevel;
			// The builder gets a separate list, so adding menu entries to builder.levels leaves
			// the source message as it was.
			this.levels = copyOf(message.levels);
			this.distance = message.distance;
		}

		@Override
		public MV2DiscountStore build() {
			return new MV2DiscountStore(this);
		}
	}

	private MV2DiscountStore(Builder builder) {
		// Arguments follow the public constructor's order, so levels sits between storelevel and
		// distance.
		this(builder.id, builder.name, builder.img, builder.discount, builder.storelevel, builder.levels, builder.distance);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2DiscountStore))
			return false;
		MV2DiscountStore o = (MV2DiscountStore) obj;
		return equals(this.id, o.id) && equals(this.name, o.name) && equals(this.img, o.img) && equals(this.discount, o.discount) && equals(this.storelevel, o.storelevel) && equals(this.levels, o.levels) && equals(this.distance, o.distance);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A result of 0 is treated as not computed and recomputed on each call.
		if (result == 0) {
			result = id != null ? this.id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			result = result * 37 + (storelevel != null ? storelevel.hashCode() : 0);
			// A null levels list adds 1, like an empty list, while null scalars add 0. Example:
			// everything null except storelevel 5 and an empty levels list gives 0, 0, 0, 0, 5,
			// 186, then 6882.
			result = result * 37 + (levels != null ? this.levels.hashCode() : 1);
			result = result * 37 + (distance != null ? distance.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
