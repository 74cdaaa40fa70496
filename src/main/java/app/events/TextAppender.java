/*
 * Declares a callback that receives a CharSequence to append.
 */
package app.events;

public interface TextAppender {
    void appendText(CharSequence text);
}
