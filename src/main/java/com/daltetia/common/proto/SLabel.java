/*
 * Wire protobuf message for a label: five string fields under tags 1 to 5 and a repeated STopic
 * list under tag 6. Builder gathers the fields, and build() passes them to the private
 * constructor, which delegates to the public one and then calls setBuilder. Builder(SLabel) goes
 * the other way, so a copy can be edited and rebuilt. equals and hashCode both cover all six
 * fields.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SLabel extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String remark;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String cnt;

	@ProtoField(tag = 6, label = Label.REPEATED, messageType = STopic.class)
	public List<STopic> list;

	public SLabel() {
		// Only this no-arg constructor starts with a mutable ArrayList; the other constructors
		// store whatever immutableCopyOf returns for the given list.
		this.list = new ArrayList<STopic>();
	}

	private SLabel(Builder builder) {
		this(builder.id, builder.title, builder.remark, builder.imgs, builder.cnt, builder.list);
		setBuilder(builder);
	}

	public SLabel(String id, String title, String remark, String imgs, String cnt, List<STopic> list) {
		this.id = id;
		this.title = title;
		this.remark = remark;
		this.imgs = imgs;
		this.cnt = cnt;
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SLabel))
			return false;
		SLabel o = (SLabel) obj;
		return equals(id, o.id) && equals(title, o.title) && equals(remark, o.remark) &&
				equals(imgs, o.imgs) && equals(cnt, o.cnt) && equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folds the fields in declaration order, multiplying by 37 at each step with silent
			// int overflow. Null strings count 0, but a null list counts 1. For example, with only
			// cnt set, its hash 5, and list null: 0 through imgs, then 0*37+5 = 5, then 5*37+1 =
			// 186.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (cnt != null ? cnt.hashCode() : 0);
			result = result * 37 + (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SLabel> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String title;
		public String remark;
		public String imgs;
		public String cnt;
		public List<STopic> list;

		public Builder() {
		}

		public Builder(SLabel message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.remark = message.remark;
			this.imgs = message.imgs;
			this.cnt = message.cnt;
			this.list = copyOf(message.list);
		}

		@Override
		public SLabel build() {
			return new SLabel(this);
		}
	}
}
