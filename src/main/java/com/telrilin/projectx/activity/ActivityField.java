package com.telrilin.projectx.activity;

/**
 * A closed set of instances with values 0 through 16; the node kinds the graph names have no known
 * wire value and take 9 through 16. They are compared by identity, since no
 * other instance can be created.
 */
public final class ActivityField implements org.apache.a.g {
      public static final ActivityField FIELD_0 = new ActivityField(0);
      public static final ActivityField FIELD_1 = new ActivityField(1);
      public static final ActivityField FIELD_2 = new ActivityField(2);
      public static final ActivityField FIELD_3 = new ActivityField(3);
      public static final ActivityField FIELD_4 = new ActivityField(4);
      public static final ActivityField FIELD_5 = new ActivityField(5);
      public static final ActivityField FIELD_6 = new ActivityField(6);
      public static final ActivityField FIELD_7 = new ActivityField(7);
      public static final ActivityField FIELD_8 = new ActivityField(8);
      public static final ActivityField CLOSEUP = new ActivityField(9);
      public static final ActivityField START = new ActivityField(10);
      public static final ActivityField END = new ActivityField(11);
      public static final ActivityField FINAL = new ActivityField(12);
      public static final ActivityField FINAL_SECONDARY = new ActivityField(13);
      public static final ActivityField EMPTY = new ActivityField(14);
      public static final ActivityField DONE = new ActivityField(15);
      public static final ActivityField LOCKED = new ActivityField(16);
      public final int value;
      /**
       * Each VALUES[i] holds the constant whose value is i, so indexing by value agrees with
       * findByValue for 0 through 16.
       */
      public static final ActivityField[] VALUES = new ActivityField[]{FIELD_0, FIELD_1, FIELD_2, FIELD_3, FIELD_4, FIELD_5, FIELD_6, FIELD_7, FIELD_8, CLOSEUP, START, END, FINAL, FINAL_SECONDARY, EMPTY, DONE, LOCKED};

      private ActivityField(int value) {
            this.value = value;
      }

      /**
       * Returns null for any value outside 0..16, so callers must handle null for unknown input.
       */
      public static ActivityField findByValue(int value) {
            switch(value) {
            case 0:
                  return FIELD_0;
            case 1:
                  return FIELD_1;
            case 2:
                  return FIELD_2;
            case 3:
                  return FIELD_3;
            case 4:
                  return FIELD_4;
            case 5:
                  return FIELD_5;
            case 6:
                  return FIELD_6;
            case 7:
                  return FIELD_7;
            case 8:
                  return FIELD_8;
            case 9:
                  return CLOSEUP;
            case 10:
                  return START;
            case 11:
                  return END;
            case 12:
                  return FINAL;
            case 13:
                  return FINAL_SECONDARY;
            case 14:
                  return EMPTY;
            case 15:
                  return DONE;
            case 16:
                  return LOCKED;
            default:
                  return null;
            }
      }
}
