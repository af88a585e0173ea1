/*
 * Wraps a repeated list of MMiniGoods together with one MAct and a time string as a Wire message.
 * The list is passed through immutableCopyOf on construction. The Builder instead holds a copyOf
 * list that callers may edit before build().
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMiniGoodsList extends Message {

  public static final List<MMiniGoods> DEFAULT_LIST = immutableCopyOf(null);

  @ProtoField(tag = 1, messageType = MMiniGoods.class, label = Message.Label.REPEATED)
  public List<MMiniGoods> list = immutableCopyOf(null);

  @ProtoField(tag = 2)
  public MAct act;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String time;

  public MMiniGoodsList() {
  }

  private MMiniGoodsList(Builder builder) {
    this(builder.list, builder.act, builder.time);
    setBuilder(builder);
  }

  public MMiniGoodsList(List<MMiniGoods> list, MAct act, String time) {
    // The caller's list reference is not stored directly; the message keeps the result of
    // immutableCopyOf.
    this.list = immutableCopyOf(list);
    this.act = act;
    this.time = time;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MMiniGoodsList)) return false;
    MMiniGoodsList o = (MMiniGoodsList) obj;
    return equals(list, o.list)
        && equals(act, o.act)
        && equals(time, o.time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list starts the hash at 1. An empty list's List.hashCode is also 1, so both cases
      // hash alike. For example, a null list with act and time null gives 1*37*37 = 1369.
      result = list != null ? list.hashCode() : 1;
      result = result * 37 + (act != null ? act.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MMiniGoodsList> {

    private static final long serialVersionUID = 1L;

    public List<MMiniGoods> list;
    public MAct act;
    public String time;

    public Builder() {
    }

    public Builder(MMiniGoodsList message) {
      super(message);
      if (message == null) return;
      // The list goes through copyOf while act and time are assigned as-is; build() then applies
      // immutableCopyOf again.
      this.list = copyOf(message.list);
      this.act = message.act;
      this.time = message.time;
    }

    @Override
    public MMiniGoodsList build() {
      return new MMiniGoodsList(this);
    }
  }
}
