/*
 * Holds one goods entry as a Wire protocol-buffer message, with twelve tagged fields: strings for
 * id, title, logo, prices and the rate, and INT32 values for the counts and flags. A caller either
 * fills the public Builder and calls build(), or uses the public all-fields constructor. Both
 * paths end in the same field assignments. equals compares every field, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMiniGoods extends Message {

  /**
   * These DEFAULT_ values are not used by any constructor here, so a field left null stays null
   * rather than becoming 0.
   */
  public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
  public static final Integer DEFAULT_SELLCNT = Integer.valueOf(0);
  public static final Integer DEFAULT_ALLCNT = Integer.valueOf(0);
  public static final Integer DEFAULT_ISDISCOUNT = Integer.valueOf(0);
  public static final Integer DEFAULT_HASSN = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String id;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String title;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String logo;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public Integer total;

  /**
   * Prices and rebate travel as STRING, not numbers, so any arithmetic on them needs parsing
   * first.
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public String price;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public String rebate;

  @ProtoField(tag = 7, type = Message.Datatype.INT32)
  public Integer sellCnt;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public String oldPrice;

  @ProtoField(tag = 9, type = Message.Datatype.INT32)
  public Integer allCnt;

  @ProtoField(tag = 10, type = Message.Datatype.INT32)
  public Integer isDiscount;

  @ProtoField(tag = 11, type = Message.Datatype.INT32)
  public Integer hasSn;

  @ProtoField(tag = 12, type = Message.Datatype.STRING)
  public String sellCntRate;

  /**
   * Leaves every field null, which is distinct from the DEFAULT_ zeros under equals.
   */
  public MMiniGoods() {
  }

  /**
   * Only build() reaches this constructor; the fields are set through the public constructor
   * before setBuilder receives the builder.
   */
  private MMiniGoods(Builder builder) {
    this(builder.id, builder.title, builder.logo, builder.total, builder.price, builder.rebate, builder.sellCnt, builder.oldPrice, builder.allCnt, builder.isDiscount, builder.hasSn, builder.sellCntRate);
    setBuilder(builder);
  }

  /**
   * Stores each argument as given with no checks, so null and any int value are accepted.
   */
  public MMiniGoods(String id, String title, String logo, Integer total, String price, String rebate, Integer sellCnt, String oldPrice, Integer allCnt, Integer isDiscount, Integer hasSn, String sellCntRate) {
    this.id = id;
    this.title = title;
    this.logo = logo;
    this.total = total;
    this.price = price;
    this.rebate = rebate;
    this.sellCnt = sellCnt;
    this.oldPrice = oldPrice;
    this.allCnt = allCnt;
    this.isDiscount = isDiscount;
    this.hasSn = hasSn;
    this.sellCntRate = sellCntRate;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    // Because the class is final, instanceof matches only MMiniGoods; a null argument also fails
    // here.
    if (!(obj instanceof MMiniGoods)) return false;
    MMiniGoods o = (MMiniGoods) obj;
    // Wire's two-argument equals compares pairs null-safely, so two null fields count as equal,
    // but null and 0 do not.
    return equals(id, o.id)
        && equals(title, o.title)
        && equals(logo, o.logo)
        && equals(total, o.total)
        && equals(price, o.price)
        && equals(rebate, o.rebate)
        && equals(sellCnt, o.sellCnt)
        && equals(oldPrice, o.oldPrice)
        && equals(allCnt, o.allCnt)
        && equals(isDiscount, o.isDiscount)
        && equals(hasSn, o.hasSn)
        && equals(sellCntRate, o.sellCntRate);
  }

  @Override
  public int hashCode() {
    // A cached 0 means "not yet computed"; a message whose hash really is 0 recomputes it on every
    // call. The cache is not reset when a public field changes, so set the fields before the first
    // hashCode call.
    int result = hashCode;
    if (result == 0) {
      // Fields are chained in tag order as result*37 + fieldHash, with null adding 0; for example
      // id null and title "" give 0*37 + 0 = 0 after two steps.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (logo != null ? logo.hashCode() : 0);
      result = result * 37 + (total != null ? total.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (rebate != null ? rebate.hashCode() : 0);
      result = result * 37 + (sellCnt != null ? sellCnt.hashCode() : 0);
      result = result * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
      result = result * 37 + (allCnt != null ? allCnt.hashCode() : 0);
      result = result * 37 + (isDiscount != null ? isDiscount.hashCode() : 0);
      result = result * 37 + (hasSn != null ? hasSn.hashCode() : 0);
      result = result * 37 + (sellCntRate != null ? sellCntRate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable staging copy of the twelve fields; nothing is checked until build() passes it to the
   * private constructor.
   */
  public static final class Builder extends Message.Builder<MMiniGoods> {

    private static final long serialVersionUID = 1L;

    public String id;
    public String title;
    public String logo;
    public Integer total;
    public String price;
    public String rebate;
    public Integer sellCnt;
    public String oldPrice;
    public Integer allCnt;
    public Integer isDiscount;
    public Integer hasSn;
    public String sellCntRate;

    public Builder() {
    }

    public Builder(MMiniGoods message) {
      super(message);
      // A null source returns early, leaving every builder field null, the same as the no-arg
      // Builder.
      if (message == null) return;
      this.id = message.id;
      this.title = message.title;
      this.logo = message.logo;
      this.total = message.total;
      this.price = message.price;
      this.rebate = message.rebate;
      this.sellCnt = message.sellCnt;
      this.oldPrice = message.oldPrice;
      this.allCnt = message.allCnt;
      this.isDiscount = message.isDiscount;
      this.hasSn = message.hasSn;
      this.sellCntRate = message.sellCntRate;
    }

    @Override
    public MMiniGoods build() {
      return new MMiniGoods(this);
    }
  }
}
