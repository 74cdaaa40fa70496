package app.values;

/** Marker of a type that is stored and shown as one plain value (listed in TypeUtils.valueTypes). */
public interface SimpleValue {
}
