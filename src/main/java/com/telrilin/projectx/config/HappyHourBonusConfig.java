/*
 * Holds one bonus configuration record and moves it to and from a stream of tagged entries through
 * an input or output object passed in. The read method a fills fields by matching each entry's
 * number and type code against the descriptors below, then calls the validator a(). The writer b
 * also calls a() first, so neither direction completes while id, type, casesType, activationTime
 * or duration is missing. String and enum-like fields count as present when non-null, while the
 * numeric fields are tracked by a private flag array.
 */
package com.telrilin.projectx.config;

import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class HappyHourBonusConfig extends k implements org.apache.a.c {
  private static final l STRUCT_DESC = new l("THappyHourBonusConfig");
  /**
   * Each descriptor pairs a field name with a type code and a field number, and the read switch
   * checks the same pairs: every string field here uses code 11, the int and enum-like fields use
   * 8, and the long fields use 10.
   */
  private static final org.apache.a.a.c FIELD_ID_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c FIELD_TYPE_DESC = new org.apache.a.a.c("type", (byte)8, (short)2);
  private static final org.apache.a.a.c FIELD_CASES_TYPE_DESC = new org.apache.a.a.c("casesType", (byte)8, (short)3);
  private static final org.apache.a.a.c FIELD_ACTIVATION_TIME_DESC = new org.apache.a.a.c("activationTime", (byte)10, (short)4);
  private static final org.apache.a.a.c FIELD_DURATION_DESC = new org.apache.a.a.c("duration", (byte)10, (short)5);
  private static final org.apache.a.a.c FIELD_NAME_LOC_KEY_DESC = new org.apache.a.a.c("nameLocKey", (byte)11, (short)6);
  private static final org.apache.a.a.c FIELD_DESCRIPTION_LOC_KEY_DESC = new org.apache.a.a.c("descriptionLocKey", (byte)11, (short)7);
  private static final org.apache.a.a.c FIELD_COST_VALUE_DESC = new org.apache.a.a.c("costValue", (byte)10, (short)8);
  private static final org.apache.a.a.c FIELD_MULTIPLIER_VALUE_DESC = new org.apache.a.a.c("multiplierValue", (byte)8, (short)9);
  private static final org.apache.a.a.c FIELD_CONSUMABLE_ID_DESC = new org.apache.a.a.c("consumableId", (byte)11, (short)10);
  private static final org.apache.a.a.c FIELD_CHAPTER_LOCK_DESC = new org.apache.a.a.c("chapterLock", (byte)11, (short)11);

  public String id;

  /**
   * Null when absent, or when the number read matched no constant in HappyHourType.findByValue;
   * either way, validation then fails.
   */
  public HappyHourType type;

  public HappyHourCasesType casesType;

  /**
   * Public, but its presence flag [1] is set only by the read path, so assigning it directly does
   * not satisfy a().
   */
  public long duration;

  public String nameLocKey;

  public String descriptionLocKey;

  /**
   * Optional, with presence in flag [2], which only the read path sets; a value assigned here
   * directly is skipped by equals, hashCode, toString and the writer unless an earlier read
   * already set the flag.
   */
  public long costValue;

  /**
   * Same rule as costValue, using flag [3].
   */
  public int multiplierValue;

  public String consumableId;

  public String chapterLock;

  /**
   * Private and with no setter in this class, so only the read path assigns it, also setting flag
   * [0], which a() requires.
   */
  private long activationTime;

  // set flags: [0] activationTime, [1] duration, [2] costValue, [3] multiplierValue
  private boolean[] __isset_bit_vector = new boolean[4];

  /**
   * Presence of each object field is just non-null; an empty string still counts as set.
   */
  private boolean isSetId() {
    return (id != null);
  }

  private boolean isSetType() {
    return (type != null);
  }

  private boolean isSetCasesType() {
    return (casesType != null);
  }

  private boolean isSetNameLocKey() {
    return (nameLocKey != null);
  }

  private boolean isSetDescriptionLocKey() {
    return (descriptionLocKey != null);
  }

  private boolean isSetConsumableId() {
    return (consumableId != null);
  }

  private boolean isSetChapterLock() {
    return (chapterLock != null);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any object that is not a HappyHourBonusConfig (or a subclass) is unequal.
    if (that instanceof HappyHourBonusConfig)
      return this.equals((HappyHourBonusConfig)that);
    return false;
  }

  /**
   * Returns at the first difference. For each optional field, two absent values match and one
   * absent plus one present never match. Two present values are compared by content.
   */
  private boolean equals(HappyHourBonusConfig that) {
    if (that == null)
      return false;

    boolean this_present_id = isSetId();
    boolean that_present_id = that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    boolean this_present_type = isSetType();
    boolean that_present_type = that.isSetType();
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      // The enum-like values have no equals of their own, so this is identity. That is enough
      // because their private constructors leave the static constants as the only instances.
      if (!this.type.equals(that.type))
        return false;
    }

    boolean this_present_casesType = isSetCasesType();
    boolean that_present_casesType = that.isSetCasesType();
    if (this_present_casesType || that_present_casesType) {
      if (!(this_present_casesType && that_present_casesType))
        return false;
      if (!this.casesType.equals(that.casesType))
        return false;
    }

    // activationTime and duration are compared by value alone, ignoring flags [0] and [1]. An
    // unread object holding 0 therefore equals a read one holding 0.
    if (this.activationTime != that.activationTime)
      return false;

    if (this.duration != that.duration)
      return false;

    boolean this_present_nameLocKey = isSetNameLocKey();
    boolean that_present_nameLocKey = that.isSetNameLocKey();
    if (this_present_nameLocKey || that_present_nameLocKey) {
      if (!(this_present_nameLocKey && that_present_nameLocKey))
        return false;
      if (!this.nameLocKey.equals(that.nameLocKey))
        return false;
    }

    boolean this_present_descriptionLocKey = isSetDescriptionLocKey();
    boolean that_present_descriptionLocKey = that.isSetDescriptionLocKey();
    if (this_present_descriptionLocKey || that_present_descriptionLocKey) {
      if (!(this_present_descriptionLocKey && that_present_descriptionLocKey))
        return false;
      if (!this.descriptionLocKey.equals(that.descriptionLocKey))
        return false;
    }

    // costValue goes by its flag rather than by null: two objects that both hold 0 are unequal if
    // only one of them read entry 8.
    boolean this_present_costValue = this.__isset_bit_vector[2];
    boolean that_present_costValue = that.__isset_bit_vector[2];
    if (this_present_costValue || that_present_costValue) {
      if (!(this_present_costValue && that_present_costValue))
        return false;
      if (this.costValue != that.costValue)
        return false;
    }

    boolean this_present_multiplierValue = this.__isset_bit_vector[3];
    boolean that_present_multiplierValue = that.__isset_bit_vector[3];
    if (this_present_multiplierValue || that_present_multiplierValue) {
      if (!(this_present_multiplierValue && that_present_multiplierValue))
        return false;
      if (this.multiplierValue != that.multiplierValue)
        return false;
    }

    boolean this_present_consumableId = isSetConsumableId();
    boolean that_present_consumableId = that.isSetConsumableId();
    if (this_present_consumableId || that_present_consumableId) {
      if (!(this_present_consumableId && that_present_consumableId))
        return false;
      if (!this.consumableId.equals(that.consumableId))
        return false;
    }

    boolean this_present_chapterLock = isSetChapterLock();
    boolean that_present_chapterLock = that.isSetChapterLock();
    if (this_present_chapterLock || that_present_chapterLock) {
      if (!(this_present_chapterLock && that_present_chapterLock))
        return false;
      if (!this.chapterLock.equals(that.chapterLock))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order and under the same presence rules as equals, so equal
    // objects hash alike. Each step multiplies by 8191 and adds 131071 for a present field or
    // 524287 for an absent one, then adds the value. With no id, the first step gives 1 * 8191 +
    // 524287 = 532478, and overflow just wraps.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + id.hashCode();

    hashCode = hashCode * 8191 + ((isSetType()) ? 131071 : 524287);
    if (isSetType())
      hashCode = hashCode * 8191 + type.value;

    hashCode = hashCode * 8191 + ((isSetCasesType()) ? 131071 : 524287);
    if (isSetCasesType())
      hashCode = hashCode * 8191 + casesType.value;

    // Mixed in with no presence marker, matching how equals treats these two fields.
    hashCode = hashCode * 8191 + org.apache.a.d.a(activationTime);

    hashCode = hashCode * 8191 + org.apache.a.d.a(duration);

    hashCode = hashCode * 8191 + ((isSetNameLocKey()) ? 131071 : 524287);
    if (isSetNameLocKey())
      hashCode = hashCode * 8191 + nameLocKey.hashCode();

    hashCode = hashCode * 8191 + ((isSetDescriptionLocKey()) ? 131071 : 524287);
    if (isSetDescriptionLocKey())
      hashCode = hashCode * 8191 + descriptionLocKey.hashCode();

    hashCode = hashCode * 8191 + ((this.__isset_bit_vector[2]) ? 131071 : 524287);
    if (this.__isset_bit_vector[2])
      hashCode = hashCode * 8191 + org.apache.a.d.a(costValue);

    hashCode = hashCode * 8191 + ((this.__isset_bit_vector[3]) ? 131071 : 524287);
    if (this.__isset_bit_vector[3])
      hashCode = hashCode * 8191 + multiplierValue;

    hashCode = hashCode * 8191 + ((isSetConsumableId()) ? 131071 : 524287);
    if (isSetConsumableId())
      hashCode = hashCode * 8191 + consumableId.hashCode();

    hashCode = hashCode * 8191 + ((isSetChapterLock()) ? 131071 : 524287);
    if (isSetChapterLock())
      hashCode = hashCode * 8191 + chapterLock.hashCode();

    return hashCode;
  }

  /**
   * Reads entries until one arrives with type code 0, dispatching on the entry number in field.c.
   * An entry with an unexpected code, or with an unknown number, goes to j.a instead of a field.
   * Nothing is reset first, so fields absent from the input keep their earlier values.
   */
  @Override
  public final void a(org.apache.a.a.g iprot) throws h {
    org.apache.a.a.c field;
    iprot.e();
    while (true)
    {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
        if (field.b == 11) {
          this.id = iprot.q();
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 2:
        if (field.b == 8) {
          // findByValue gives null for a number outside 0..4; for example, 7 leaves type null, and
          // the final a() throws "Required field 'type' is unset!".
          this.type = HappyHourType.findByValue(iprot.n());
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 3:
        if (field.b == 8) {
          this.casesType = HappyHourCasesType.findByValue(iprot.n());
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 4:
        if (field.b == 10) {
          this.activationTime = iprot.o();
          this.__isset_bit_vector[0] = true;
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 5:
        if (field.b == 10) {
          this.duration = iprot.o();
          this.__isset_bit_vector[1] = true;
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 6:
        if (field.b == 11) {
          this.nameLocKey = iprot.q();
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 7:
        if (field.b == 11) {
          this.descriptionLocKey = iprot.q();
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 8:
        if (field.b == 10) {
          this.costValue = iprot.o();
          this.__isset_bit_vector[2] = true;
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 9:
        if (field.b == 8) {
          this.multiplierValue = iprot.n();
          this.__isset_bit_vector[3] = true;
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 10:
        if (field.b == 11) {
          this.consumableId = iprot.q();
        } else {
          j.a(iprot, field.b);
        }
        break;
        case 11:
        if (field.b == 11) {
          this.chapterLock = iprot.q();
        } else {
          j.a(iprot, field.b);
        }
        break;
        default:
        j.a(iprot, field.b);
      }
    }
    iprot.f();

    // Validation runs only once every entry has been consumed and iprot.f() has been called.
    a();
  }

  /**
   * Validates before writing anything, then writes present fields in number order. activationTime
   * and duration are always written.
   */
  @Override
  public final void b(org.apache.a.a.g oprot) throws h {
    a();

    oprot.a();
    if (this.id != null) {
      oprot.a(FIELD_ID_DESC);
      oprot.a(this.id);
    }
    if (this.type != null) {
      oprot.a(FIELD_TYPE_DESC);
      // Enum-like fields are written as their int value, which findByValue maps back on reading.
      oprot.a(this.type.value);
    }
    if (this.casesType != null) {
      oprot.a(FIELD_CASES_TYPE_DESC);
      oprot.a(this.casesType.value);
    }
    oprot.a(FIELD_ACTIVATION_TIME_DESC);
    oprot.a(this.activationTime);
    oprot.a(FIELD_DURATION_DESC);
    oprot.a(this.duration);
    if ((this.nameLocKey != null) && 
      (isSetNameLocKey())) {
      oprot.a(FIELD_NAME_LOC_KEY_DESC);
      oprot.a(this.nameLocKey);
    }
    if ((this.descriptionLocKey != null) && 
      (isSetDescriptionLocKey())) {
      oprot.a(FIELD_DESCRIPTION_LOC_KEY_DESC);
      oprot.a(this.descriptionLocKey);
    }
    // Optional numbers are written only when flagged, so an unflagged costValue is left out even
    // when non-zero.
    if (this.__isset_bit_vector[2]) {
      oprot.a(FIELD_COST_VALUE_DESC);
      oprot.a(this.costValue);
    }
    if (this.__isset_bit_vector[3]) {
      oprot.a(FIELD_MULTIPLIER_VALUE_DESC);
      oprot.a(this.multiplierValue);
    }
    if ((this.consumableId != null) && 
      (isSetConsumableId())) {
      oprot.a(FIELD_CONSUMABLE_ID_DESC);
      oprot.a(this.consumableId);
    }
    if ((this.chapterLock != null) && 
      (isSetChapterLock())) {
      oprot.a(FIELD_CHAPTER_LOCK_DESC);
      oprot.a(this.chapterLock);
    }
    oprot.c();
    oprot.b();
  }

  /**
   * Always lists id, type, casesType, activationTime and duration, then each optional field only
   * when present. With nothing optional set, the text ends right after the duration value and ")".
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("THappyHourBonusConfig(");
    sb.append("id:");
    if (this.id == null)
      sb.append("null");
    else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("type:");
    if (this.type == null)
      sb.append("null");
    else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("casesType:");
    if (this.casesType == null)
      sb.append("null");
    else {
      sb.append(this.casesType);
    }
    sb.append(", ");
    sb.append("activationTime:");
    sb.append(this.activationTime);
    sb.append(", ");
    sb.append("duration:");
    sb.append(this.duration);
    if (isSetNameLocKey()) {
      sb.append(", ");
      sb.append("nameLocKey:");
      if (this.nameLocKey == null)
        sb.append("null");
      else {
        sb.append(this.nameLocKey);
      }
    }
    if (isSetDescriptionLocKey()) {
      sb.append(", ");
      sb.append("descriptionLocKey:");
      if (this.descriptionLocKey == null)
        sb.append("null");
      else {
        sb.append(this.descriptionLocKey);
      }
    }
    if (this.__isset_bit_vector[2]) {
      sb.append(", ");
      sb.append("costValue:");
      sb.append(this.costValue);
    }
    if (this.__isset_bit_vector[3]) {
      sb.append(", ");
      sb.append("multiplierValue:");
      sb.append(this.multiplierValue);
    }
    if (isSetConsumableId()) {
      sb.append(", ");
      sb.append("consumableId:");
      if (this.consumableId == null)
        sb.append("null");
      else {
        sb.append(this.consumableId);
      }
    }
    if (isSetChapterLock()) {
      sb.append(", ");
      sb.append("chapterLock:");
      if (this.chapterLock == null)
        sb.append("null");
      else {
        sb.append(this.chapterLock);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the required fields in number order and throws org.apache.a.a.h at the first one
   * missing, with a message that includes this object's toString text. After each check, the value
   * and its name are passed to the two-argument a.
   */
  @Override
  public final void a()
    throws org.apache.a.a.h
  {
    if (!isSetId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.id, "id");

    if (!isSetType()) {
      throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.type, "type");

    if (!isSetCasesType()) {
      throw new org.apache.a.a.h("Required field 'casesType' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.casesType, "casesType");

    if (!this.__isset_bit_vector[0]) {
      throw new org.apache.a.a.h("Required field 'activationTime' is unset! Struct:" + toString(), (byte)0);
    }
    a(Long.valueOf(this.activationTime), "activationTime");

    if (!this.__isset_bit_vector[1]) {
      throw new org.apache.a.a.h("Required field 'duration' is unset! Struct:" + toString(), (byte)0);
    }
    a(Long.valueOf(this.duration), "duration");
  }
}
