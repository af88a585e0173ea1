/*
 * Wraps a repeated field of MNewQuickShopping entries, named MQShopping, as a Wire message. The
 * constructor stores the list through immutableCopyOf. The Builder works on a copyOf list and
 * rebuilds through the private constructor.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MNewQuickShoppingList extends Message {

  public static final List<MNewQuickShopping> DEFAULT_MQSHOPPING = immutableCopyOf(null);

  /**
   * The field name starts with capitals; the Builder field and DEFAULT_MQSHOPPING use the same
   * name, so keep all three in step when renaming.
   */
  @ProtoField(tag = 1, messageType = MNewQuickShopping.class, label = Message.Label.REPEATED)
  public List<MNewQuickShopping> MQShopping = immutableCopyOf(null);

  public MNewQuickShoppingList() {
  }

  private MNewQuickShoppingList(Builder builder) {
    this(builder.MQShopping);
    setBuilder(builder);
  }

  public MNewQuickShoppingList(List<MNewQuickShopping> MQShopping) {
    // The caller's list reference is not stored directly; immutableCopyOf's result is.
    this.MQShopping = immutableCopyOf(MQShopping);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MNewQuickShoppingList)) return false;
    MNewQuickShoppingList o = (MNewQuickShoppingList) obj;
    return equals(MQShopping, o.MQShopping);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the same as an empty list, and the result is cached in the
      // inherited field.
      result = MQShopping != null ? MQShopping.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MNewQuickShoppingList> {

    private static final long serialVersionUID = 1L;

    public List<MNewQuickShopping> MQShopping;

    public Builder() {
    }

    public Builder(MNewQuickShoppingList message) {
      super(message);
      if (message == null) return;
      // The builder receives copyOf of the source list, and build() passes it back through
      // immutableCopyOf.
      this.MQShopping = copyOf(message.MQShopping);
    }

    @Override
    public MNewQuickShoppingList build() {
      return new MNewQuickShoppingList(this);
    }
  }
}
