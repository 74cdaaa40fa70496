package app.core2;

/**
 * Objects that are set up once by the application holder after launch
 */
public interface Setupable {

	/** Called once by AppHolder.setup(). */
	public void setup();

	/**
	 * runSetup does nothing for objects that are not Setupable.
	 */
	public final class SetupHelper {
		
		public static void runSetup(final Object listener) {
			if (listener instanceof Setupable) {
				((Setupable)listener).setup();
			}
		}
		
	}
}
