/*
 * Holds a single repeated field of MModule entries as a Wire message. Equality and hashing depend
 * only on that list. The Builder carries a copyOf list that build() turns back into an
 * immutableCopyOf list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MModuleList extends Message {

  public static final List<MModule> DEFAULT_LIST = immutableCopyOf(null);

  @ProtoField(tag = 1, messageType = MModule.class, label = Message.Label.REPEATED)
  public List<MModule> list = immutableCopyOf(null);

  public MModuleList() {
  }

  private MModuleList(Builder builder) {
    this(builder.list);
    setBuilder(builder);
  }

  public MModuleList(List<MModule> list) {
    this.list = immutableCopyOf(list);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof MModuleList)) return false;
    MModuleList o = (MModuleList) obj;
    // Lists compare with List.equals, so element order matters and each MModule is compared by its
    // own equals.
    return equals(list, o.list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Null falls back to 1, which matches an empty list's hash, so null and empty lists give the
      // same cached value.
      result = list != null ? list.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MModuleList> {

    private static final long serialVersionUID = 1L;

    public List<MModule> list;

    public Builder() {
    }

    public Builder(MModuleList message) {
      super(message);
      if (message == null) return;
      // The builder copies only the list, through copyOf.
      this.list = copyOf(message.list);
    }

    @Override
    public MModuleList build() {
      return new MModuleList(this);
    }
  }
}
