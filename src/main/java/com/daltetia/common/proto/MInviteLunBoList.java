/*
 * Holds a repeated list of MInviteLunBo entries under tag 1 in a field named InviteLunBo. Every
 * constructor routes the list through immutableCopyOf, so the field is unmodifiable and is never
 * null, even when the argument is null. Builder takes a copy of a message's list with copyOf, and
 * build passes it back through the same public constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MInviteLunBoList extends Message {

	/**
	 * Empty immutable list used as the default for the repeated field.
	 */
	public static final List<MInviteLunBo> DEFAULT_INVITELUNBO = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MInviteLunBo.class)
	public List<MInviteLunBo> InviteLunBo;

	public MInviteLunBoList() {
		this.InviteLunBo = immutableCopyOf(null);
	}

	private MInviteLunBoList(MInviteLunBoList.Builder builder) {
		this(builder.InviteLunBo);
		setBuilder(builder);
	}

	/**
	 * A null list becomes empty, so readers of InviteLunBo need not check for null on instances
	 * built here.
	 */
	public MInviteLunBoList(List<MInviteLunBo> list) {
		this.InviteLunBo = immutableCopyOf(list);
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MInviteLunBoList))
			return false;
		return equals(this.InviteLunBo,
				((MInviteLunBoList) other).InviteLunBo);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result != 0)
			return result;
		// A null list gives 1, the same hash as an empty list, so the cached value stays non-zero
		// in both cases.
		result = this.InviteLunBo != null ? this.InviteLunBo.hashCode() : 1;
		this.hashCode = result;
		return result;
	}

	public static final class Builder extends
			Message.Builder<MInviteLunBoList> {
		private static final long serialVersionUID = 1L;
		public List<MInviteLunBo> InviteLunBo;

		public Builder() {
		}

		/**
		 * A null message leaves the builder list null; build turns that into an empty list.
		 */
		public Builder(MInviteLunBoList message) {
			super(message);
			if (message == null)
				return;
			this.InviteLunBo = MInviteLunBoList
					.copyOf(message.InviteLunBo);
		}

		public MInviteLunBoList build() {
			return new MInviteLunBoList(this);
		}
	}
}
