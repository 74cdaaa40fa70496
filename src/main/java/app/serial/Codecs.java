/*
 * Static factory that wraps a storable model in a TypedCache of the same model type.
 */
package app.serial;

public final class Codecs {
	public static <M> TypedCache<M> wrap(AbstractStorable<M> model) {
		return new TypedCache<M>(model);
	}
}
