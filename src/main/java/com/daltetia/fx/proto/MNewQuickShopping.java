/*
 * Describes one timed entry as a Wire message with a title, a beginTime and endTime, and a qid,
 * all strings. The class only stores and compares them and never parses the times. It is built
 * directly or through the Builder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNewQuickShopping extends Message {

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String title;

  /**
   * Times are plain strings, so no ordering between beginTime and endTime is enforced anywhere
   * here.
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String beginTime;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String endTime;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String qid;

  public MNewQuickShopping() {
  }

  private MNewQuickShopping(Builder builder) {
    this(builder.title, builder.beginTime, builder.endTime, builder.qid);
    setBuilder(builder);
  }

  /**
   * Takes all four values as given; any may be null.
   */
  public MNewQuickShopping(String title, String beginTime, String endTime, String qid) {
    this.title = title;
    this.beginTime = beginTime;
    this.endTime = endTime;
    this.qid = qid;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MNewQuickShopping)) return false;
    MNewQuickShopping o = (MNewQuickShopping) obj;
    // Two entries are equal only if all four strings match, so the same qid with different times
    // counts as different.
    return equals(title, o.title)
        && equals(beginTime, o.beginTime)
        && equals(endTime, o.endTime)
        && equals(qid, o.qid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With four string fields and null adding 0, for example title "" and the rest null, the
      // result is 0*37*37*37 = 0. That value is not kept as a cache and is recomputed on every
      // call.
      result = title != null ? title.hashCode() : 0;
      result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (qid != null ? qid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MNewQuickShopping> {

    private static final long serialVersionUID = 1L;

    public String title;
    public String beginTime;
    public String endTime;
    public String qid;

    public Builder() {
    }

    public Builder(MNewQuickShopping message) {
      super(message);
      // A null message leaves the builder empty, the same as new Builder().
      if (message == null) return;
      this.title = message.title;
      this.beginTime = message.beginTime;
      this.endTime = message.endTime;
      this.qid = message.qid;
    }

    @Override
    public MNewQuickShopping build() {
      return new MNewQuickShopping(this);
    }
  }
}
