/*
 * Wire protobuf message describing a user profile with twenty optional fields under tags 1 to 20,
 * in declaration order: three int32 values (sex, isFriend, like) and seventeen strings. Builder
 * collects values, and build() hands them to the private constructor, which forwards all twenty to
 * the public constructor and then calls setBuilder. Builder(SShareMeetUser) copies each field
 * back, so a message can be changed and rebuilt. equals and hashCode walk the same twenty fields
 * in the same order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareMeetUser extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer sex;

	/**
	 * age is carried as a string, not a number, so no numeric range is checked here.
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String age;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String sign;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String job;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String area;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String scope;

	/**
	 * distance is also a string; any formatting or units are left to whoever fills it.
	 */
	@ProtoField(tag = 10, type = Datatype.STRING)
	public String distance;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String often;

	@ProtoField(tag = 12, type = Datatype.STRING)
	public String trace;

	@ProtoField(tag = 13, type = Datatype.STRING)
	public String myLabel;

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

	/**
	 * isFriend and like are Integer wrappers, so null (unset) is distinct from 0.
	 */
	@ProtoField(tag = 19, type = Datatype.INT32)
	public Integer isFriend;

	@ProtoField(tag = 20, type = Datatype.INT32)
	public Integer like;

	public SShareMeetUser() {
	}

	private SShareMeetUser(Builder builder) {
		// This call lists the builder fields by position. A new field must also be added here, in
		// the public constructor, in equals, in hashCode and in Builder(SShareMeetUser), or it
		// will be dropped or ignored.
		this(builder.id, builder.nickName, builder.sex, builder.age, builder.imgs, builder.sign, builder.job, builder.area, builder.scope, builder.distance, builder.often, builder.trace, builder.myLabel, builder.music, builder.film, builder.book, builder.foods, builder.sport, builder.isFriend, builder.like);
		setBuilder(builder);
	}

	/**
	 * Each argument is stored as given, with no validation; null is accepted for every field.
	 */
	public SShareMeetUser(String id, String nickName, Integer sex, String age, String imgs, String sign, String job, String area, String scope, String distance, String often, String trace, String myLabel, String music, String film, String book, String foods, String sport, Integer isFriend, Integer like) {
		this.id = id;
		this.nickName = nickName;
		this.sex = sex;
		this.age = age;
		this.imgs = imgs;
		this.sign = sign;
		this.job = job;
		this.area = area;
		this.scope = scope;
		this.distance = distance;
		this.often = often;
		this.trace = trace;
		this.myLabel = myLabel;
		this.music = music;
		this.film = film;
		this.book = book;
		this.foods = foods;
		this.sport = sport;
		this.isFriend = isFriend;
		this.like = like;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SShareMeetUser))
			return false;
		SShareMeetUser o = (SShareMeetUser) obj;
		// Stops at the first differing field, so field order affects only the cost, not the
		// result.
		return equals(id, o.id) && equals(nickName, o.nickName) && equals(sex, o.sex) &&
				equals(age, o.age) && equals(imgs, o.imgs) && equals(sign, o.sign) && equals(job, o.job) &&
				equals(area, o.area) && equals(scope, o.scope) && equals(distance, o.distance) &&
				equals(often, o.often) && equals(trace, o.trace) && equals(myLabel, o.myLabel) &&
				equals(music, o.music) && equals(film, o.film) && equals(book, o.book) &&
				equals(foods, o.foods) && equals(sport, o.sport) && equals(isFriend, o.isFriend) &&
				equals(like, o.like);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Twenty steps of result*37 plus the field's hash, 0 for null, wrapping on int
			// overflow. For example, only like set to 3 gives 3, while only isFriend set to 3
			// gives 3*37 = 111, so swapping the two values changes the hash.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (age != null ? age.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (sign != null ? sign.hashCode() : 0);
			result = result * 37 + (job != null ? job.hashCode() : 0);
			result = result * 37 + (area != null ? area.hashCode() : 0);
			result = result * 37 + (scope != null ? scope.hashCode() : 0);
			result = result * 37 + (distance != null ? distance.hashCode() : 0);
			result = result * 37 + (often != null ? often.hashCode() : 0);
			result = result * 37 + (trace != null ? trace.hashCode() : 0);
			result = result * 37 + (myLabel != null ? myLabel.hashCode() : 0);
			result = result * 37 + (music != null ? music.hashCode() : 0);
			result = result * 37 + (film != null ? film.hashCode() : 0);
			result = result * 37 + (book != null ? book.hashCode() : 0);
			result = result * 37 + (foods != null ? foods.hashCode() : 0);
			result = result * 37 + (sport != null ? sport.hashCode() : 0);
			result = result * 37 + (isFriend != null ? isFriend.hashCode() : 0);
			result = result * 37 + (like != null ? like.hashCode() : 0);
			// The value is cached in the inherited hashCode field, so later changes to these
			// public fields are not reflected. A 0 result is recomputed on each call.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareMeetUser> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String nickName;
		public Integer sex;
		public String age;
		public String imgs;
		public String sign;
		public String job;
		public String area;
		public String scope;
		public String distance;
		public String often;
		public String trace;
		public String myLabel;
		public String music;
		public String film;
		public String book;
		public String foods;
		public String sport;
		public Integer isFriend;
		public Integer like;

		public Builder() {
		}

		public Builder(SShareMeetUser message) {
			super(message);
			// super(message) runs before this null check. A null message leaves all twenty fields
			// null, as the no-arg Builder does.
			if (message == null)
				return;
			this.id = message.id;
			this.nickName = message.nickName;
			this.sex = message.sex;
			this.age = message.age;
			this.imgs = message.imgs;
			this.sign = message.sign;
			this.job = message.job;
			this.area = message.area;
			this.scope = message.scope;
			this.distance = message.distance;
			this.often = message.often;
			this.trace = message.trace;
			this.myLabel = message.myLabel;
			this.music = message.music;
			this.film = message.film;
			this.book = message.book;
			this.foods = message.foods;
			this.sport = message.sport;
			this.isFriend = message.isFriend;
			this.like = message.like;
		}

		/**
		 * Each build() makes a new message from the current builder values, so one builder can
		 * produce several messages.
		 */
		@Override
		public SShareMeetUser build() {
			return new SShareMeetUser(this);
		}
	}
}
