/*
 * Collects small callback interfaces and shared do-nothing instances, so callers can pass a
 * listener or an empty array without allocating one. Handle, Callback, Function2 and Mapper2
 * declare no methods; the other interfaces declare one each.
 */
package app.util;

@SuppressWarnings("unused")
public final class Callbacks {

	/**
	 * These shared instances ignore their input. Being raw-typed, one object serves any parameter
	 * types.
	 */
	public static final Callback NOOP_ACTION = new Callback() {};

	public static final Consumer NOOP_CONSUMER = new Consumer() {
		@Override
		public final void accept(Object o) {

		}
	};

	public static final BiConsumer NOOP_BI_CONSUMER = new BiConsumer() {
		@Override
		public final void accept(Object o, Object o2) {

		}
	};

	/**
	 * Shared zero-length arrays used as empty values; having no slots, they cannot be altered.
	 */
	public static final Consumer[] NO_CONSUMERS = {};

	public static final BiConsumer[] NO_BI_CONSUMERS = {};

	public static final Handle[] NO_HOLDERS = {};

	public interface Function2<R, P, P2> {}

	public interface Mapper2<R, P, P2> {

	}

	public interface Handle {

	}

	public interface Callback<P> {

	}

	public interface Function<R,P> {
		R apply(P p);
	}

	public interface Consumer<P> {
		void accept(P t);
	}

	public interface Supplier<R> {
		R get();
	}

	public interface IntListener {
		void accept(int value);
	}

	/**
	 * Stores the last boolean it received in selected, for reading after the listener has fired.
	 */
	public static final class BooleanHolder implements BooleanListener {
		public boolean selected;

		@Override
		public final void accept(boolean value) {
			selected = value;
		}

	}

	public interface BooleanListener {
		void accept(boolean value);
	}

	public interface Predicate<P> {
		boolean test(P t);
	}

	public interface IndexedMapper<P,R> {
		R apply(P item, int index);
	}

	public interface LongFunction<P> {
		P apply(long aLong);
	}

	public interface BiConsumer<P1, P2> {
		void accept(P1 p1, P2 p2);
	}

	/**
	 * Only the second type parameter appears in test.
	 */
	public interface Filter<P1,P2> {
		boolean test(P2 item);
	}

	public interface CharFunction {
		char apply(char src);
	}

	public interface FloatSupplier {
		float get();
	}

	public interface IndexFloatFunction<P, P2> {
		float valueAt(int index);
	}

	/**
	 * Turns a checked-state listener into an action: run happens only on true, and false is
	 * ignored.
	 */
	public static abstract class BooleanAction implements BooleanListener {
		@Override public final void accept(boolean isChecked) {
			if (isChecked) run();
		}
		public abstract void run();
	}
}
