/*
 * Wraps a repeated list of MStoreBranchAccount entries in a single Wire message, so the list can
 * be sent or compared as one unit. The list passes through immutableCopyOf whenever a constructor
 * sets it, and Builder holds the list until build creates the new instance.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MBranchStoreAccountList extends Message {

	public static final List<MStoreBranchAccount> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MStoreBranchAccount.class)
	public List<MStoreBranchAccount> list = immutableCopyOf(null);

	public MBranchStoreAccountList() {
	}

	private MBranchStoreAccountList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MBranchStoreAccountList(List<MStoreBranchAccount> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MBranchStoreAccountList))
			return false;
		MBranchStoreAccountList o = (MBranchStoreAccountList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// A null list hashes as 1, the value List.hashCode gives an empty list, so null and empty
		// produce the same hash. The cached value is reused only when it is nonzero.
		if (hashCode == 0)
			this.hashCode = hashCode = (list != null ? list.hashCode() : 1);
		return hashCode;
	}

	public static final class Builder extends
			Message.Builder<MBranchStoreAccountList> {

		private static final long serialVersionUID = 1L;

		public List<MStoreBranchAccount> list;

		public Builder() {
		}

		public Builder(MBranchStoreAccountList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MBranchStoreAccountList build() {
			return new MBranchStoreAccountList(this);
		}
	}

}
