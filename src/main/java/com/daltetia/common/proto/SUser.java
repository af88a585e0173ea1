/*
 * Wire protobuf message describing a user with twenty-one optional fields. sex, isFocus and isStar
 * travel as INT32, and every other field, age and distance included, travels as a STRING.
 * Instances come from the field constructor or from Builder.build(), which forwards each builder
 * field in declaration order. equals compares all fields, and hashCode folds them in the same
 * order into a value cached on the message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SUser extends Message {

	/**
	 * Tags 1 to 21 follow declaration order. Each number must stay fixed, because the encoded
	 * bytes identify fields by tag, not by name.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer sex;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String age;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String area;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String job;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String scope;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String distance;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 12, type = Datatype.STRING)
	public String myLabel;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String trace;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String music;

	@ProtoField(tag = 15, type = Datatype.STRING)
	public String film;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public String book;

	@ProtoField(tag = 17, type = Datatype.STRING)
	public String foods;

	@ProtoField(tag = 18, type = Datatype.STRING)
	public String sport;

	@ProtoField(tag = 19, type = Datatype.STRING)
	public String circleBg;

	@ProtoField(tag = 20, type = Datatype.INT32)
	public Integer isFocus;

	@ProtoField(tag = 21, type = Datatype.INT32)
	public Integer isStar;

	/**
	 * Every field starts null, and there are no list fields to set up.
	 */
	public SUser() {
	}

	/**
	 * The builder's fields are passed by position, so this list must keep the same order as the
	 * public constructor's parameters. Most of them are Strings, so a swap would still compile.
	 */
	private SUser(Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.sex, builder.age, builder.info, builder.area, builder.job, builder.scope, builder.distance, builder.time, builder.myLabel, builder.trace, builder.music, builder.film, builder.book, builder.foods, builder.sport, builder.circleBg, builder.isFocus, builder.isStar);
		setBuilder(builder);
	}

	public SUser(String id, String nickName, String headImg, Integer sex, String age, String info, String area, String job, String scope, String distance, String time, String myLabel, String trace, String music, String film, String book, String foods, String sport, String circleBg, Integer isFocus, Integer isStar) {
		this.id = id;
		this.nickName = nickName;
		this.headImg = headImg;
		this.sex = sex;
		this.age = age;
		this.info = info;
		this.area = area;
		this.job = job;
		this.scope = scope;
		this.distance = distance;
		this.time = time;
		this.myLabel = myLabel;
		this.trace = trace;
		this.music = music;
		this.film = film;
		this.book = book;
		this.foods = foods;
		this.sport = sport;
		this.circleBg = circleBg;
		this.isFocus = isFocus;
		this.isStar = isStar;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SUser))
			return false;
		SUser o = (SUser) obj;
		// Fields are compared one by one through the base class's two-argument equals, which
		// treats two nulls as equal and stops at the first mismatch.
		return equals(id, o.id) && equals(nickName, o.nickName) && equals(headImg, o.headImg) &&
				equals(sex, o.sex) && equals(age, o.age) && equals(info, o.info) && equals(area, o.area) &&
				equals(job, o.job) && equals(scope, o.scope) && equals(distance, o.distance) &&
				equals(time, o.time) && equals(myLabel, o.myLabel) && equals(trace, o.trace) &&
				equals(music, o.music) && equals(film, o.film) && equals(book, o.book) &&
				equals(foods, o.foods) && equals(sport, o.sport) && equals(circleBg, o.circleBg) &&
				equals(isFocus, o.isFocus) && equals(isStar, o.isStar);
	}

	@Override
	public int hashCode() {
		// The stored hashCode is reused once it is non-zero. A user with every field null hashes
		// to 0 and is recomputed on each call. Changing a public field after the first call leaves
		// the stored value unchanged.
		int result = hashCode;
		if (result == 0) {
			// Each step is result*37 plus the field's hash, or 0 for null. Example: with only
			// isFocus=2 and isStar=3 set, result stays 0 until isFocus gives 2, then 2*37+3 = 77.
			// Long chains overflow int and wrap around, which is acceptable for a hash.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (headImg != null ? headImg.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (age != null ? age.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (area != null ? area.hashCode() : 0);
			result = result * 37 + (job != null ? job.hashCode() : 0);
			result = result * 37 + (scope != null ? scope.hashCode() : 0);
			result = result * 37 + (distance != null ? distance.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (myLabel != null ? myLabel.hashCode() : 0);
			result = result * 37 + (trace != null ? trace.hashCode() : 0);
			result = result * 37 + (music != null ? music.hashCode() : 0);
			result = result * 37 + (film != null ? film.hashCode() : 0);
			result = result * 37 + (book != null ? book.hashCode() : 0);
			result = result * 37 + (foods != null ? foods.hashCode() : 0);
			result = result * 37 + (sport != null ? sport.hashCode() : 0);
			result = result * 37 + (circleBg != null ? circleBg.hashCode() : 0);
			result = result * 37 + (isFocus != null ? isFocus.hashCode() : 0);
			result = result * 37 + (isStar != null ? isStar.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SUser> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String nickName;
		public String headImg;
		public Integer sex;
		public String age;
		public String info;
		public String area;
		public String job;
		public String scope;
		public String distance;
		public String time;
		public String myLabel;
		public String trace;
		public String music;
		public String film;
		public String book;
		public String foods;
		public String sport;
		public String circleBg;
		public Integer isFocus;
		public Integer isStar;

		public Builder() {
		}

		/**
		 * A null message leaves every builder field null. Otherwise each field is copied by
		 * reference, in declaration order.
		 */
		public Builder(SUser message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.sex = message.sex;
			this.age = message.age;
			this.info = message.info;
			this.area = message.area;
			this.job = message.job;
			this.scope = message.scope;
			this.distance = message.distance;
			this.time = message.time;
			this.myLabel = message.myLabel;
			this.trace = message.trace;
			this.music = message.music;
			this.film = message.film;
			this.book = message.book;
			this.foods = message.foods;
			this.sport = message.sport;
			this.circleBg = message.circleBg;
			this.isFocus = message.isFocus;
			this.isStar = message.isStar;
		}

		@Override
		public SUser build() {
			return new SUser(this);
		}
	}
}
