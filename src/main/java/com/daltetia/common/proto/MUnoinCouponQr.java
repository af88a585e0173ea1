/*
 * Carries four text fields, id, msg, code and info, as a Wire message with tags 1 to 4, built
 * either directly or through its Builder. Equality requires all four to match, and the hash is
 * computed once and cached unless it comes out 0.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnoinCouponQr extends Message
{
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String id;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String msg;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String code;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String info;

  public MUnoinCouponQr()
  {
  }

  private MUnoinCouponQr(Builder builder)
  {
    // The order here must follow the public constructor, which is id, msg, code, info; all four
    // are String, so a swap would still compile.
    this(builder.id, builder.msg, builder.code, builder.info);
    setBuilder(builder);
  }

  public MUnoinCouponQr(String id, String msg, String code, String info)
  {
    this.id = id;
    this.msg = msg;
    this.code = code;
    this.info = info;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MUnoinCouponQr))
      return false;
    MUnoinCouponQr qr = (MUnoinCouponQr)other;
    return (equals(this.id, qr.id)) && (equals(this.msg, qr.msg)) && (equals(this.code, qr.code)) && (equals(this.info, qr.info));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // For example, with only info = "a" set the hash is 97, and with only code = "a" it is 97*37
      // = 3589.
      hash = (((this.id != null ? this.id.hashCode() : 0) * 37 + (this.msg != null ? this.msg.hashCode() : 0)) * 37 + (this.code != null ? this.code.hashCode() : 0)) * 37 + (this.info != null ? this.info.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<MUnoinCouponQr>
  {
    private static final long serialVersionUID = 1L;
    public String id;
    public String msg;
    public String code;
    public String info;

    public Builder()
    {
    }

    public Builder(MUnoinCouponQr qr)
    {
      super(qr);
      // A null source returns early, so all four builder fields stay null.
      if (qr == null)
        return;
      this.id = qr.id;
      this.msg = qr.msg;
      this.code = qr.code;
      this.info = qr.info;
    }

    public MUnoinCouponQr build()
    {
      return new MUnoinCouponQr(this);
    }
  }
}
