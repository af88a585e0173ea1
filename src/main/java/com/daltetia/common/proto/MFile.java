/*
 * Carries one file's bytes as a required ByteString, tag 1, with an optional file name, tag 2, as
 * a Wire message. Builder's build() first calls checkRequiredFields, so building without file
 * fails. The public constructor stores whatever it is given.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MFile extends Message {

	/**
	 * ByteString.EMPTY, holding zero bytes, serves as the default for the required file field.
	 */
	public static final ByteString DEFAULT_FILE = ByteString.EMPTY;

	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
	public ByteString file;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String fileName;

	public MFile() {

	}

	private MFile(Builder builder) {
		this(builder.file, builder.fileName);
		setBuilder(builder);
	}

	public MFile(ByteString file, String fileName) {
		this.file = file;
		this.fileName = fileName;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MFile))
			return false;
		MFile o = (MFile) obj;
		return equals(this.file, o.file) && equals(this.fileName, o.fileName);
	}

	@Override
	public int hashCode() {
		// Cached like the other messages here: the bytes hash times 37, plus the name hash, with
		// nulls as 0.
		int result = hashCode;
		if (result == 0) {
			result = this.file != null ? this.file.hashCode() : 0;
			result = result * 37 + (this.fileName != null ? this.fileName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MFile> {

		private static final long serialVersionUID = 1L;

		public ByteString file;

		public String fileName;

		public Builder() {
		}

		public Builder(MFile message) {
			super(message);
			if (message == null)
				return;
			this.file = message.file;
			this.fileName = message.fileName;
		}

		@Override
		public MFile build() {
			checkRequiredFields();
			return new MFile(this);
		}
	}

}
