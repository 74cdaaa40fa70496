/*
 * Declares a callback that is invoked with one String key per message.
 */
package app.events;

public interface MessageListener {
    void onMessage(String key);
}
