/*
 * Holds a user profile as a Wire message with seventeen fields under tags 1 to 17: identity and
 * display fields, integer counters and flags, and money-like values kept as text. Any field may be
 * null, and the DEFAULT_ constants are declared but the constructors do not apply them. Instances
 * come from the public constructor or from Builder.build through the private constructor, and
 * equality and the cached hash both cover all seventeen fields. Adding a field means changing the
 * constructors, equals, hashCode and both Builder paths together, since each lists the fields
 * explicitly.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUser extends Message
{
  /**
   * None of these seven defaults is read by this class's constructors or builder, so an unset sex,
   * vip, credit, isSign, creditCnt, couponCnt or invite stays null.
   */
  public static final Integer DEFAULT_SEX = Integer.valueOf(0);
  public static final Integer DEFAULT_VIP = Integer.valueOf(0);
  public static final Integer DEFAULT_CREDIT = Integer.valueOf(0);
  public static final Integer DEFAULT_ISSIGN = Integer.valueOf(0);
  public static final Integer DEFAULT_CREDITCNT = Integer.valueOf(0);
  public static final Integer DEFAULT_COUPONCNT = Integer.valueOf(0);
  public static final Integer DEFAULT_INVITE = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String id;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String nickName;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String headImg;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer sex;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public Integer vip;

  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public Integer credit;

  /**
   * Money, age, redBonus, vipTime and oilmoney are strings even where they look numeric, so they
   * compare and hash as text: "10" and "10.0" are different values.
   */
  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String money;

  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public Integer isSign;

  @ProtoField(tag=9, type=Message.Datatype.INT32)
  public Integer creditCnt;

  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public Integer couponCnt;

  @ProtoField(tag=11, type=Message.Datatype.INT32)
  public Integer invite;

  @ProtoField(tag=12, type=Message.Datatype.STRING)
  public String age;

  @ProtoField(tag=13, type=Message.Datatype.STRING)
  public String phone;

  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public String card;

  @ProtoField(tag=15, type=Message.Datatype.STRING)
  public String redBonus;

  @ProtoField(tag=16, type=Message.Datatype.STRING)
  public String vipTime;

  @ProtoField(tag=17, type=Message.Datatype.STRING)
  public String oilmoney;

  public MUser()
  {
  }

  private MUser(Builder builder)
  {
    // There are seventeen positional arguments, many of the same type; the order must match the
    // public constructor exactly, and a swap between two String or two Integer slots compiles
    // without error.
    this(builder.id, builder.nickName, builder.headImg, builder.sex, builder.vip, builder.credit, builder.money, builder.isSign, builder.creditCnt, builder.couponCnt, builder.invite, builder.age, builder.phone, builder.card, builder.redBonus, builder.vipTime, builder.oilmoney);
    setBuilder(builder);
  }

  public MUser(String id, String nickName, String headImg, Integer sex, Integer vip, Integer credit, String money, Integer isSign, Integer creditCnt, Integer couponCnt, Integer invite, String age, String phone, String card, String redBonus, String vipTime, String oilmoney)
  {
    this.id = id;
    this.nickName = nickName;
    this.headImg = headImg;
    this.sex = sex;
    this.vip = vip;
    this.credit = credit;
    this.money = money;
    this.isSign = isSign;
    this.creditCnt = creditCnt;
    this.couponCnt = couponCnt;
    this.invite = invite;
    this.age = age;
    this.phone = phone;
    this.card = card;
    this.redBonus = redBonus;
    this.vipTime = vipTime;
    this.oilmoney = oilmoney;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MUser))
      return false;
    MUser user = (MUser)other;
    // Fields are compared in tag order, and the chain stops at the first mismatch.
    return (equals(this.id, user.id)) && (equals(this.nickName, user.nickName)) && (equals(this.headImg, user.headImg)) && (equals(this.sex, user.sex)) && (equals(this.vip, user.vip)) && (equals(this.credit, user.credit)) && (equals(this.money, user.money)) && (equals(this.isSign, user.isSign)) && (equals(this.creditCnt, user.creditCnt)) && (equals(this.couponCnt, user.couponCnt)) && (equals(this.invite, user.invite)) && (equals(this.age, user.age)) && (equals(this.phone, user.phone)) && (equals(this.card, user.card)) && (equals(this.redBonus, user.redBonus)) && (equals(this.vipTime, user.vipTime)) && (equals(this.oilmoney, user.oilmoney));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Zero doubles as the "not yet computed" marker, so an all-null user recomputes its hash on
    // every call.
    if (hash == 0)
    {
      // This is the same h = h*37 + fieldHash fold over seventeen fields, counting null as 0 and
      // letting int overflow wrap; with only oilmoney = "a" the hash is 97, and with only vipTime
      // = "a" it is 3589.
      hash = ((((((((((((((((this.id != null ? this.id.hashCode() : 0) * 37 + (this.nickName != null ? this.nickName.hashCode() : 0)) * 37 + (this.headImg != null ? this.headImg.hashCode() : 0)) * 37 + (this.sex != null ? this.sex.hashCode() : 0)) * 37 + (this.vip != null ? this.vip.hashCode() : 0)) * 37 + (this.credit != null ? this.credit.hashCode() : 0)) * 37 + (this.money != null ? this.money.hashCode() : 0)) * 37 + (this.isSign != null ? this.isSign.hashCode() : 0)) * 37 + (this.creditCnt != null ? this.creditCnt.hashCode() : 0)) * 37 + (this.couponCnt != null ? this.couponCnt.hashCode() : 0)) * 37 + (this.invite != null ? this.invite.hashCode() : 0)) * 37 + (this.age != null ? this.age.hashCode() : 0)) * 37 + (this.phone != null ? this.phone.hashCode() : 0)) * 37 + (this.card != null ? this.card.hashCode() : 0)) * 37 + (this.redBonus != null ? this.redBonus.hashCode() : 0)) * 37 + (this.vipTime != null ? this.vipTime.hashCode() : 0)) * 37 + (this.oilmoney != null ? this.oilmoney.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<MUser>
  {
    private static final long serialVersionUID = 1L;
    public String id;
    public String nickName;
    public String headImg;
    public Integer sex;
    public Integer vip;
    public Integer credit;
    public String money;
    public Integer isSign;
    public Integer creditCnt;
    public Integer couponCnt;
    public Integer invite;
    public String age;
    public String phone;
    public String card;
    public String redBonus;
    public String vipTime;
    public String oilmoney;

    public Builder()
    {
    }

    /**
     * Copies all seventeen fields from an existing user for editing; a null user returns early and
     * leaves them null.
     */
    public Builder(MUser user)
    {
      super(user);
      if (user == null)
        return;
      this.id = user.id;
      this.nickName = user.nickName;
      this.headImg = user.headImg;
      this.sex = user.sex;
      this.vip = user.vip;
      this.credit = user.credit;
      this.money = user.money;
      this.isSign = user.isSign;
      this.creditCnt = user.creditCnt;
      this.couponCnt = user.couponCnt;
      this.invite = user.invite;
      this.age = user.age;
      this.phone = user.phone;
      this.card = user.card;
      this.redBonus = user.redBonus;
      this.vipTime = user.vipTime;
      this.oilmoney = user.oilmoney;
    }

    /**
     * Each call makes a new MUser from the builder's current fields, so the builder can be changed
     * and built again.
     */
    public MUser build()
    {
      return new MUser(this);
    }
  }
}
