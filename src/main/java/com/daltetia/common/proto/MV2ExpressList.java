/*
 * Wraps a repeated list of MExpress entries, with one per logistics company, as a single Wire
 * message. The list constructor and Builder.build() both end in immutableCopyOf, and equals and
 * hashCode depend only on that list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 物流公司列表
 */
public final class MV2ExpressList extends Message {

	/**
	 * Built like the field initializer, so an empty message's list matches this constant.
	 */
	public static final List<MExpress> DEFAULT_LIST = immutableCopyOf(null);
	//物流公司列表信息
	@ProtoField(label = Label.REPEATED, messageType = MExpress.class, tag = 1)
	public List<MExpress> list = immutableCopyOf(null);

	public MV2ExpressList() {
	}

	public MV2ExpressList(List<MExpress> list) {
		super();
		// A copy is stored, so the caller can reuse or change its list afterwards.
		this.list = immutableCopyOf(list);
	}

	public static final class Builder extends Message.Builder<MV2ExpressList> {

		private static final long serialVersionUID = 1L;

		public List<MExpress> list;

		public Builder() {
		}

		public Builder(MV2ExpressList message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder a list that can be edited without changing the source
			// message.
			this.list = copyOf(message.list);
		}

		@Override
		public MV2ExpressList build() {
			return new MV2ExpressList(this);
		}
	}

	private MV2ExpressList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2ExpressList))
			return false;
		MV2ExpressList o = (MV2ExpressList) obj;
		return equals(this.list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, like an empty one. Any other result of 0 is not cached and
			// is recomputed on each call.
			result = list != null ? this.list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
