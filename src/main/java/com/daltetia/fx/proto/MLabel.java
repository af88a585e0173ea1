/*
 * Wire message for a label with three string fields, id, title and color, on tags 1 to 3, plus a
 * Builder that carries them in both directions.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MLabel extends Message {
	
	/**
	 * 主键
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	/**
	 * 标签
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;
	
	/**
	 * 颜色
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String color;
	
	public MLabel() {
		
	}

	private MLabel(Builder builder) {
		this(builder.id, builder.title, builder.color);
		setBuilder(builder);
	}

	public MLabel(String id, String title, String color) {
		this.id = id;
		this.title = title;
		this.color = color;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MLabel)) return false;
		MLabel o = (MLabel) obj;
		return equals(id, o.id)
				&& equals(title, o.title)
				&& equals(color, o.color);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Each null field adds 0, so a label with all three fields null hashes to 0; the result !=
		// 0 test treats that as uncached and recomputes it every time. For example, id "a" with
		// the others null gives "a".hashCode() * 37 * 37 = 97 * 1369 = 132793.
		return result != 0 ? result :
				(hashCode = (((id != null ? id.hashCode() : 0) * 37
						+ (title != null ? title.hashCode() : 0)) * 37
						+ (color != null ? color.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MLabel> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String color;

		public Builder() {
		}

		public Builder(MLabel message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.title = message.title;
			this.color = message.color;
		}

		@Override
		public MLabel build() {
			return new MLabel(this);
		}
	}

}
