/*
 * Declares a text setter, and TextSetter forwards text only to objects that implement it.
 */
package app.events;

public interface TextHolder {
    void setText(CharSequence text);

    final class TextSetter {
        /**
         * A null source or one that is not a TextHolder fails instanceof, so nothing happens.
         */
        public static void setTextIfApplicable(Object source, CharSequence text) {
            if (source instanceof TextHolder) {
                ((TextHolder) source).setText(text);
            }
        }
    }
}
