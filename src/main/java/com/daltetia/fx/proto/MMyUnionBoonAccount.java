/*
 * Reports an account as a Wire message: union admin id and name, money, deposit and expend as
 * strings, plus a repeated list of MUnionTopupLog entries. As with the other list-bearing
 * messages, the constructor wraps the list with immutableCopyOf. The Builder keeps a copyOf list
 * for editing before build(). equals and the cached hashCode run over all six fields in tag order.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMyUnionBoonAccount extends Message {

  /**
   * Made by the same call as the list field's initializer, so the default and a freshly
   * constructed message start from the same value.
   */
  public static final List<MUnionTopupLog> DEFAULT_LIST = immutableCopyOf(null);

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String unionAdminId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String unionAdminName;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String money;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String deposit;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public String expend;

  /**
   * The only message-typed field; each element is an MUnionTopupLog, which the list compares with
   * its own equals.
   */
  @ProtoField(tag = 6, messageType = MUnionTopupLog.class, label = Message.Label.REPEATED)
  public List<MUnionTopupLog> list = immutableCopyOf(null);

  public MMyUnionBoonAccount() {
  }

  private MMyUnionBoonAccount(Builder builder) {
    this(builder.unionAdminId, builder.unionAdminName, builder.money, builder.deposit, builder.expend, builder.list);
    setBuilder(builder);
  }

  /**
   * No check ties money to deposit or expend; the three amounts are independent strings.
   */
  public MMyUnionBoonAccount(String unionAdminId, String unionAdminName, String money, String deposit, String expend, List<MUnionTopupLog> list) {
    this.unionAdminId = unionAdminId;
    this.unionAdminName = unionAdminName;
    this.money = money;
    this.deposit = deposit;
    this.expend = expend;
    this.list = immutableCopyOf(list);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MMyUnionBoonAccount)) return false;
    MMyUnionBoonAccount o = (MMyUnionBoonAccount) obj;
    // The list is compared last, element by element and in order, after the five string fields
    // match.
    return equals(unionAdminId, o.unionAdminId)
        && equals(unionAdminName, o.unionAdminName)
        && equals(money, o.money)
        && equals(deposit, o.deposit)
        && equals(expend, o.expend)
        && equals(list, o.list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unionAdminId != null ? unionAdminId.hashCode() : 0;
      result = result * 37 + (unionAdminName != null ? unionAdminName.hashCode() : 0);
      result = result * 37 + (money != null ? money.hashCode() : 0);
      result = result * 37 + (deposit != null ? deposit.hashCode() : 0);
      result = result * 37 + (expend != null ? expend.hashCode() : 0);
      // The list is the final term and adds 1 when null, so a message with all six fields null
      // hashes to 1, not 0.
      result = result * 37 + (list != null ? list.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MMyUnionBoonAccount> {

    private static final long serialVersionUID = 1L;

    public String unionAdminId;
    public String unionAdminName;
    public String money;
    public String deposit;
    public String expend;
    public List<MUnionTopupLog> list;

    public Builder() {
    }

    public Builder(MMyUnionBoonAccount message) {
      super(message);
      // Returning here leaves all six builder fields null, including the list.
      if (message == null) return;
      this.unionAdminId = message.unionAdminId;
      this.unionAdminName = message.unionAdminName;
      this.money = message.money;
      this.deposit = message.deposit;
      this.expend = message.expend;
      // Only the list passes through copyOf; the five strings are assigned directly.
      this.list = copyOf(message.list);
    }

    @Override
    public MMyUnionBoonAccount build() {
      return new MMyUnionBoonAccount(this);
    }
  }
}
