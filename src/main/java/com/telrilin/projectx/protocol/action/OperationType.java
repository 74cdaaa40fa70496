/*
 * A fixed set of ten operation kinds, each a singleton holding an integer from 0 to 9 that
 * Operation writes and reads back. The private constructor keeps these as the only instances, so
 * identity comparison serves as equality.
 */
package com.telrilin.projectx.protocol.action;

public final class OperationType
  implements org.apache.a.g {

  public static final OperationType ADD_ITEM;
  public static final OperationType BUY_ITEM;
  public static final OperationType CHANGE_GENDER;
  public static final OperationType CHANGE_NAME;
  public static final OperationType CHANGE_RESOURCE;
  public static final OperationType CONSUME_GIFT;
  public static final OperationType CONSUME_ITEM;
  public static final OperationType CUSTOMIZATION_ITEM;
  public static final OperationType REMOVE_NOTIFICATION;
  public static final OperationType USE_PARTNER;
  public static final OperationType VALUES[];
  /**
   * This is package-private so Operation can write and hash it directly. VALUES holds the kinds in
   * value order, so VALUES[v].value equals v.
   */
  final int value;

  static {
    CHANGE_RESOURCE = new OperationType(0);
    CHANGE_NAME = new OperationType(1);
    CHANGE_GENDER = new OperationType(2);
    CUSTOMIZATION_ITEM = new OperationType(3);
    CONSUME_GIFT = new OperationType(4);
    USE_PARTNER = new OperationType(5);
    REMOVE_NOTIFICATION = new OperationType(6);
    CONSUME_ITEM = new OperationType(7);
    BUY_ITEM = new OperationType(8);
    ADD_ITEM = new OperationType(9);
    VALUES = (new OperationType[] {
      CHANGE_RESOURCE, CHANGE_NAME, CHANGE_GENDER, CUSTOMIZATION_ITEM, CONSUME_GIFT, USE_PARTNER, REMOVE_NOTIFICATION, CONSUME_ITEM, BUY_ITEM, ADD_ITEM
    });
  }

  private OperationType(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 0 to 9, negative ones included, rather than throwing, so
   * callers must handle null.
   */
  public static OperationType findByValue(int i) {
    switch (i) {
    case 0:
      return CHANGE_RESOURCE;

    case 1:
      return CHANGE_NAME;

    case 2:
      return CHANGE_GENDER;

    case 3:
      return CUSTOMIZATION_ITEM;

    case 4:
      return CONSUME_GIFT;

    case 5:
      return USE_PARTNER;

    case 6:
      return REMOVE_NOTIFICATION;

    case 7:
      return CONSUME_ITEM;

    case 8:
      return BUY_ITEM;

    case 9:
      return ADD_ITEM;
    }
    return null;
  }
}
