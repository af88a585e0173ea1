/*
 * Combines a money string, a repeated list of MMoney entries, a backrate string and an INT32
 * isOilOpen flag into one Wire message. The constructor stores the list via immutableCopyOf. The
 * Builder holds a copyOf list until build() runs.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMoneyList extends Message {

  public static final List<MMoney> DEFAULT_LIST = immutableCopyOf(null);
  /**
   * Not applied by the constructor; isOilOpen stays null unless set.
   */
  public static final Integer DEFAULT_ISOILOPEN = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String money;

  @ProtoField(tag = 2, messageType = MMoney.class, label = Message.Label.REPEATED)
  public List<MMoney> list = immutableCopyOf(null);

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String backrate;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public Integer isOilOpen;

  public MMoneyList() {
  }

  private MMoneyList(Builder builder) {
    this(builder.money, builder.list, builder.backrate, builder.isOilOpen);
    setBuilder(builder);
  }

  /**
   * Only the list is wrapped; money, backrate and isOilOpen are stored exactly as passed.
   */
  public MMoneyList(String money, List<MMoney> list, String backrate, Integer isOilOpen) {
    this.money = money;
    this.list = immutableCopyOf(list);
    this.backrate = backrate;
    this.isOilOpen = isOilOpen;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MMoneyList)) return false;
    MMoneyList o = (MMoneyList) obj;
    return equals(money, o.money)
        && equals(list, o.list)
        && equals(backrate, o.backrate)
        && equals(isOilOpen, o.isOilOpen);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = money != null ? money.hashCode() : 0;
      // The list sits second in the chain and falls back to 1 when null. For example, money null,
      // list empty, backrate null and isOilOpen 0 give 0*37+1 = 1, then 37, then 1369.
      result = result * 37 + (list != null ? list.hashCode() : 1);
      result = result * 37 + (backrate != null ? backrate.hashCode() : 0);
      // An isOilOpen of 0 and of null both add 0 here, though equals still tells them apart.
      result = result * 37 + (isOilOpen != null ? isOilOpen.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MMoneyList> {

    private static final long serialVersionUID = 1L;

    public String money;
    public List<MMoney> list;
    public String backrate;
    public Integer isOilOpen;

    public Builder() {
    }

    public Builder(MMoneyList message) {
      super(message);
      if (message == null) return;
      this.money = message.money;
      // copyOf is applied only to the list; the other three fields are assigned directly.
      this.list = copyOf(message.list);
      this.backrate = message.backrate;
      this.isOilOpen = message.isOilOpen;
    }

    @Override
    public MMoneyList build() {
      return new MMoneyList(this);
    }
  }
}
