/*
 * Wire protobuf message that wraps a repeated list of MStoreFx records (tag 1), together with a
 * string total money (tag 2) and an int32 total count (tag 3). The public constructor stores the
 * list through immutableCopyOf, and build() on the Builder calls that constructor, so the list in
 * a built message always passes through immutableCopyOf. The builder holds the list it got from
 * copyOf for editing.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreFxList extends Message {

	public static final List<MStoreFx> DEFAULT_FX = immutableCopyOf(null);

	public static final Integer DEFAULT_TOTALFX = 0;

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MStoreFx.class)
	public List<MStoreFx> fx = immutableCopyOf(null);

	/**
	 * 总金额
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String totalMoney;

	/**
	 * 总分销数量
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer totalFx;

	public MStoreFxList() {
	}

	public MStoreFxList(List<MStoreFx> fx, String totalMoney, Integer totalFx) {
		this.fx = immutableCopyOf(fx);
		this.totalMoney = totalMoney;
		this.totalFx = totalFx;
	}

	private MStoreFxList(Builder builder) {
		this(builder.fx, builder.totalMoney, builder.totalFx);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof MStoreFxList))
			return false;
		MStoreFxList other = (MStoreFxList) o;
		return equals(fx, other.fx) && equals(totalMoney, other.totalMoney)
				&& equals(totalFx, other.totalFx);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1, which is the same value an empty java.util.List gives. With
			// both other fields null, either case ends at 1*37*37 = 1369.
			result = fx != null ? fx.hashCode() : 1;
			result = result * 37 + (totalMoney != null ? totalMoney.hashCode()
					: 0);
			result = result * 37 + (totalFx != null ? totalFx.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreFxList> {

		private static final long serialVersionUID = 1L;

		public List<MStoreFx> fx;

		public String totalMoney;

		public Integer totalFx;

		public Builder() {
		}

		public Builder(MStoreFxList message) {
			super(message);
			if (message == null)
				return;
			this.fx = copyOf(message.fx);
			this.totalMoney = message.totalMoney;
			this.totalFx = message.totalFx;
		}

		@Override
		public MStoreFxList build() {
			return new MStoreFxList(this);
		}
	}

}
