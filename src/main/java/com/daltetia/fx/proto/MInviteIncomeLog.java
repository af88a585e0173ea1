/*
 * Wire message for one invite income record with seven string fields on tags 1 to 7. It is built
 * either directly or through Builder, whose build goes through the private constructor and so runs
 * the same assignments. total and createTime are strings, so no numeric or date parsing happens
 * here.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MInviteIncomeLog extends Message {
	
	/**
	 * id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	/**
	 * 获得的收入
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String total;
	
	/**
	 * 昵称
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String nickname;
	
	/**
	 * 头像
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String headimg;
	
	/**
	 * 关联ID
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String targetid;
	
	/**
	 * 描述信息
	 */
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String info;
	
	/**
	 * 收入时间
	 */
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String createTime;
	
	public MInviteIncomeLog() {
		
	}

	private MInviteIncomeLog(Builder builder) {
		// Argument order must match the public constructor's parameter order exactly. All seven
		// parameters are String, so a swapped pair still compiles.
		this(builder.id, builder.total, builder.nickname, builder.headimg, builder.targetid, builder.info, builder.createTime);
		setBuilder(builder);
	}

	public MInviteIncomeLog(String id, String total, String nickname, String headimg, String targetid, String info, String createTime) {
		this.id = id;
		this.total = total;
		this.nickname = nickname;
		this.headimg = headimg;
		this.targetid = targetid;
		this.info = info;
		this.createTime = createTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MInviteIncomeLog)) return false;
		MInviteIncomeLog o = (MInviteIncomeLog) obj;
		// total is compared as text, so "5" and "5.00" make two otherwise equal records unequal.
		return equals(id, o.id)
				&& equals(total, o.total)
				&& equals(nickname, o.nickname)
				&& equals(headimg, o.headimg)
				&& equals(targetid, o.targetid)
				&& equals(info, o.info)
				&& equals(createTime, o.createTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A cached 0 means not yet computed. Every null field adds 0, so a record with all seven
		// fields null hashes to 0, is never cached, and is recomputed on each call.
		return result != 0 ? result :
				(hashCode = (((((((id != null ? id.hashCode() : 0) * 37
						+ (total != null ? total.hashCode() : 0)) * 37
						+ (nickname != null ? nickname.hashCode() : 0)) * 37
						+ (headimg != null ? headimg.hashCode() : 0)) * 37
						+ (targetid != null ? targetid.hashCode() : 0)) * 37
						+ (info != null ? info.hashCode() : 0)) * 37
						+ (createTime != null ? createTime.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MInviteIncomeLog> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String total;
		public String nickname;
		public String headimg;
		public String targetid;
		public String info;
		public String createTime;

		public Builder() {
		}

		public Builder(MInviteIncomeLog message) {
			super(message);
			// A null message leaves every builder field null, the same as the no-arg Builder.
			if (message == null) return;
			this.id = message.id;
			this.total = message.total;
			this.nickname = message.nickname;
			this.headimg = message.headimg;
			this.targetid = message.targetid;
			this.info = message.info;
			this.createTime = message.createTime;
		}

		@Override
		public MInviteIncomeLog build() {
			return new MInviteIncomeLog(this);
		}
	}

}
