/*
 * Carries ten untyped text parameters as a Wire protobuf message, stored under tags 1 to 10.
 * Instances come from the public constructor or from Builder.build, which goes through the private
 * constructor and then hands the builder to setBuilder. Equality and hashing cover all ten fields,
 * and the hash is cached in the hashCode field inherited from Message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MSysParams extends Message
{
  /**
   * The tag, not the field name, identifies the value on the wire, so renumbering any of these
   * tags makes previously encoded messages decode into different fields.
   */
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String param1;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String param2;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String param3;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String param4;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String param5;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String param6;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String param7;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public String param8;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public String param9;

  @ProtoField(tag=10, type=Message.Datatype.STRING)
  public String param10;

  public MSysParams()
  {
  }

  /**
   * Passes the builder's fields by position, so their order here must match the public
   * constructor's parameter list; setBuilder runs only after the fields are assigned.
   */
  private MSysParams(Builder builder)
  {
    this(builder.param1, builder.param2, builder.param3, builder.param4, builder.param5, builder.param6, builder.param7, builder.param8, builder.param9, builder.param10);
    setBuilder(builder);
  }

  public MSysParams(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10)
  {
    this.param1 = param1;
    this.param2 = param2;
    this.param3 = param3;
    this.param4 = param4;
    this.param5 = param5;
    this.param6 = param6;
    this.param7 = param7;
    this.param8 = param8;
    this.param9 = param9;
    this.param10 = param10;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    // Also rejects null, since instanceof is false for a null reference.
    if (!(other instanceof MSysParams))
      return false;
    MSysParams params = (MSysParams)other;
    // Compares in tag order and stops at the first field that differs.
    return (equals(this.param1, params.param1)) && (equals(this.param2, params.param2)) && (equals(this.param3, params.param3)) && (equals(this.param4, params.param4)) && (equals(this.param5, params.param5)) && (equals(this.param6, params.param6)) && (equals(this.param7, params.param7)) && (equals(this.param8, params.param8)) && (equals(this.param9, params.param9)) && (equals(this.param10, params.param10));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Zero marks "not computed yet", so a message whose fields hash to 0, such as one with all ten
    // fields null, recomputes on every call.
    if (hash == 0)
    {
      // Folds the fields in tag order as h = h*37 + fieldHash, counting null as 0 and letting int
      // overflow wrap; only param10 = "a" gives 97, while only param9 = "a" gives 97*37 = 3589.
      hash = (((((((((this.param1 != null ? this.param1.hashCode() : 0) * 37 + (this.param2 != null ? this.param2.hashCode() : 0)) * 37 + (this.param3 != null ? this.param3.hashCode() : 0)) * 37 + (this.param4 != null ? this.param4.hashCode() : 0)) * 37 + (this.param5 != null ? this.param5.hashCode() : 0)) * 37 + (this.param6 != null ? this.param6.hashCode() : 0)) * 37 + (this.param7 != null ? this.param7.hashCode() : 0)) * 37 + (this.param8 != null ? this.param8.hashCode() : 0)) * 37 + (this.param9 != null ? this.param9.hashCode() : 0)) * 37 + (this.param10 != null ? this.param10.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<MSysParams>
  {
    private static final long serialVersionUID = 1L;
    public String param1;
    public String param2;
    public String param3;
    public String param4;
    public String param5;
    public String param6;
    public String param7;
    public String param8;
    public String param9;
    public String param10;

    public Builder()
    {
    }

    /**
     * Copies every field from an existing message so it can be edited and rebuilt; a null source
     * returns early and leaves all ten fields null.
     */
    public Builder(MSysParams params)
    {
      super(params);
      if (params == null)
        return;
      this.param1 = params.param1;
      this.param2 = params.param2;
      this.param3 = params.param3;
      this.param4 = params.param4;
      this.param5 = params.param5;
      this.param6 = params.param6;
      this.param7 = params.param7;
      this.param8 = params.param8;
      this.param9 = params.param9;
      this.param10 = params.param10;
    }

    public MSysParams build()
    {
      return new MSysParams(this);
    }
  }
}
