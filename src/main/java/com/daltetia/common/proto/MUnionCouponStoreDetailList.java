/*
 * Wraps a single repeated list of MUnionCouponStoreDetail entries as a Wire message under tag 1.
 * The constructors store the list through immutableCopyOf, equals compares only the list, and
 * hashCode caches the list's hash.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnionCouponStoreDetailList extends Message
{
  public static final List<MUnionCouponStoreDetail> DEFAULT_LIST = immutableCopyOf(null);

  @ProtoField(label=Message.Label.REPEATED, messageType=MUnionCouponStoreDetail.class, tag=1)
  public List<MUnionCouponStoreDetail> list = immutableCopyOf(null);

  public MUnionCouponStoreDetailList()
  {
  }

  private MUnionCouponStoreDetailList(Builder builder)
  {
    this(builder.list);
    setBuilder(builder);
  }

  public MUnionCouponStoreDetailList(List<MUnionCouponStoreDetail> list)
  {
    this.list = immutableCopyOf(list);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MUnionCouponStoreDetailList))
      return false;
    MUnionCouponStoreDetailList detailList = (MUnionCouponStoreDetailList)other;
    return equals(this.list, detailList.list);
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // A null list hashes as 1, matching the hash java.util.List gives an empty list; a list
      // whose hash is 0 is recomputed on each call, because 0 means not cached.
      hash = this.list != null ? this.list.hashCode() : 1;
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<MUnionCouponStoreDetailList>
  {
    private static final long serialVersionUID = 1L;
    public List<MUnionCouponStoreDetail> list;

    public Builder()
    {
    }

    public Builder(MUnionCouponStoreDetailList detailList)
    {
      super(detailList);
      if (detailList == null)
        return;
      // The builder takes the list through copyOf, and build passes it back through
      // immutableCopyOf.
      this.list = MUnionCouponStoreDetailList.copyOf(detailList.list);
    }

    public MUnionCouponStoreDetailList build()
    {
      return new MUnionCouponStoreDetailList(this);
    }
  }
}
