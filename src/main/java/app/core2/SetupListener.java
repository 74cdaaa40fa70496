package app.core2;

/**
 * Services that need a callback after all Setupable objects have been set up
 * @see Setupable
 */
public interface SetupListener {
	/** This method is called last in AppHolder.setup() */
	public void setupDone();
}
