/*
 * Describes an uploaded temporary file as a Wire protobuf message. It holds a required name plus
 * an optional size, stored path, creation time and tempTime, and the three 64-bit numbers default
 * to 0. Values are collected in Builder, and build checks that the name is set. The private
 * constructor then forwards the values to the public constructor, which keeps the defaults for any
 * null argument.
 */
package com.mdx.framework.server.api.base;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 上传文件
 *
 */
public final class Msg_TempFile extends Message {
	
	/**
	 * These defaults initialise the Long fields; a null constructor argument leaves them in place.
	 */
	public static final Long DEFAULT_FILESIZE = 0l;
	public static final Long DEFAULT_CREATETIME = 0l;
	public static final Long DEFAULT_TEMPTIME = 0l;
	
	/**
	 * 文件名称
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public String filename;
	
	/**
	 * 文件大小
	 */
	@ProtoField(tag = 2, type = INT64)
	public Long filesize = DEFAULT_FILESIZE;
	
	/**
	 * 文件保存路径
	 */
	@ProtoField(tag = 3, type = STRING)
	public String filepath;
	
	/**
	 * 文件创建时间
	 */
	@ProtoField(tag = 4, type = INT64)
	public Long createtime = DEFAULT_CREATETIME;
	/**
	 * Optional tag 5; like the other Long fields it defaults to 0.
	 */
	@ProtoField(tag = 5, type = INT64)
	public Long tempTime = DEFAULT_TEMPTIME;
	
	public Msg_TempFile() {
		
	}
	
	private Msg_TempFile(Builder builder) {
		this(
		        builder.filename,
		        builder.filesize,
		        builder.filepath,
		        builder.createtime,
		        builder.tempTime);
		setBuilder(builder);
	}
	
	public Msg_TempFile(String filename, Long filesize, String filepath, Long createtime, Long tempTime) {
		// Null never overwrites a field, so filename and filepath stay null and the Long fields
		// keep 0. For example, Msg_TempFile("a", null, null, 5L, null) has filesize 0, createtime
		// 5 and tempTime 0.
		this.filename = filename == null ? this.filename : filename;
		this.filesize = filesize == null ? this.filesize : filesize;
		this.filepath = filepath == null ? this.filepath : filepath;
		this.createtime = createtime == null ? this.createtime : createtime;
		this.tempTime = tempTime == null ? this.tempTime : tempTime;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Msg_TempFile))
			return false;
		Msg_TempFile o2 = (Msg_TempFile)o;
		return equals(filename, o2.filename) && equals(filesize, o2.filesize) && equals(filepath, o2.filepath)
		        && equals(createtime, o2.createtime) && equals(tempTime, o2.tempTime);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Combines the five fields in declaration order with multiplier 37, with nulls
			// counting as 0. The result is cached once it is nonzero.
			result = filename != null ? filename.hashCode() : 0;
			result = result * 37 + (filesize != null ? filesize.hashCode() : 0);
			result = result * 37 + (filepath != null ? filepath.hashCode() : 0);
			result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
			result = result * 37 + (tempTime != null ? tempTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<Msg_TempFile> {
		
		private static final long serialVersionUID = 1L;
		/**
		 * 文件名称
		 */
		public String filename;
		
		/**
		 * 文件大小
		 */
		public Long filesize;
		
		/**
		 * 文件路径
		 */
		public String filepath;
		
		/**
		 * 文件创建时间戳
		 */
		public Long createtime;
		/**
		 * 上传后保存时间
		 */
		public Long tempTime;
		
		/**
		 * Builder fields start null, and unset Longs become 0 only when build passes them through
		 * the constructor.
		 */
		public Builder() {
			
		}
		
		public Builder(Msg_TempFile message) {
			super(message);
			if (message == null)
				return;
			this.filename = message.filename;
			this.filesize = message.filesize;
			this.filepath = message.filepath;
			this.createtime = message.createtime;
			this.tempTime = message.tempTime;
		}
		
		@Override
		public Msg_TempFile build() {
			// Throws when filename is null; the other fields are optional.
			checkRequiredFields();
			return new Msg_TempFile(this);
		}
		
	}
}
