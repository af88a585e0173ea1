/*
 * Holds two repeated string lists (titles and image entries) plus optional seconds and minutes
 * counts as a Wire protobuf message. Field tags run 1, 4, 2, 3 in declaration order, while the
 * constructor takes title, seconds, minutes, imgs. The Builder's build path, equals and hashCode
 * all follow that constructor order. Lists are stored as immutable copies on the message and as
 * mutable copies on the Builder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MQuickShopping extends Message {

	
	@ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
	public List<String> title = immutableCopyOf(null);
	
	@ProtoField(tag = 4, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
	public List<String> imgs = immutableCopyOf(null);
	
	@ProtoField(tag = 2, label = Message.Label.OPTIONAL, type = Message.Datatype.INT32)
	public Integer seconds;
	
	@ProtoField(tag = 3, label = Message.Label.OPTIONAL, type = Message.Datatype.INT32)
	public Integer minutes;

	public static final List<String> DEFAULT_TITLE = immutableCopyOf(null);
	public static final Integer DEFAULT_SECONDS = 0;
	public static final Integer DEFAULT_MINUTES = 0;
	public static final List<String> DEFAULT_IMGS = immutableCopyOf(null);

	public MQuickShopping() {

	}
	
	private MQuickShopping(MQuickShopping.Builder builder) {
		// The argument order must match the public constructor, not the tag numbers. Swapping
		// seconds and minutes here would still compile and would silently exchange the two values.
		this(builder.title,builder.seconds,builder.minutes,builder.imgs);
		setBuilder(builder);
	}

	public MQuickShopping(List<String> title,Integer seconds,Integer minutes,List<String> imgs) {
		this.title = immutableCopyOf(title);
		this.seconds = seconds;
		this.minutes = minutes;
		this.imgs = immutableCopyOf(imgs);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MQuickShopping))
			return false;
		MQuickShopping other = (MQuickShopping) obj;
		return equals(title, other.title) && equals(seconds, other.seconds) && equals(minutes, other.minutes) && equals(imgs, other.imgs);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list seeds 1, as an empty list does under List.hashCode. With empty title and
			// imgs, seconds 5 and minutes 2, the hash is ((1 * 37 + 5) * 37 + 2) * 37 + 1 = 57573.
			result = title != null ? title.hashCode() : 1;
			result = result * 37 + (seconds != null ? seconds.hashCode() : 0);
			result = result * 37 + (minutes != null ? minutes.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MQuickShopping> {

		private static final long serialVersionUID = 1L;

		public List<String> title;
		public Integer seconds;
		public Integer minutes;
		public List<String> imgs;

		public Builder() {

		}

		public Builder(MQuickShopping message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder its own list, so adding titles or images here leaves the
			// source message's immutable lists alone.
			this.title = copyOf(message.title);
			this.seconds = message.seconds;
			this.minutes = message.minutes;
			this.imgs = copyOf(message.imgs);
		}

		@Override
		public MQuickShopping build() {
			return new MQuickShopping(this);
		}
	}

}
