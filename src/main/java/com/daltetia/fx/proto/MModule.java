/*
 * Describes one module as a Wire message with an INT32 type, an INT32 style and a string data
 * payload. It is built either by the constructor or through its Builder, and uses the same
 * field-wise equals and cached hash as the other messages.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MModule extends Message {

  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_STYLE = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public Integer type;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public Integer style;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String data;

  public MModule() {
  }

  private MModule(Builder builder) {
    this(builder.type, builder.style, builder.data);
    setBuilder(builder);
  }

  /**
   * Accepts nulls; the DEFAULT_TYPE and DEFAULT_STYLE zeros are not applied here.
   */
  public MModule(Integer type, Integer style, String data) {
    this.type = type;
    this.style = style;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MModule)) return false;
    MModule o = (MModule) obj;
    return equals(type, o.type)
        && equals(style, o.style)
        && equals(data, o.data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Integer.hashCode is the value itself. So type 1, style 2 and data null give 1, then 1*37+2
      // = 39, then 39*37+0 = 1443.
      result = type != null ? type.hashCode() : 0;
      result = result * 37 + (style != null ? style.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MModule> {

    private static final long serialVersionUID = 1L;

    public Integer type;
    public Integer style;
    public String data;

    public Builder() {
    }

    public Builder(MModule message) {
      super(message);
      // With a null message, the builder's type, style and data stay null.
      if (message == null) return;
      this.type = message.type;
      this.style = message.style;
      this.data = message.data;
    }

    @Override
    public MModule build() {
      return new MModule(this);
    }
  }
}
