/*
 * Wire message for a leader record with ten fields on tags 1 to 10: eight strings plus the INT32
 * fields sex and state. The all-args constructor assigns each field as given, and Builder.build
 * reaches it through the private constructor. Builder(MLeader) reads every field back for editing.
 * equals and hashCode both walk all ten fields in tag order, and hashCode caches into the
 * inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MLeader extends Message {
	
	/**
	 * Zero defaults for sex and state. No constructor here applies them, so an unset sex or state
	 * remains null rather than 0.
	 */
	public static final Integer DEFAULT_SEX = Integer.valueOf(0);
	public static final Integer DEFAULT_STATE = Integer.valueOf(0);
	
	/**
	 * id
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	
	/**
	 * 管理员ID
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String ghAdminId;
	
	/**
	 * 姓名
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String name;
	
	/**
	 * 手机号码
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String phone;
	
	/**
	 * 性别
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer sex;
	
	/**
	 * 固话
	 */
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String officePhone;
	
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String jobNature;
	
	/**
	 * 入职时间	
	 */
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String jobDate;
	
	/**
	 * 创建时间
	 */
	@ProtoField(tag = 9, type = Datatype.STRING)
	public String createTime;
	
	/**
	 * 状态
	 */
	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer state;
	
	public MLeader() {
		
	}

	private MLeader(Builder builder) {
		// Positional call with ten arguments in tag order, sex fifth and state last. phone,
		// officePhone and the date strings are all String, so swapping any of them compiles
		// silently.
		this(builder.id, builder.ghAdminId, builder.name, builder.phone, builder.sex, builder.officePhone, builder.jobNature, builder.jobDate, builder.createTime, builder.state);
		setBuilder(builder);
	}

	public MLeader(String id, String ghAdminId, String name, String phone, Integer sex, String officePhone, String jobNature, String jobDate, String createTime, Integer state) {
		this.id = id;
		this.ghAdminId = ghAdminId;
		this.name = name;
		this.phone = phone;
		this.sex = sex;
		this.officePhone = officePhone;
		this.jobNature = jobNature;
		this.jobDate = jobDate;
		this.createTime = createTime;
		this.state = state;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MLeader)) return false;
		MLeader o = (MLeader) obj;
		return equals(id, o.id)
				&& equals(ghAdminId, o.ghAdminId)
				&& equals(name, o.name)
				&& equals(phone, o.phone)
				&& equals(sex, o.sex)
				&& equals(officePhone, o.officePhone)
				&& equals(jobNature, o.jobNature)
				&& equals(jobDate, o.jobDate)
				&& equals(createTime, o.createTime)
				&& equals(state, o.state);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A cached 0 means not yet computed. Integer.hashCode is the value itself, so sex 1 adds 1
		// before the next * 37, and a null sex adds 0 exactly as sex 0 does. With every field null
		// the sum is 0, so it is recomputed on every call.
		return result != 0 ? result :
				(hashCode = ((((((((((id != null ? id.hashCode() : 0) * 37
						+ (ghAdminId != null ? ghAdminId.hashCode() : 0)) * 37
						+ (name != null ? name.hashCode() : 0)) * 37
						+ (phone != null ? phone.hashCode() : 0)) * 37
						+ (sex != null ? sex.hashCode() : 0)) * 37
						+ (officePhone != null ? officePhone.hashCode() : 0)) * 37
						+ (jobNature != null ? jobNature.hashCode() : 0)) * 37
						+ (jobDate != null ? jobDate.hashCode() : 0)) * 37
						+ (createTime != null ? createTime.hashCode() : 0)) * 37
						+ (state != null ? state.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MLeader> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String ghAdminId;
		public String name;
		public String phone;
		public Integer sex;
		public String officePhone;
		public String jobNature;
		public String jobDate;
		public String createTime;
		public Integer state;

		public Builder() {
		}

		public Builder(MLeader message) {
			super(message);
			// A null message returns with all ten builder fields still null.
			if (message == null) return;
			this.id = message.id;
			this.ghAdminId = message.ghAdminId;
			this.name = message.name;
			this.phone = message.phone;
			this.sex = message.sex;
			this.officePhone = message.officePhone;
			this.jobNature = message.jobNature;
			this.jobDate = message.jobDate;
			this.createTime = message.createTime;
			this.state = message.state;
		}

		@Override
		public MLeader build() {
			return new MLeader(this);
		}
	}

}
