/*
 * Holds one notification as a Wire protobuf message with eight tagged fields. Instances come
 * either from the public all-field constructor or from the nested Builder. The Builder's build()
 * passes its fields through the private constructor into that all-field constructor, then hands
 * the builder to the Message base. equals and hashCode both cover all eight fields, and hashCode
 * caches its result in the base class's hashCode field. The two nested enums supply the integers
 * written on the wire for tags 6 and 8.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MNotify extends Message {

	/**
	 * None of the constructors assign these DEFAULT_ constants, so a field that is never set stays
	 * null; callers who need a value fall back to them, for example treating a null isRead as 0.
	 */
	public static final Integer DEFAULT_ISREAD = Integer.valueOf(0);
	public static final RedirectType DEFAULT_REDIRECTTYPE = RedirectType.NORMAL;
	public static final NotifyType DEFAULT_TYPE = NotifyType.LOGISTICS;

	/**
	 * id
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	/**
	 * 消息标题
	 */
	@ProtoField(tag = 2, type = STRING)
	public String title;

	/**
	 * 消息内容
	 */
	@ProtoField(tag = 3, type = STRING)
	public String content;

	/**
	 * 是否已读
	 */
	@ProtoField(tag = 4, type = INT32)
	public Integer isRead;

	/**
	 * 发布时间
	 */
	@ProtoField(tag = 5, type = STRING)
	public String createTime;

	/**
	 * 跳转类型
	 */
	@ProtoField(tag = 6, type = ENUM)
	public RedirectType redirectType;

	/**
	 * 跳转内容
	 */
	@ProtoField(tag = 7, type = STRING)
	public String redirectContent;

	/**
	 * 消息类型 0:物流动态,1:系统通知,2:互动消息
	 */
	@ProtoField(tag = 8, type = ENUM)
	public NotifyType type;

	public MNotify() {
	}

	/**
	 * Only reached from Builder.build().
	 */
	private MNotify(Builder builder) {
		this(builder.id, builder.title, builder.content, builder.isRead, builder.createTime, builder.redirectType,
				builder.redirectContent, builder.type);
		// Runs after the fields are assigned and hands the builder to the Message base, so state
		// the base keeps beyond these eight fields carries over into the built message.
		setBuilder(builder);
	}

	public MNotify(String id, String title, String content, Integer isRead,
			String createTime, RedirectType redirectType,
			String redirectContent, NotifyType type) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.isRead = isRead;
		this.createTime = createTime;
		this.redirectType = redirectType;
		this.redirectContent = redirectContent;
		this.type = type;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MNotify))
			return false;
		MNotify o = (MNotify) obj;
		// Uses the base class's null-safe equals helper, so two messages with the same field left
		// null still compare equal.
		return equals(id, o.id) && equals(title, o.title)
				&& equals(content, o.content) && equals(isRead, o.isRead)
				&& equals(createTime, o.createTime)
				&& equals(redirectType, o.redirectType)
				&& equals(redirectContent, o.redirectContent)
				&& equals(type, o.type);
	}

	@Override
	public int hashCode() {
		// A cached 0 means "not yet computed", so a message whose fields are all null hashes to 0
		// and is recomputed on every call. Example: isRead = 1 with every other field null gives 1
		// after the isRead step, then four more multiplications by 37 give 1874161.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			int result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (isRead != null ? isRead.hashCode() : 0);
			result = result * 37
					+ (createTime != null ? createTime.hashCode() : 0);
			result = result * 37
					+ (redirectType != null ? redirectType.hashCode() : 0);
			result = result * 37
					+ (redirectContent != null ? redirectContent.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
			// Writing into the base field lets later calls skip the work, so the fields must not
			// change after the first call or the hash and equals would disagree.
			this.hashCode = result;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<MNotify> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String content;

		public Integer isRead;

		public String createTime;

		public RedirectType redirectType;

		public String redirectContent;

		public NotifyType type;

		public Builder() {
		}

		/**
		 * A null message leaves every builder field null; otherwise each value is taken by
		 * reference, and every one of them is an immutable String, Integer or enum.
		 */
		public Builder(MNotify message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.content = message.content;
			this.isRead = message.isRead;
			this.createTime = message.createTime;
			this.redirectType = message.redirectType;
			this.redirectContent = message.redirectContent;
			this.type = message.type;
		}

		@Override
		public MNotify build() {
			return new MNotify(this);
		}
	}

	/**
	 * getValue is the number written on the wire, running 0 to 11 in declaration order. A new
	 * constant needs the next unused number, and existing numbers must stay as they are or stored
	 * messages decode to different constants.
	 */
	public static enum RedirectType implements ProtoEnum {
		NORMAL(0),

		WEB(1),

		GOODS(2),

		STORE(3),

		COUPON(4),

		ORDER(5),

		REDPACKET(6),

		VIPCARD(7),

		DATE(8),

		SHOW(9),

		ACTIVITY(10),

		INVITE(11);// 邀请消息

		private final int value;

		private RedirectType(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * The values 0, 1 and 2 line up with the meanings listed on the type field's comment.
	 */
	public static enum NotifyType implements ProtoEnum {
		LOGISTICS(0),

		NOTIFY(1),

		INTERACTION(2);

		private final int value;

		private NotifyType(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}
	}
}
