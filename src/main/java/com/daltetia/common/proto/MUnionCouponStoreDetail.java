/*
 * Describes one store offering a coupon as a Wire message with tags 1 to 7: store id and name, new
 * price, a change count, logo, distance and coupon name. Only changeCnt is numeric, and every
 * other field is text. The builder and the message copy the same seven fields in the same order,
 * and equals and the cached hashCode both cover all seven.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionCouponStoreDetail extends Message
{
  /**
   * The constructor does not apply this default, so a changeCnt that was never set stays null and
   * hashes as 0, the same hash Integer 0 gives; equals still tells null apart from 0.
   */
  public static final Integer DEFAULT_CHANGECNT = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String id;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String storename;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String newprice;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer changeCnt;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String logo;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String distance;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String couponname;

  public MUnionCouponStoreDetail()
  {
  }

  private MUnionCouponStoreDetail(Builder builder)
  {
    // Arguments are positional and id, storename and newprice are all String, so swapping two of
    // them here or in the public constructor still compiles.
    this(builder.id, builder.storename, builder.newprice, builder.changeCnt, builder.logo, builder.distance, builder.couponname);
    setBuilder(builder);
  }

  public MUnionCouponStoreDetail(String id, String storename, String newprice, Integer changeCnt, String logo, String distance, String couponname)
  {
    this.id = id;
    this.storename = storename;
    this.newprice = newprice;
    this.changeCnt = changeCnt;
    this.logo = logo;
    this.distance = distance;
    this.couponname = couponname;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MUnionCouponStoreDetail))
      return false;
    MUnionCouponStoreDetail detail = (MUnionCouponStoreDetail)other;
    return (equals(this.id, detail.id)) && (equals(this.storename, detail.storename)) && (equals(this.newprice, detail.newprice)) && (equals(this.changeCnt, detail.changeCnt)) && (equals(this.logo, detail.logo)) && (equals(this.distance, detail.distance)) && (equals(this.couponname, detail.couponname));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Seven fields give six multiplications by 37; with only couponname set, the hash is just
      // couponname.hashCode().
      hash = ((((((this.id != null ? this.id.hashCode() : 0) * 37 + (this.storename != null ? this.storename.hashCode() : 0)) * 37 + (this.newprice != null ? this.newprice.hashCode() : 0)) * 37 + (this.changeCnt != null ? this.changeCnt.hashCode() : 0)) * 37 + (this.logo != null ? this.logo.hashCode() : 0)) * 37 + (this.distance != null ? this.distance.hashCode() : 0)) * 37 + (this.couponname != null ? this.couponname.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<MUnionCouponStoreDetail>
  {
    private static final long serialVersionUID = 1L;
    public String id;
    public String storename;
    public String newprice;
    public Integer changeCnt;
    public String logo;
    public String distance;
    public String couponname;

    public Builder()
    {
    }

    /**
     * A null detail returns early, leaving every builder field null.
     */
    public Builder(MUnionCouponStoreDetail detail)
    {
      super(detail);
      if (detail == null)
        return;
      this.id = detail.id;
      this.storename = detail.storename;
      this.newprice = detail.newprice;
      this.changeCnt = detail.changeCnt;
      this.logo = detail.logo;
      this.distance = detail.distance;
      this.couponname = detail.couponname;
    }

    public MUnionCouponStoreDetail build()
    {
      return new MUnionCouponStoreDetail(this);
    }
  }
}
