package app.functional;

public interface Getter<T> {
	/**same as java.util.function.Supplier*/
	T get();
}
