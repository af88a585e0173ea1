/*
 * Wire protobuf message with twenty-four optional fields at tags 1 to 24: seventeen strings, six
 * INT32 values and the repeated string field coupon. Builder.build runs the private constructor,
 * which feeds every builder field through the public field constructor and then calls setBuilder.
 * coupon is treated differently throughout: the no-arg constructor makes it an empty ArrayList,
 * the field constructor passes it through immutableCopyOf, the Builder takes it with copyOf, and
 * hashCode counts it as 1 when null. equals compares all twenty-four fields and hashCode caches
 * its result in the inherited field.
 */
package com.daltetia.fx.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionUser extends Message {

	/**
	 * Tags 1 to 24 are the protobuf field numbers written on the wire; renumbering or reusing one
	 * breaks reading data encoded under the old numbers.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	/**
	 * Like the other INT32 fields, sex is a boxed Integer, so the no-arg constructor leaves it
	 * null.
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer sex;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String tel;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String birthday;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String idCardNumber;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer censusCategory;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String address;

	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer nation;

	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer culture;

	@ProtoField(tag = 11, type = Datatype.INT32)
	public Integer employment;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer grade;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String joinDate;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String company;

	@ProtoField(tag = 15, type = Datatype.STRING)
	public String job;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public String remark;

	@ProtoField(tag = 17, type = Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 18, type = Datatype.STRING)
	public String updateTime;

	@ProtoField(tag = 19, type = Datatype.STRING)
	public String unionId;

	@ProtoField(tag = 20, type = Datatype.STRING)
	public String state;

	/**
	 * state and isDel are declared as strings, not numbers or booleans.
	 */
	@ProtoField(tag = 21, type = Datatype.STRING)
	public String isDel;

	/**
	 * Label.REPEATED makes coupon a list of strings rather than a single value.
	 */
	@ProtoField(tag = 22, type = Datatype.STRING, label = Label.REPEATED)
	public List<String> coupon;

	@ProtoField(tag = 23, type = Datatype.STRING)
	public String unionName;

	@ProtoField(tag = 24, type = Datatype.STRING)
	public String img;

	/**
	 * Only coupon gets a value here, an empty ArrayList; the other twenty-three fields stay null.
	 */
	public MUnionUser() {
		this.coupon = new ArrayList<String>();
	}

	/**
	 * Passes all twenty-four builder fields, in tag order, to the field constructor, then calls
	 * setBuilder.
	 */
	private MUnionUser(Builder builder) {
		this(builder.id, builder.name, builder.sex, builder.tel, builder.birthday, builder.idCardNumber, builder.censusCategory, builder.address, builder.nation, builder.culture, builder.employment, builder.grade, builder.joinDate, builder.company, builder.job, builder.remark, builder.createTime, builder.updateTime, builder.unionId, builder.state, builder.isDel, builder.coupon, builder.unionName, builder.img);
		setBuilder(builder);
	}

	/**
	 * Parameters follow tag order 1 to 24; with this many of the same types, swapping two String
	 * or Integer arguments still compiles, so call sites must keep this order.
	 */
	public MUnionUser(String id, String name, Integer sex, String tel, String birthday, String idCardNumber, Integer censusCategory, String address, Integer nation, Integer culture, Integer employment, Integer grade, String joinDate, String company, String job, String remark, String createTime, String updateTime, String unionId, String state, String isDel, List<String> coupon, String unionName, String img) {
		this.id = id;
		this.name = name;
		this.sex = sex;
		this.tel = tel;
		this.birthday = birthday;
		this.idCardNumber = idCardNumber;
		this.censusCategory = censusCategory;
		this.address = address;
		this.nation = nation;
		this.culture = culture;
		this.employment = employment;
		this.grade = grade;
		this.joinDate = joinDate;
		this.company = company;
		this.job = job;
		this.remark = remark;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.unionId = unionId;
		this.state = state;
		this.isDel = isDel;
		// coupon is the only argument not stored as given: it goes through Wire's immutableCopyOf.
		this.coupon = immutableCopyOf(coupon);
		this.unionName = unionName;
		this.img = img;
	}

	@Override
	public boolean equals(Object obj) {
		// The identity test short-circuits, and instanceof also rejects null.
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionUser))
			return false;
		MUnionUser o = (MUnionUser) obj;
		// Compares all twenty-four fields with the inherited null-tolerant equals; coupon is
		// compared as a list, so both element order and length matter.
		return equals(id, o.id) && equals(name, o.name) && equals(sex, o.sex) && equals(tel, o.tel) &&
				equals(birthday, o.birthday) && equals(idCardNumber, o.idCardNumber) &&
				equals(censusCategory, o.censusCategory) && equals(address, o.address) &&
				equals(nation, o.nation) && equals(culture, o.culture) && equals(employment, o.employment) &&
				equals(grade, o.grade) && equals(joinDate, o.joinDate) && equals(company, o.company) &&
				equals(job, o.job) && equals(remark, o.remark) && equals(createTime, o.createTime) &&
				equals(updateTime, o.updateTime) && equals(unionId, o.unionId) && equals(state, o.state) &&
				equals(isDel, o.isDel) && equals(coupon, o.coupon) && equals(unionName, o.unionName) &&
				equals(img, o.img);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not yet computed; a message whose result comes out 0 recomputes on each
		// call.
		int result = hashCode;
		if (result == 0) {
			// Folds the fields in tag order, multiplying by 37 before each addition and letting
			// int overflow wrap; null scalars add 0.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (tel != null ? tel.hashCode() : 0);
			result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
			result = result * 37 + (idCardNumber != null ? idCardNumber.hashCode() : 0);
			result = result * 37 + (censusCategory != null ? censusCategory.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (nation != null ? nation.hashCode() : 0);
			result = result * 37 + (culture != null ? culture.hashCode() : 0);
			result = result * 37 + (employment != null ? employment.hashCode() : 0);
			result = result * 37 + (grade != null ? grade.hashCode() : 0);
			result = result * 37 + (joinDate != null ? joinDate.hashCode() : 0);
			result = result * 37 + (company != null ? company.hashCode() : 0);
			result = result * 37 + (job != null ? job.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result = result * 37 + (updateTime != null ? updateTime.hashCode() : 0);
			result = result * 37 + (unionId != null ? unionId.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37 + (isDel != null ? isDel.hashCode() : 0);
			// A null coupon adds 1, not 0, matching an empty list's hash of 1; with every other
			// field null and coupon empty, the result is 1*37*37 = 1369.
			result = result * 37 + (coupon != null ? coupon.hashCode() : 1);
			result = result * 37 + (unionName != null ? unionName.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			// Nonzero results stay cached, so writes to the public fields after the first call do
			// not change the returned value.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable builder with one public field per message field; build() hands them to the private
	 * MUnionUser constructor.
	 */
	public static final class Builder extends Message.Builder<MUnionUser> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public Integer sex;
		public String tel;
		public String birthday;
		public String idCardNumber;
		public Integer censusCategory;
		public String address;
		public Integer nation;
		public Integer culture;
		public Integer employment;
		public Integer grade;
		public String joinDate;
		public String company;
		public String job;
		public String remark;
		public String createTime;
		public String updateTime;
		public String unionId;
		public String state;
		public String isDel;
		public List<String> coupon;
		public String unionName;
		public String img;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves all twenty-four fields null.
		 */
		public Builder(MUnionUser message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.sex = message.sex;
			this.tel = message.tel;
			this.birthday = message.birthday;
			this.idCardNumber = message.idCardNumber;
			this.censusCategory = message.censusCategory;
			this.address = message.address;
			this.nation = message.nation;
			this.culture = message.culture;
			this.employment = message.employment;
			this.grade = message.grade;
			this.joinDate = message.joinDate;
			this.company = message.company;
			this.job = message.job;
			this.remark = message.remark;
			this.createTime = message.createTime;
			this.updateTime = message.updateTime;
			this.unionId = message.unionId;
			this.state = message.state;
			this.isDel = message.isDel;
			// coupon is taken with copyOf rather than by plain assignment like the other fields.
			this.coupon = copyOf(message.coupon);
			this.unionName = message.unionName;
			this.img = message.img;
		}

		@Override
		public MUnionUser build() {
			// Each call makes an MUnionUser from the builder's current values.
			return new MUnionUser(this);
		}
	}
}
