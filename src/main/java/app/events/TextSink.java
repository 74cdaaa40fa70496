/*
 * Declares a callback that receives one String per accept call.
 */
package app.events;

public interface TextSink {
    void accept(String text);
}
