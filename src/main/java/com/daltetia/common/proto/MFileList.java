/*
 * Wraps a repeated list of MFile messages, tag 1, in a Wire message. Unlike the no-argument
 * constructor, the list and builder constructors store an immutableCopyOf the list. Builder edits
 * a copyOf it before build() freezes it again.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MFileList extends Message {

	public static final List<MFile> DEFAULT_FILE = immutableCopyOf(null);

	@ProtoField(label = Label.REPEATED, messageType = MFile.class, tag = 1)
	public List<MFile> file;

	public MFileList() {
		// Starts with an empty list that add() can grow (DEFAULT_FILE cannot).
		this.file = new java.util.ArrayList<MFile>();
	}

	private MFileList(Builder builder) {
		this(builder.file);
		setBuilder(builder);
	}

	/**
	 * A null argument becomes an empty list here, so the field is non-null after either public
	 * constructor.
	 */
	public MFileList(List<MFile> file) {
		this.file = immutableCopyOf(file);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MFileList))
			return false;
		return equals(this.file, ((MFileList) obj).file);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result != 0) {
			return result;
		}
		// The null branch's 1 matches an empty list's hash, so null and empty give the same
		// result.
		result = this.file != null ? this.file.hashCode() : 1;
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<MFileList> {

		private static final long serialVersionUID = 1L;

		public List<MFile> file;

		public Builder() {

		}

		public Builder(MFileList message) {
			super(message);
			if (message == null)
				return;
			this.file = MFileList.copyOf(message.file);
		}

		@Override
		public MFileList build() {
			return new MFileList(this);
		}
	}

}
