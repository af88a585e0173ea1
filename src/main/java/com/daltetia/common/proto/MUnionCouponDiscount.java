/*
 * Holds one coupon discount entry, made up of id, name and price, all as text, as a Wire message
 * with tags 1 to 3. Builder.build and the public constructor end in the same three assignments,
 * and equals and the cached hashCode both cover all three fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionCouponDiscount extends Message
{
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String id;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String name;

  /**
   * Price is text rather than a numeric type, so it is compared and hashed as a string.
   */
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String price;

  public MUnionCouponDiscount()
  {
  }

  private MUnionCouponDiscount(Builder builder)
  {
    this(builder.id, builder.name, builder.price);
    setBuilder(builder);
  }

  public MUnionCouponDiscount(String id, String name, String price)
  {
    this.id = id;
    this.name = name;
    this.price = price;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MUnionCouponDiscount))
      return false;
    MUnionCouponDiscount discount = (MUnionCouponDiscount)other;
    return (equals(this.id, discount.id)) && (equals(this.name, discount.name)) && (equals(this.price, discount.price));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // For example id = null, name = null and price = "1" gives (0*37 + 0)*37 + 49 = 49, because
      // "1".hashCode() is 49.
      hash = ((this.id != null ? this.id.hashCode() : 0) * 37 + (this.name != null ? this.name.hashCode() : 0)) * 37 + (this.price != null ? this.price.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<MUnionCouponDiscount>
  {
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public String price;

    public Builder()
    {
    }

    /**
     * A null source returns early and leaves id, name and price null.
     */
    public Builder(MUnionCouponDiscount discount)
    {
      super(discount);
      if (discount == null)
        return;
      this.id = discount.id;
      this.name = discount.name;
      this.price = discount.price;
    }

    public MUnionCouponDiscount build()
    {
      return new MUnionCouponDiscount(this);
    }
  }
}
