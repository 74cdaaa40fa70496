/*
 * Immutable bundle of application-wide references handed in at construction. The constructor
 * parameters land in differently named fields: texturePack in renderer, parts in config and state
 * in context. GameApp.g() clears the static current slot.
 */
package app.core2;

import app.assets.AssetHelper;
import app.collections.CodeWriter;
import app.collections.Marker;
import app.collections.Provider;
import app.core.AppState;
import app.events.MapFactory;
import app.util.Empty;

/**
 * Represents current application environment
 */
public final class Environment {

	public static Environment current;

	private final Marker storage;
	private final Empty registry;
	public final AppState context;
	
	public final MapFactory renderer;
	private final AssetHelper config;
	public final Provider<CodeWriter> events;

	public static final boolean enabled = false;
	
	public Environment(Marker storage, Empty registry, MapFactory texturePack,
      AssetHelper parts, AppState state,
      Provider<CodeWriter> events) {
	  this.events = events;
	  this.storage = storage;
		this.registry = registry;
		this.renderer = texturePack;
		this.config = parts;
		this.context = state;
	}
	
}
