/*
 * Carries the payload of an operation as ten optional nested operation structs, one slot per kind,
 * each with its own field id from 1 to 10. Nothing here requires exactly one slot to be filled:
 * a() only checks slots that are non-null, so an empty instance passes. Reads build a fresh nested
 * struct for each matching header and hand the protocol to that struct's own a(protocol). Writes
 * emit the non-null slots in id order through each struct's b(protocol). isSameAs is the
 * comparison Operation.equals uses for its payload, and equals here routes to it too.
 */
package com.telrilin.projectx.protocol.action;

public class OperationData extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TOperationData");
  /**
   * The 12 and the id in each descriptor are the same numbers the read loop tests for that slot.
   * Changing one side alone would send a written slot to org.apache.a.a.j.a on the next read
   * instead of filling it.
   */
  private static final org.apache.a.a.c CHANGE_RESOURCE_FIELD_DESC = new org.apache.a.a.c("changeResourceOperation", (byte) 12, (short) 1);
  private static final org.apache.a.a.c CHANGE_NAME_FIELD_DESC = new org.apache.a.a.c("changeNameOperation", (byte) 12, (short) 2);
  private static final org.apache.a.a.c CHANGE_GENDER_FIELD_DESC = new org.apache.a.a.c("changeGenderOperation", (byte) 12, (short) 3);
  private static final org.apache.a.a.c CUSTOMIZATION_ITEM_FIELD_DESC = new org.apache.a.a.c("customizationItemOperation", (byte) 12, (short) 4);
  private static final org.apache.a.a.c CONSUME_GIFT_FIELD_DESC = new org.apache.a.a.c("consumeGiftOperation", (byte) 12, (short) 5);
  private static final org.apache.a.a.c USE_PARTNER_FIELD_DESC = new org.apache.a.a.c("usePartnerOperation", (byte) 12, (short) 6);
  private static final org.apache.a.a.c REMOVE_NOTIFICATION_FIELD_DESC = new org.apache.a.a.c("removeNotificationOperation", (byte) 12, (short) 7);
  private static final org.apache.a.a.c CONSUME_ITEM_FIELD_DESC = new org.apache.a.a.c("consumeItemOperation", (byte) 12, (short) 8);
  private static final org.apache.a.a.c BUY_ITEM_FIELD_DESC = new org.apache.a.a.c("buyItemOperation", (byte) 12, (short) 9);
  private static final org.apache.a.a.c ADD_ITEM_FIELD_DESC = new org.apache.a.a.c("addItemOperation", (byte) 12, (short) 10);
  /**
   * These fields are public and mutable, and null marks an absent slot. Nothing here limits how
   * many slots are set at once; equality, hashing and writing all handle any mix.
   */
  public ChangeResourceOperation changeResourceOperation;
  public ChangeNameOperation changeNameOperation;
  public ChangeGenderOperation changeGenderOperation;
  public CustomizationItemOperation customizationItemOperation;
  public ConsumeGiftOperation consumeGiftOperation;
  public UsePartnerOperation usePartnerOperation;
  public RemoveNotificationOperation removeNotificationOperation;
  public ConsumeItemOperation consumeItemOperation;
  public BuyItemOperation buyItemOperation;
  public AddItemOperation addItemOperation;

  public OperationData() {
  }

  /**
   * Presence is plain non-null, so there are no isset flags to keep in step with these fields.
   */
  private boolean hasChangeResourceOperation() {
    return changeResourceOperation != null;
  }

  private boolean hasChangeNameOperation() {
    return changeNameOperation != null;
  }

  private boolean hasChangeGenderOperation() {
    return changeGenderOperation != null;
  }

  private boolean hasCustomizationItemOperation() {
    return customizationItemOperation != null;
  }

  private boolean hasConsumeGiftOperation() {
    return consumeGiftOperation != null;
  }

  private boolean hasUsePartnerOperation() {
    return usePartnerOperation != null;
  }

  private boolean hasRemoveNotificationOperation() {
    return removeNotificationOperation != null;
  }

  private boolean hasConsumeItemOperation() {
    return consumeItemOperation != null;
  }

  private boolean hasBuyItemOperation() {
    return buyItemOperation != null;
  }

  private boolean hasAddItemOperation() {
    return addItemOperation != null;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    // Delegating to isSameAs keeps equals and the typed comparison in agreement.
    if (obj instanceof OperationData)
      return isSameAs((OperationData)obj);
    else
      return false;
  }

  /**
   * Walks the ten slots in id order and returns false at the first difference; it returns false
   * for a null argument and true when every slot matches. Each set pair is compared by the nested
   * type's own method, which is isEqualTo, equalsStruct or isSameAs depending on the type.
   * Changing a nested type's comparison therefore changes this result.
   */
  public final boolean isSameAs(OperationData other) {
    if (other == null)
      return false;
    boolean thisSet = hasChangeResourceOperation();
    boolean otherSet = other.hasChangeResourceOperation();
    // Unset on both sides matches. Set on only one side fails before the nested comparison is
    // reached, so that comparison never gets a null argument.
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!changeResourceOperation.isEqualTo(other.changeResourceOperation))
        return false;
    }
    thisSet = hasChangeNameOperation();
    otherSet = other.hasChangeNameOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!changeNameOperation.isEqualTo(other.changeNameOperation))
        return false;
    }
    thisSet = hasChangeGenderOperation();
    otherSet = other.hasChangeGenderOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!changeGenderOperation.isEqualTo(other.changeGenderOperation))
        return false;
    }
    thisSet = hasCustomizationItemOperation();
    otherSet = other.hasCustomizationItemOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!customizationItemOperation.equalsStruct(other.customizationItemOperation))
        return false;
    }
    thisSet = hasConsumeGiftOperation();
    otherSet = other.hasConsumeGiftOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!consumeGiftOperation.equalsStruct(other.consumeGiftOperation))
        return false;
    }
    thisSet = hasUsePartnerOperation();
    otherSet = other.hasUsePartnerOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!usePartnerOperation.isEqualTo(other.usePartnerOperation))
        return false;
    }
    thisSet = hasRemoveNotificationOperation();
    otherSet = other.hasRemoveNotificationOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!removeNotificationOperation.isSameAs(other.removeNotificationOperation))
        return false;
    }
    thisSet = hasConsumeItemOperation();
    otherSet = other.hasConsumeItemOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!consumeItemOperation.equalsStruct(other.consumeItemOperation))
        return false;
    }
    thisSet = hasBuyItemOperation();
    otherSet = other.hasBuyItemOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!buyItemOperation.isEqualTo(other.buyItemOperation))
        return false;
    }
    thisSet = hasAddItemOperation();
    otherSet = other.hasAddItemOperation();
    if (thisSet || otherSet) {
      if (!thisSet || !otherSet)
        return false;
      if (!addItemOperation.isEqualTo(other.addItemOperation))
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the slots in id order with multiplier 8191. Each slot adds 131071 when set or 0x7ffff
    // when unset, then, if set, the nested hashCode; int overflow wraps silently. The markers make
    // the position of a set slot count, not just its contents, and an empty instance always hashes
    // to the same number.
    int i = (hasChangeResourceOperation() ? 131071 : 0x7ffff) + 8191;
    if (hasChangeResourceOperation())
      i = i * 8191 + changeResourceOperation.hashCode();
    i = i * 8191 + (hasChangeNameOperation() ? 131071 : 0x7ffff);
    if (hasChangeNameOperation())
      i = i * 8191 + changeNameOperation.hashCode();
    i = i * 8191 + (hasChangeGenderOperation() ? 131071 : 0x7ffff);
    if (hasChangeGenderOperation())
      i = i * 8191 + changeGenderOperation.hashCode();
    i = i * 8191 + (hasCustomizationItemOperation() ? 131071 : 0x7ffff);
    if (hasCustomizationItemOperation())
      i = i * 8191 + customizationItemOperation.hashCode();
    i = i * 8191 + (hasConsumeGiftOperation() ? 131071 : 0x7ffff);
    if (hasConsumeGiftOperation())
      i = i * 8191 + consumeGiftOperation.hashCode();
    i = i * 8191 + (hasUsePartnerOperation() ? 131071 : 0x7ffff);
    if (hasUsePartnerOperation())
      i = i * 8191 + usePartnerOperation.hashCode();
    i = i * 8191 + (hasRemoveNotificationOperation() ? 131071 : 0x7ffff);
    if (hasRemoveNotificationOperation())
      i = i * 8191 + removeNotificationOperation.hashCode();
    i = i * 8191 + (hasConsumeItemOperation() ? 131071 : 0x7ffff);
    if (hasConsumeItemOperation())
      i = i * 8191 + consumeItemOperation.hashCode();
    i = i * 8191 + (hasBuyItemOperation() ? 131071 : 0x7ffff);
    if (hasBuyItemOperation())
      i = i * 8191 + buyItemOperation.hashCode();
    i = i * 8191 + (hasAddItemOperation() ? 131071 : 0x7ffff);
    if (hasAddItemOperation())
      i = i * 8191 + addItemOperation.hashCode();
    return i;
  }

  // Reads the struct fields from the protocol, then checks them.
  @Override
  public final void a(org.apache.a.a.g protocol)
    throws org.apache.a.h {
      // The loop ends at the first header whose b is 0.
      protocol.e();
      do {
        org.apache.a.a.c field = protocol.g();
        if (field.b == 0) {
          break;
        }
        // An id outside 1 to 10, or a matching id whose b isn't 12, goes to org.apache.a.a.j.a
        // rather than into a slot, and the loop continues.
        switch (field.c) {
        case 1:
          if (field.b == 12) {
            // A new instance is made for each matching header, so a repeated id replaces the
            // earlier slot instead of merging into it. The nested a(protocol) reads and checks
            // that struct's own fields.
            changeResourceOperation = new ChangeResourceOperation();
            changeResourceOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 2:
          if (field.b == 12) {
            changeNameOperation = new ChangeNameOperation();
            changeNameOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 3:
          if (field.b == 12) {
            changeGenderOperation = new ChangeGenderOperation();
            changeGenderOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 4:
          if (field.b == 12) {
            customizationItemOperation = new CustomizationItemOperation();
            customizationItemOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 5:
          if (field.b == 12) {
            consumeGiftOperation = new ConsumeGiftOperation();
            consumeGiftOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 6:
          if (field.b == 12) {
            usePartnerOperation = new UsePartnerOperation();
            usePartnerOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 7:
          if (field.b == 12) {
            removeNotificationOperation = new RemoveNotificationOperation();
            removeNotificationOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 8:
          if (field.b == 12) {
            consumeItemOperation = new ConsumeItemOperation();
            consumeItemOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 9:
          if (field.b == 12) {
            buyItemOperation = new BuyItemOperation();
            buyItemOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 10:
          if (field.b == 12) {
            addItemOperation = new AddItemOperation();
            addItemOperation.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        default:
          org.apache.a.a.j.a(protocol, field.b);
          break;
        }
      } while (true);
      protocol.f();
      // This is called after protocol.f(), so it sees every slot filled above.
      a();
  }

  // Checks the set fields, then writes the struct to the protocol.
  @Override
  public final void b(org.apache.a.a.g protocol)
    throws org.apache.a.h {
      // a() requires no slot, so an instance with every slot null passes and writes no field
      // entries at all.
      a();
      protocol.a();
      // Both halves of each condition test the same non-null state. Slots are written in id order
      // 1 to 10; each descriptor comes first, then the nested type's own b(protocol).
      if (changeResourceOperation != null && hasChangeResourceOperation()) {
        protocol.a(CHANGE_RESOURCE_FIELD_DESC);
        changeResourceOperation.b(protocol);
      }
      if (changeNameOperation != null && hasChangeNameOperation()) {
        protocol.a(CHANGE_NAME_FIELD_DESC);
        changeNameOperation.b(protocol);
      }
      if (changeGenderOperation != null && hasChangeGenderOperation()) {
        protocol.a(CHANGE_GENDER_FIELD_DESC);
        changeGenderOperation.b(protocol);
      }
      if (customizationItemOperation != null && hasCustomizationItemOperation()) {
        protocol.a(CUSTOMIZATION_ITEM_FIELD_DESC);
        customizationItemOperation.b(protocol);
      }
      if (consumeGiftOperation != null && hasConsumeGiftOperation()) {
        protocol.a(CONSUME_GIFT_FIELD_DESC);
        consumeGiftOperation.b(protocol);
      }
      if (usePartnerOperation != null && hasUsePartnerOperation()) {
        protocol.a(USE_PARTNER_FIELD_DESC);
        usePartnerOperation.b(protocol);
      }
      if (removeNotificationOperation != null && hasRemoveNotificationOperation()) {
        protocol.a(REMOVE_NOTIFICATION_FIELD_DESC);
        removeNotificationOperation.b(protocol);
      }
      if (consumeItemOperation != null && hasConsumeItemOperation()) {
        protocol.a(CONSUME_ITEM_FIELD_DESC);
        consumeItemOperation.b(protocol);
      }
      if (buyItemOperation != null && hasBuyItemOperation()) {
        protocol.a(BUY_ITEM_FIELD_DESC);
        buyItemOperation.b(protocol);
      }
      if (addItemOperation != null && hasAddItemOperation()) {
        protocol.a(ADD_ITEM_FIELD_DESC);
        addItemOperation.b(protocol);
      }
      protocol.c();
      protocol.b();
  }

  @Override
  public String toString() {
    StringBuffer stringbuffer = new StringBuffer("TOperationData(");
    // first decides whether ', ' goes before an entry, so only set slots appear and an empty
    // instance prints as TOperationData().
    boolean first = true;
    if (hasChangeResourceOperation()) {
      stringbuffer.append("changeResourceOperation:");
      if (changeResourceOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(changeResourceOperation);
      }
      first = false;
    }
    if (hasChangeNameOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("changeNameOperation:");
      if (changeNameOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(changeNameOperation);
      }
      first = false;
    }
    if (hasChangeGenderOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("changeGenderOperation:");
      if (changeGenderOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(changeGenderOperation);
      }
      first = false;
    }
    if (hasCustomizationItemOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("customizationItemOperation:");
      if (customizationItemOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(customizationItemOperation);
      }
      first = false;
    }
    if (hasConsumeGiftOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("consumeGiftOperation:");
      if (consumeGiftOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(consumeGiftOperation);
      }
      first = false;
    }
    if (hasUsePartnerOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("usePartnerOperation:");
      if (usePartnerOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(usePartnerOperation);
      }
      first = false;
    }
    if (hasRemoveNotificationOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("removeNotificationOperation:");
      if (removeNotificationOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(removeNotificationOperation);
      }
      first = false;
    }
    if (hasConsumeItemOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("consumeItemOperation:");
      if (consumeItemOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(consumeItemOperation);
      }
      first = false;
    }
    if (hasBuyItemOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("buyItemOperation:");
      if (buyItemOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(buyItemOperation);
      }
      first = false;
    }
    // first isn't updated in this last block because no entry follows it.
    if (hasAddItemOperation()) {
      if (!first) {
        stringbuffer.append(", ");
      }
      stringbuffer.append("addItemOperation:");
      if (addItemOperation == null) {
        stringbuffer.append("null");
      } else {
        stringbuffer.append(addItemOperation);
      }
    }
    stringbuffer.append(")");
    return stringbuffer.toString();
  }

  // Checks every field that is set.
  @Override
  public final void a()
    throws org.apache.a.a.h {
      // Each non-null slot is handed with its name to the inherited two-argument a, and null slots
      // are skipped. Unlike Operation, this check never throws for a missing field.
      if (changeResourceOperation != null) {
        a(changeResourceOperation, "changeResourceOperation");
      }
      if (changeNameOperation != null) {
        a(changeNameOperation, "changeNameOperation");
      }
      if (changeGenderOperation != null) {
        a(changeGenderOperation, "changeGenderOperation");
      }
      if (customizationItemOperation != null) {
        a(customizationItemOperation, "customizationItemOperation");
      }
      if (consumeGiftOperation != null) {
        a(consumeGiftOperation, "consumeGiftOperation");
      }
      if (usePartnerOperation != null) {
        a(usePartnerOperation, "usePartnerOperation");
      }
      if (removeNotificationOperation != null) {
        a(removeNotificationOperation, "removeNotificationOperation");
      }
      if (consumeItemOperation != null) {
        a(consumeItemOperation, "consumeItemOperation");
      }
      if (buyItemOperation != null) {
        a(buyItemOperation, "buyItemOperation");
      }
      if (addItemOperation != null) {
        a(addItemOperation, "addItemOperation");
      }
  }

}
