/*
 * Groups MUnionCouponDiscount entries with the summary values total, num, name and oneprice in one
 * Wire message. Both constructors run the list through immutableCopyOf, and the builder's copy
 * constructor takes it back through copyOf rather than reusing the field directly. Equality
 * compares the list together with the four scalar fields, and the hash is cached after the first
 * computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnionCouponDiscountList extends Message
{
  public static final List<MUnionCouponDiscount> DEFAULT_LIST = immutableCopyOf(null);
  /**
   * The constructor does not apply DEFAULT_NUM, so a message built without num keeps it null.
   */
  public static final Integer DEFAULT_NUM = Integer.valueOf(0);

  @ProtoField(label=Message.Label.REPEATED, messageType=MUnionCouponDiscount.class, tag=1)
  public List<MUnionCouponDiscount> list = immutableCopyOf(null);

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String total;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public Integer num;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String name;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String oneprice;

  public MUnionCouponDiscountList()
  {
  }

  private MUnionCouponDiscountList(Builder builder)
  {
    this(builder.list, builder.total, builder.num, builder.name, builder.oneprice);
    setBuilder(builder);
  }

  public MUnionCouponDiscountList(List<MUnionCouponDiscount> list, String total, Integer num, String name, String oneprice)
  {
    // Wraps whatever list the caller or builder passes, including a null one from a builder whose
    // list was never set.
    this.list = immutableCopyOf(list);
    this.total = total;
    this.num = num;
    this.name = name;
    this.oneprice = oneprice;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MUnionCouponDiscountList))
      return false;
    MUnionCouponDiscountList discountList = (MUnionCouponDiscountList)other;
    return (equals(this.list, discountList.list)) && (equals(this.total, discountList.total)) && (equals(this.num, discountList.num)) && (equals(this.name, discountList.name)) && (equals(this.oneprice, discountList.oneprice));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      int listHash;
      // A null list hashes as 1, the value java.util.List defines for an empty list, so null and
      // empty lists hash alike.
      if (this.list != null)
        listHash = this.list.hashCode();
      else
        listHash = 1;
      // For example an empty list with every scalar field null gives 1*37^4 = 1874161.
      hash = (((listHash * 37 + (this.total != null ? this.total.hashCode() : 0)) * 37 + (this.num != null ? this.num.hashCode() : 0)) * 37 + (this.name != null ? this.name.hashCode() : 0)) * 37 + (this.oneprice != null ? this.oneprice.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<MUnionCouponDiscountList>
  {
    private static final long serialVersionUID = 1L;
    public List<MUnionCouponDiscount> list;
    public String total;
    public Integer num;
    public String name;
    public String oneprice;

    public Builder()
    {
    }

    public Builder(MUnionCouponDiscountList discountList)
    {
      super(discountList);
      if (discountList == null)
        return;
      // The list goes through copyOf while the four scalar fields are assigned directly; build
      // wraps it again with immutableCopyOf.
      this.list = MUnionCouponDiscountList.copyOf(discountList.list);
      this.total = discountList.total;
      this.num = discountList.num;
      this.name = discountList.name;
      this.oneprice = discountList.oneprice;
    }

    public MUnionCouponDiscountList build()
    {
      return new MUnionCouponDiscountList(this);
    }
  }
}
