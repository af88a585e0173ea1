/*
 * A Wire protobuf message holding a repeated list of MJob at tag 1, stored through immutableCopyOf
 * whichever constructor or Builder is used. Equality and hashing depend only on that list.
 */
package com.daltetia.lcwh.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MJobList extends Message {
	public static final List<MJob> DEFAULT_JOB = immutableCopyOf(null);
	@ProtoField(label = Label.REPEATED, messageType = MJob.class, tag = 1)
	public List<MJob> job = immutableCopyOf(null);
	
	public MJobList() {
	}
	
	public MJobList(List<MJob> job) {
		this.job = immutableCopyOf(job);
	}
	
	private MJobList(Builder builder) {
		this(builder.job);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MJobList))  return false; 
		MJobList o_ = (MJobList) o;
		return equals(job, o_.job);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result != 0) {
			return result;
		}
		// The list's own hashCode is used, or 1 if the list is null, so two lists with the same
		// jobs in the same order hash alike.
		result = job != null ? job.hashCode() : 1;
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<MJobList> {
		private static final long serialVersionUID = 1L;
		
		public List<MJob> job;
		
		public Builder() {
		}
		
		public Builder(MJobList message) {
			super(message);
			if (message == null)  return;
			// With a null message the builder's list stays null.
			this.job = copyOf(message.job);
		}
		
		@Override
		public MJobList build() {
			return new MJobList(this);
		}
	}
}
