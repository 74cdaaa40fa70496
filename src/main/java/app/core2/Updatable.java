package app.core2;

/**
 * <h1>  Updatable object. Must override update method. </h1>
 * <p> Objects implementing this interface and registered in the holder are updated on each frame </p> 
 */
public interface Updatable {
	/** Update this object on each frame.
	 * @param deltaTime time since the last frame
	 */
	public void update(float deltaTime);

}
