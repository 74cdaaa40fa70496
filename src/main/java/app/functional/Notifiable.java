package app.functional;

/**
 * Called by notifyEach and notifyIfNotifiable.
 */
public interface Notifiable<T> {
	/**receives information about certain state*/
	void notifyValue(T value);
}
