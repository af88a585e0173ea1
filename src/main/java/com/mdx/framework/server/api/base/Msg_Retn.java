/*
 * Describes a call result as a Wire protobuf message. It holds an integer error code, a required
 * error text, an optional return method name, a raw byte payload, and a repeated list of nested
 * results of the same type, so results can form a tree. Builder collects the values and build
 * checks the two required fields. The private constructor then copies them through the public
 * constructor and hands the builder to the Message base.
 */
package com.mdx.framework.server.api.base;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import java.util.List;

/**
 * 返回
 *
 */
public final class Msg_Retn extends Message {
	
	/**
	 * Field initializers use these defaults, so a null errorCode passed to the constructor leaves
	 * the code at 0.
	 */
	public static final Integer DEFAULT_ERRORCODE = 0;
	public static final ByteString DEFAULT_RETNMESSAGE = ByteString.EMPTY;
	
	public static final List<Msg_Retn> DEFAULT_RETNS = immutableCopyOf(null);

	/**
	 * 返回结果 0成功，非0失败
	 */
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public Integer errorCode = DEFAULT_ERRORCODE;
	
	/**
	 * 错误消息内容
	 */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public String errorMsg;
	
	/**
	 * 返回方法
	 */
	@ProtoField(tag = 3, type = STRING)
	public String returnMethod;
	
	/**
	 * 返回消息内容
	 */
	@ProtoField(tag = 4, type = BYTES)
	public ByteString retnMessage;

	/**
	 * 返回消息内容集合
	 */
	@ProtoField(tag = 5, messageType = Msg_Retn.class, label = REPEATED)
	public List<Msg_Retn> retns = DEFAULT_RETNS;
	
	public Msg_Retn() {
		
	}
	
	private Msg_Retn(Builder builder) {
		this(builder.errorCode, builder.errorMsg, builder.returnMethod, builder.retnMessage, builder.retns);
		setBuilder(builder);
	}
	
	public Msg_Retn(Integer errorCode, String errorMsg, String returnMethod, ByteString retnMessage,
	        List<Msg_Retn> retns) {
		// Scalar nulls keep the initial value: errorCode stays 0 and the other scalars stay null.
		this.errorCode = errorCode == null ? this.errorCode : errorCode;
		this.errorMsg = errorMsg == null ? this.errorMsg : errorMsg;
		this.returnMethod = returnMethod == null ? this.returnMethod : returnMethod;
		this.retnMessage = retnMessage == null ? this.retnMessage : retnMessage;
		// Unlike the scalars, retns is always reassigned through immutableCopyOf. A null argument
		// gives the same result as DEFAULT_RETNS.
		this.retns = immutableCopyOf(retns);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Msg_Retn))
			return false;
		Msg_Retn o2 = (Msg_Retn)o;
		return equals(errorCode, o2.errorCode) && equals(errorMsg, o2.errorMsg)
		        && equals(returnMethod, o2.returnMethod) && equals(retnMessage, o2.retnMessage)
		        && equals(retns, o2.retns);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = errorCode != null ? errorCode.hashCode() : 0;
			result = result * 37 + (errorMsg != null ? errorMsg.hashCode() : 0);
			result = result * 37 + (returnMethod != null ? returnMethod.hashCode() : 0);
			result = result * 37 + (retnMessage != null ? retnMessage.hashCode() : 0);
			// A null list counts as 1, which matches the hash of an empty List, while null scalars
			// count as 0.
			result = result * 37 + (retns != null ? retns.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<Msg_Retn> {
		
		private static final long serialVersionUID = 1L;
		/**
		 * 返回结果
		 */
		public Integer errorCode;

		/**
		 * 错误消息内容
		 */
		public String errorMsg;
		
		/**
		 * 返回方法
		 */
		public String returnMethod;
		
		/**
		 * 返回消息内容
		 */
		public ByteString retnMessage;
		/**
		 * 返回消息内容集合
		 */
		public List<Msg_Retn> retns;
		
		public Builder() {
			
		}
		
		public Builder(Msg_Retn message) {
			super(message);
			if (message == null)
				return;
			this.errorCode = message.errorCode;
			this.errorMsg = message.errorMsg;
			this.returnMethod = message.returnMethod;
			this.retnMessage = message.retnMessage;
			this.retns = copyOf(message.retns);
		}
		
		@Override
		public Msg_Retn build() {
			// Fails when errorCode or errorMsg is null; returnMethod, retnMessage and retns may
			// stay unset.
			checkRequiredFields();
			return new Msg_Retn(this);
		}
		
	}
}
