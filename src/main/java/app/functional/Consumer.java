package app.functional;

/** Used for consuming data pushed from producer -> consumer */
public interface Consumer<T>{
	/**
	 * Push-side counterpart of Supplier.
	 */
	void accept(T data);
}
