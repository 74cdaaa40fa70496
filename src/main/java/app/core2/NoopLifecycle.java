/*
 * Empty Lifecycle base; subclasses may override every callback except resize, which is final.
 */
package app.core2;

/**
 * A no-op implementation of Lifecycle.
 */
public class NoopLifecycle implements Lifecycle {
	
	public void create() {
		
	}

    @Override
    public final void resize(final int width, final int height) {
    
    }

    public void dispose() {
       
    }
	
	public void resume() {
		
	}

	public void pause() {
		
	}

}
