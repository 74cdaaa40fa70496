package app.functional;

/**
 * Target of forwardIfReceiver and receiveEach.
 */
public interface Receiver<T> {

	/**Receives a value. */
	void receive(T value);
}
