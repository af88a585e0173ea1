/*
 * Defines a Wire protobuf message with eight scalar fields (tags 1 to 8) and a repeated MMiniGoods
 * list (tag 9), along with a Builder that assembles it. Callers set the Builder's public fields
 * directly. build() passes the builder to the private constructor, which forwards to the
 * all-fields constructor and then hands the builder to the Message base. equals compares all nine
 * fields, and hashCode mixes them and caches the result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MAct extends Message {

	/**
	 * These are the declared defaults for vip, state and type. None of the fields below is
	 * initialized from them, so an unset field reads null here, not 0.
	 */
	public static final Integer DEFAULT_VIP = Integer.valueOf(0);

	public static final Integer DEFAULT_STATE = Integer.valueOf(0);

	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

	/**
	 * Built by the same call as the list field's initializer, so a freshly constructed MAct starts
	 * with the same kind of value.
	 */
	public static final List<MMiniGoods> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * Tag numbers identify each field in the encoded protobuf. Renumbering or reusing a tag breaks
	 * reading of data written with the old numbers.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String logo;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer vip;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String begin;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String end;

	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer state;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer type;

	/**
	 * As a repeated field, each MMiniGoods element is encoded as its own tag-9 entry.
	 */
	@ProtoField(tag = 9, label = Message.Label.REPEATED, messageType = MMiniGoods.class)
	public List<MMiniGoods> list = immutableCopyOf(null);

	public MAct() {

	}

	/**
	 * Java requires this(...) first. setBuilder then runs on the already filled message, so the
	 * Message base can take over whatever the builder carries beyond these nine fields.
	 */
	private MAct(Builder builder) {
		this(builder.id, builder.title, builder.logo, builder.vip, builder.begin, builder.end, builder.state, builder.type, builder.list);
		setBuilder(builder);
	}

	public MAct(String id, String title, String logo, Integer vip, String begin, String end, Integer state, Integer type, List<MMiniGoods> list) {
		this.id = id;
		this.title = title;
		this.logo = logo;
		this.vip = vip;
		this.begin = begin;
		this.end = end;
		this.state = state;
		this.type = type;
		// Only the list goes through immutableCopyOf. The string and integer arguments are stored
		// as passed, nulls included.
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// MAct is final, so this test accepts exactly MAct and rejects null.
		if (!(obj instanceof MAct)) {
			return false;
		}
		MAct o = (MAct) obj;
		// The comparison stops at the first differing field, so the list is compared only after
		// all eight scalars match.
		return equals(id, o.id) && equals(title, o.title) && equals(logo, o.logo) && equals(vip, o.vip) && equals(begin, o.begin) && equals(end, o.end) && equals(state, o.state) && equals(type, o.type) && equals(list, o.list);
	}

	@Override
	public int hashCode() {
		// A cached 0 means the hash is not yet computed. A message whose mix happens to come out
		// as 0 is therefore recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field's hash, with a null scalar adding
			// 0. For example, id "a" (hash 97) with title and logo null gives 97, then 3589, then
			// 132793.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (vip != null ? vip.hashCode() : 0);
			result = result * 37 + (begin != null ? begin.hashCode() : 0);
			result = result * 37 + (end != null ? end.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			// A null list adds 1 rather than 0. Under the List contract an empty list also hashes
			// to 1, so null and empty lists mix in the same way.
			result = result * 37 + (list != null ? list.hashCode() : 1);
			// The value reflects the fields at the first call. Assigning a public field afterwards
			// leaves this cached number as it was.
			hashCode = result;
		}
		return result;
	}

	/**
	 * A mutable holder for assembling an MAct. Nothing checks that any field is set before
	 * build().
	 */
	public static final class Builder extends Message.Builder<MAct> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String logo;

		public Integer vip;

		public String begin;

		public String end;

		public Integer state;

		public Integer type;

		public List<MMiniGoods> list;

		public Builder() {
			super();
		}

		/**
		 * super(message) runs before the null check. A null message leaves every field here null,
		 * and build() then gives null scalars.
		 */
		public Builder(MAct message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.title = message.title;
			this.logo = message.logo;
			this.vip = message.vip;
			this.begin = message.begin;
			this.end = message.end;
			this.state = message.state;
			this.type = message.type;
			// Only the list is taken through copyOf. The scalars are assigned directly.
			this.list = copyOf(message.list);
		}

		/**
		 * Each call creates a new MAct from the builder's current values. A null list becomes
		 * immutableCopyOf(null), as in the field initializer.
		 */
		@Override
		public MAct build() {
			return new MAct(this);
		}
	}

}
