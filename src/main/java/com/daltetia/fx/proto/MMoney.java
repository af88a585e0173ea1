/*
 * Records one money entry as a Wire message: five string fields, including time, totalPrice and
 * price, plus an INT32 type. It is constructed directly or via the Builder. equals and the cached
 * hashCode cover all six fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMoney extends Message {

  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String id;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String time;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String remark;

  /**
   * Amounts are strings on the wire, so totalPrice and price carry no numeric checks in this
   * class.
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String totalPrice;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public String price;

  /**
   * type is the one numeric field; DEFAULT_TYPE is 0, but a missing type stays null here.
   */
  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public Integer type;

  public MMoney() {
  }

  private MMoney(Builder builder) {
    this(builder.id, builder.time, builder.remark, builder.totalPrice, builder.price, builder.type);
    setBuilder(builder);
  }

  public MMoney(String id, String time, String remark, String totalPrice, String price, Integer type) {
    this.id = id;
    this.time = time;
    this.remark = remark;
    this.totalPrice = totalPrice;
    this.price = price;
    this.type = type;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MMoney)) return false;
    MMoney o = (MMoney) obj;
    // All six fields must match, with nulls compared safely; a type of 0 and a null type are not
    // equal.
    return equals(id, o.id)
        && equals(time, o.time)
        && equals(remark, o.remark)
        && equals(totalPrice, o.totalPrice)
        && equals(price, o.price)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each null adds 0. For example, with only type set to 3, the chain is all zeros until the
      // last step, 0*37 + 3 = 3.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (remark != null ? remark.hashCode() : 0);
      result = result * 37 + (totalPrice != null ? totalPrice.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MMoney> {

    private static final long serialVersionUID = 1L;

    public String id;
    public String time;
    public String remark;
    public String totalPrice;
    public String price;
    public Integer type;

    public Builder() {
    }

    public Builder(MMoney message) {
      super(message);
      // A null source skips all six assignments, so build() then yields a message with every field
      // null.
      if (message == null) return;
      this.id = message.id;
      this.time = message.time;
      this.remark = message.remark;
      this.totalPrice = message.totalPrice;
      this.price = message.price;
      this.type = message.type;
    }

    @Override
    public MMoney build() {
      return new MMoney(this);
    }
  }
}
