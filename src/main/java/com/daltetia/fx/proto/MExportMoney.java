/*
 * Wire protobuf message for one record with six text fields and one integer state, each at a fixed
 * tag. Values reach it through Builder.build(), which funnels into the seven-argument constructor
 * and then setBuilder, or through the public constructors. equals and hashCode walk the same seven
 * fields in declaration order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MExportMoney extends Message {

	/**
	 * Protobuf default for state; an unset state stays null in this class.
	 */
	public static final Integer DEFAULT_STATE = 0;

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String time;

	@ProtoField(tag = 3, type = STRING)
	public String platform;

	@ProtoField(tag = 4, type = STRING)
	public String account;

	@ProtoField(tag = 5, type = STRING)
	public String username;

	/**
	 * The only numeric field; the rest, including num, are carried as text.
	 */
	@ProtoField(tag = 6, type = INT32)
	public Integer state;

	@ProtoField(tag = 7, type = STRING)
	public String num;

	public MExportMoney() {}

	private MExportMoney(Builder builder) {
		this(builder.id, builder.time, builder.platform, builder.account,
				builder.username, builder.state, builder.num);
		setBuilder(builder);
	}

	public MExportMoney(String id, String time, String platform,
			String account, String username, Integer state, String num) {
		this.id = id;
		this.time = time;
		this.platform = platform;
		this.account = account;
		this.username = username;
		this.state = state;
		this.num = num;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MExportMoney)) return false;
		MExportMoney o = (MExportMoney) obj;
		return equals(id, o.id) && equals(time, o.time)
				&& equals(platform, o.platform) && equals(account, o.account)
				&& equals(username, o.username) && equals(state, o.state)
				&& equals(num, o.num);
	}

	@Override
	public int hashCode() {
		// 0 means not yet computed; null fields add 0 at their position. With only state set to 2,
		// the result is 2*37 = 74, because state is followed by one more multiply by 37 and num
		// adds 0.
		int result = hashCode;
        return result != 0 ? result : (hashCode = ((((((
                        (id != null ? id.hashCode() : 0) * 37 +
                        (time != null ? time.hashCode() : 0)) * 37 +
                        (platform != null ? platform.hashCode() : 0)) * 37 +
                        (account != null ? account.hashCode() : 0)) * 37 +
                        (username != null ? username.hashCode() : 0)) * 37 +
                        (state != null ? state.hashCode() : 0)) * 37 +
                        (num != null ? num.hashCode() : 0)));
	}

	public static final class Builder extends Message.Builder<MExportMoney> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String time;
		public String platform;
		public String account;
		public String username;
		public Integer state;
		public String num;

		public Builder() {
			super();
		}

		/**
		 * Copies each field from an existing message after the base constructor has taken it; with
		 * null the builder stays empty and build() gives an all-null message.
		 */
		public Builder(MExportMoney message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.time = message.time;
			this.platform = message.platform;
			this.account = message.account;
			this.username = message.username;
			this.state = message.state;
			this.num = message.num;
		}

		@Override
		public MExportMoney build() {
			return new MExportMoney(this);
		}
	}

}
