/*
 * Generic helpers over this package's callback interfaces. They push values into arrays or
 * collections of Consumer, Receiver, Listener, Notifiable and Updatable objects, look items up by
 * key, and build arrays of new instances that are then fed values. Array creation goes through
 * newSizedArray and instance creation through newInstance; each first tries a static, globally
 * settable hook and then falls back to Array.newInstance or a creator from factoryCache. The
 * instanceof-based helpers at the end feed untyped objects only through the interfaces they
 * implement and report whether they did.
 */
package app.functional;

import app.common.Utils;
import app.lookup.CollectionUtils;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import app.reflect.ClassUtils;
import app.util.Callbacks;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

public class ContainerUtils {

	private static final boolean assertionsOff = true;

	public static final Matcher KEY_MATCHER = new Matcher(){
		public boolean matches(Object item, Object test) {
			// Raw matcher: item must implement Keyed and test must be non-null, because
			// test.equals is called with the item's key.
			final Keyed _item = (Keyed) item;
			return test.equals(_item.getKey());}};
	
    
    static final aa<Class,com.badlogic.gdx.utils.b.b> factoryCache = new aa<Class,com.badlogic.gdx.utils.b.b>();
	
	enum Mode {SET, AND, OR}

	 /**
	  * mode is fixed to SET, so each slot gets the predicate's result for that item and index, and
	  * a null filter marks every slot true; for example, a predicate that accepts even indexes
	  * over three items gives [true, false, true].
	  */
	 public static <V> boolean[] applyFilter(IndexedPredicate<V> filter, V ... items) {
		 boolean[] filterData = new boolean[items.length];
		 Mode mode = Mode.SET;
			if (filter == null) {
				CollectionUtils.fill(true, filterData);
				if (!assertionsOff && mode !=Mode.SET) throw new AssertionError();
			}
			else {
				final int l1 = items.length;
				final int l2 = filterData.length;

				if (!assertionsOff && l1 != l2) throw new AssertionError("Incorrect collect filter data boolean array size.");


			switch (mode) {
			case SET:
				for (int i=0, l = items.length; i < l; i++) {filterData[i] =filter.test(items[i], i);}
				break;

			case AND:
				for (int i=0, l = items.length; i < l; i++) {filterData[i] &=filter.test(items[i], i);}
				break;

			case OR:
				for (int i=0, l = items.length; i < l; i++) {filterData[i] |=filter.test(items[i], i);}
				break;
			}

			}
			return filterData;
		}

	public static <M, T extends KeyedConsumer<M>> T findByKey(final M key, final Iterable<T> items) {
			// key.equals is called on the given key, so the key must not be null; an item with a
			// null key simply fails to match.
			for (T item : items) {
				if (key.equals(item.getKey())) return item;}
			return null;}

	
	/**Finds an item whose key is the same instance as the given key.*/
	public static <M, T extends KeyedConsumer<M>> T findByIdentity(final M key, final Iterable<?> items) {
		// Items that are not Keyed unwrap to null, so a null key returns the first non-Keyed item
		// or the first item with a null key; the cast to T is unchecked.
		for (Object item : items) {
			if (unwrapKey(item) == key) return (T)item;}
		return null;}
	
	public static <M, T extends KeyedConsumer<M>> T firstWithKey(final Iterable<T> items) {
			for (T item : items) {
				// Returns the first item whose key is non-null, or null when no item has one.
				if(item.getKey() !=null) return item;}
			return null;}

	public static <M, T extends KeyedConsumer<M>> T findByKeyVarargs(final M key, final T ... items) {
			for (T item : items) {
				if (key.equals(item.getKey())) return item;}
			return null;}


	/**Returns the index of particular Keyed Object into an array.
	 * <p> similar to Collection.indexOf
	 * */
	public static <M, T extends KeyedConsumer<M>> int indexOfKey(final M key, final T[] items) {
	    int i = 0;

		for (T item : items) {
				// Unlike findByKey, equality here is null-safe, so a null key gives the index of
				// the first item whose key is null.
				if (Utils.equalsNullSafe(key,item.getKey())) return i;
				i++;
			}
			return -1;
	}

	public static <M, T extends Getter<M>> int indexOfGetter(final M key, final T[] items) {
		int i = 0;

		for (T item : items) {
			// Same null-safe index search as indexOfKey, but compares against each item's get()
			// value.
			if (Utils.equalsNullSafe(key,item.get())) return i;
			i++;
		}
		return -1;
	}

	public static <M, T extends Supplier<M>> int indexOfSupplier(final M key, final List<T> items) {
		int i = 0;

		for (T item : items) {
			// Same search over a List, comparing each item's supply() value.
			if (Utils.equalsNullSafe(key, item.supply())) return i;
			i++;
		}
		return -1;
	}

	/**returns null if the item is not Keyed*/
    public static <T>T unwrapKey(final Object item) {if (item instanceof Keyed) return ((Keyed<T>)item).getKey(); return null;}

	public static <V, T extends Consumer<V>>Iterable<? extends T> feedAll(final Iterable<? extends T> collection, final V data) {
		// A null collection is returned as null without feeding anything; null elements are not
		// skipped.
		if (collection!=null) for (T consumer : collection) consumer.accept(data);return collection;}

	public static <T>void feedEach(T item, Consumer<T>... consumers){ for (Consumer<T> consumer : consumers) if (consumer!=null) consumer.accept(item);}

	public static <V,T extends Consumer<V>>T[] feedArray(T[] consumers, List<V> values) {
		if(consumers!=null){
			final int l = values.size();
			if (!assertionsOff) if (l > consumers.length) throw new AssertionError("size " + l  +" array len " + consumers.length);

			// Value i goes to consumer i for each value index, and null slots are skipped. With 3
			// consumers and 2 values, the third consumer is left untouched. More values than
			// consumers throws ArrayIndexOutOfBoundsException, since the length check is off.
			for (int i=0; i < l; i++) {if (consumers[i]!=null) consumers[i].accept(values.get(i));}
		}
		return consumers;
	}

	public static <V,T extends Accessor<V>>T[] feedAccessorArray(T[] receiversPool, List<V> values) {
			final int l = values.size();
			//noinspection PointlessBooleanExpression
			if (!assertionsOff) if (l > 4) throw new AssertionError("size " + l  +" array len 4");
			// Uses receive rather than accept; receiversPool must hold at least values.size()
			// entries.
			for (int i=0; i < l; i++) {if (receiversPool[i]!=null) receiversPool[i].receive(values.get(i));}
		return receiversPool;
	}
	
	public static <V, T extends Receiver<V>>void receiveEach(T[] receivers, V value){ for (Receiver<V> item : receivers) if (item!=null) item.receive(value); }

	/**
	 * A null array is returned as null; unlike receiveEach, null elements are not skipped.
	 */
	public static <V, T extends Consumer<V>>T[] feedEachValue(T[] consumers, V value) {if(consumers!=null)for (T consumer : consumers) consumer.accept(value);return consumers;}

	public static <V, T extends Consumer<V>>T[] feedPairwise(T[] consumers, V[] values) {
        final int l = values.length;
        if (!assertionsOff) if (consumers.length != l) throw new AssertionError();

        // Loops over values.length, so consumers must be at least that long and contain no nulls.
        for (int i = 0; i < l; i++) {consumers[i].accept(values[i]);}
        return consumers;
    }

	
	/**notifies each of the target*/
	public static <V, T extends Notifiable<V>>void notifyEach(final Iterable<? extends T> collection, final V data ){
		for (T item : collection) if (item!=null) item.notifyValue(data);}

	/** notifies the first four listeners of the array */
	public static <V, T extends Listener<V>>void onChangeEach(T[] listeners, V value){
	// Always visits exactly indexes 0 to 3: shorter arrays throw ArrayIndexOutOfBoundsException,
	// and entries after index 3 are ignored.
	for (int i=0, l = 4; i < l; i++) { Listener<V> item = listeners[i]; if (item!=null) item.onChange(value);}
	}

	public static <V,T extends Receiver<V>>void forwardEach(final T[] target, final V value){
		for (T item : target) if (item!=null) item.receive(value);}

	public static <T extends Consumer<? >>void feedNull(T[] consumers){
		// Each non-null consumer is fed null, so every consumer must accept a null value.
		if (consumers != null) for (Consumer<?> item : consumers) if (item!=null) item.accept(null);}

	public static <V, T extends Consumer<V>> T[] newFilledFromAccessor(final Class<T> type, final Callbacks.Supplier<T> sup, final a_2<V> accessor){
		// Creates accessor.b objects from sup, then feeds object i the value accessor.a(i).
		T[] objects = newArray(type, sup, accessor.b);
		final int l = accessor.b;
		if (!assertionsOff) if (l != objects.length) throw new AssertionError("size " + l  +" array len " + objects.length);
		for (int i=0; i < l; i++) {objects[i].accept(accessor.a(i));}
		return objects;
	}

	/** New instances of type for the accessor's items that pass the filter, each fed its item. */
	public static <V, T extends Consumer<V>> T[] newFilledFromAccessor(final Class<T> type, final IndexedPredicate<V> filter, final a_2<V> accessor){
		int count = 0;
		// Works in two passes. This pass counts the passing items to size the array; the next
		// creates and feeds one instance per passing item. The filter must therefore give the same
		// answer both times; for example, values x, y, z with x and z passing give a length-2
		// array fed x, then z.
		for (int i = 0; i < accessor.b; i++) if (filter.test(accessor.a(i), i)) count++;
		final T[] objects = (T[]) Array.newInstance(type, count);
		for (int i = 0, n = 0; i < accessor.b; i++) if (filter.test(accessor.a(i), i)) (objects[n++] = newInstance(type)).accept(accessor.a(i));
		return objects;
	}

	/** creates an array of the given length filled by the supplier */
	public static <T>T[] newArray(final Class<T> type , final Callbacks.Supplier<T> sup, int len){
		final T[]result= newSizedArray(type, len);
		// sup is called once per slot; a len of 0 yields an empty array without calling it.
		for(int i=0; i<len; i++) result[i] = sup.get();
		if (!assertionsOff) if (CollectionUtils.containsNullSafe((T)null, result)) throw new AssertionError();
		return result;
	};

	/**
	 * Sizes the array to the values, then feedArray pushes value i into element i.
	 */
	public static <V, T extends Consumer<V>>T[] newFilledArray(Class<T> type, Callbacks.Supplier<T> supl, List<V> values){final T[] result= newArray(type, supl, values.size()); return feedArray(result, values);}

	public static <V, T extends Consumer<V>>List<T> newFilledList(Class<T> type, Callbacks.Supplier<T> supl, List<V> values){final T[] result= newArray(type, supl, values.size()); return CollectionUtils.listOf(feedArray(result, values));}

	public static <V, T extends Consumer<V>>T[] newArrayWithValues(Class<T> type, Callbacks.Supplier<T> supl, V... values){return feedPairwise(newArray(type, supl, values.length), values);}

	public static <V, T extends Consumer<V>>T[] newFilteredArray(Class<T> type,
	        final IndexedPredicate<V> predicate, Iterable<V> iterable) {
	    // The iterable is walked twice, so it must yield the same items in the same order each
	    // time.
	    final boolean[] storage = new boolean[CollectionUtils.sizeOfIterable(iterable)];
	    if(predicate==null) CollectionUtils.fill(true, storage);
	    else{
	       final Iterator<V> it = iterable.iterator();
	        for(int i=0;it.hasNext();i++) storage[i] = predicate.test(it.next(), i);
	    }
	    final T[] result= newInstanceArray(type , CollectionUtils.countTrue(storage));
	    final Iterator<V> it = iterable.iterator();
	    // j walks every source item while i advances only on kept ones, so result holds the kept
	    // values in their original order.
	    for(int i=0,j=0;it.hasNext();j++){
	        final V val = it.next();
	        if(storage[j]){
	            result[i].accept(val);
	            i++;
	        }
	    }
	    return result;
	}

	/**Creates an array filled with parameterless instances of the given type.
	 * @param type must have a parameterless constructor*/
	public static <T> T[] newInstanceArray(final Class<T> type, int len){
		final T[] newArrayStrong= newSizedArray(type, len);
		// Each slot gets its own instance from newInstance, so type needs a parameterless
		// constructor or an answer from classResolver.
		for(int i=0, l=newArrayStrong.length;i<l;i++) newArrayStrong[i] = newInstance(type);
		return newArrayStrong;
	}
	public static <V,T extends Consumer<V>> T[] newInstanceArrayFromList(Class<T> type, List<V> src) {return feedArray(newInstanceArray(type, src.size()), src);}
	public static <V,T extends Consumer<V>> T[] newInstanceArrayWithValues(Class<T> type, V ... values){return feedPairwise(newInstanceArray(type, values.length), values);}
	public static <V,T extends Updatable<V>>T[] newUpdatedArray(final Class<T> type, List<V> src){
		final T[] data = newInstanceArray(type, src.size());
		if (!assertionsOff) if(!(data.length == src.size()) ) throw new AssertionError();
		// T is bound to Updatable, so each element is updated with the source value at the same
		// index.
		for (int i = 0, len = data.length; i < len; i++)  {updateIfUpdatable(data[i], src.get(i));}
		return data;}

	/**
	 * Static hook shared by every caller; it is set through setSizedFactory and consulted by
	 * newSizedArray.
	 */
	static Callbacks.IndexedMapper<Class, Object> sizedFactory = null;
    /**Creates an empty array of the given component type, through the sized factory if one is set.*/
	@SuppressWarnings("unchecked")
	public static <T>T[] newSizedArray(final Class<T> type, final int size){
		T[] result = null;
		if (sizedFactory != null) result = (T[]) sizedFactory.apply(type, size);
		// A null answer from the factory, or no factory at all, falls back to Array.newInstance.
		if (result == null) result =  (T[])  Array.newInstance(type, size);
		return result;
	}

    public static void setSizedFactory(Callbacks.IndexedMapper<Class, Object> mapper) {sizedFactory = mapper;}
    public static void setClassResolver(Callbacks.Function<Object, Class> resolver) {classResolver = resolver;}
    /**
     * Static hook set through setClassResolver; it applies to every later newInstance call.
     */
    static Callbacks.Function<Object, Class> classResolver = null;

    /**Creates a parameterless instance of the given class, through the class resolver if one is set*/
    @SuppressWarnings("unchecked")
	public static <T>T newInstance(final Class<T> type) {
        T result = null;
        if(classResolver != null) result = (T)classResolver.apply(type);
        // When there is no resolver, or it returns null, the instance comes from a creator
        // obtained through factoryCache; any exception is rethrown unchecked by Utils.rethrow.
        if(result == null){
            try {
                new StringBuilder("LangHelper.newInstance(Class<T> type) : type = ").append(type);
                com.badlogic.gdx.utils.b.b creator = factoryCache.a(type);
                if(creator == null){
                factoryCache.a(type, creator =  com.badlogic.gdx.utils.b.a_2.a(type,(Class[]) null));
                creator.a();}
                result = (T) creator.a(null);
            } catch (Exception e) {Utils.rethrow(e);}
        }
        return result;
    }
    
    /** creates an instance of the given type and feeds it the value */
    public static <V,T extends Consumer<V>> T newInstanceWith(Class<T> data, V value) {T result = ClassUtils.newInstance(data); result.accept(value);return result;}

	
    /**  test for any of the elements
     * @param target comparsion target
     * @param test list of objects that we use as source of equality tests.
     */
	public static <T, M> boolean matchAny(final Matcher<T, M> matcher, final T target, final M ... test) {
			// An empty test list returns false; the search stops at the first matching value.
			for (M value : test) if (matcher.matches(target, value)) return true;
			return false;}

	/**tests all elements from a list pairwise
	 * @param keys to elements used for comparision
	 * @param obj test targets
	 * @param comparer matcher applied to each pair
	 */
	public static <M, U extends Keyed<M>>boolean allMatch(final List<M> keys, final List<U> obj, final Matcher<Keyed<M>, M> comparer) {
	    if(!CollectionUtils.sameSize(keys, obj)) return false;
	    // Compares obj[i] with keys[i] from the last index down and stops at the first failing
	    // pair.
	    for(int i=CollectionUtils.sizeOf(keys)-1;i>=0;i--) if(!comparer.matches(obj.get(i), keys.get(i))) return false;
        return true;
	}
    
	/** returns the key of the Keyed object at position 0, or null if there is none*/
	public static <V,T extends Keyed<V> >V keyOfFirst(T[] items) {
		final Keyed<V> first = CollectionUtils.getOrNull(items, 0);
		if (first == null) return null;
		return first.getKey();
	}


	public static boolean feedIfConsumer(Object a, Object d) {boolean result =  a instanceof Consumer; if (result) ((Consumer<Object>)a).accept(d);return result;};
	public static boolean feedIfBiConsumer(Object a, Object l, Object r){
		// If a is not a BiConsumer, l goes to it as a Consumer and r as a Receiver. Both calls
		// always run, and the result is true only when a is both.
		boolean result =  a instanceof BiConsumer;
		if(result) ((BiConsumer<Object, Object>)a).acceptPair(l, r);
		else {
			result = feedIfConsumer(a, l);
			result &= forwardIfReceiver(a, r);
		}
		return result;
	};

	public static boolean feedThreeTargets(Object a1, Object a2, Object a3, Object value) {
		// All three calls run whatever the earlier results were; the result is true only when a1
		// is a Consumer, a Receiver and a Listener.
		boolean result = feedIfConsumer(a1, a2);
		result &= forwardIfReceiver(a1, a3);
		result &= listenIfListener(a1, value);
		return result;
	}


	/**
	 * The results of feedIfConsumer are ignored, so elements that are not Consumers are skipped
	 * silently.
	 */
	public static void feedPairs(Object[] a, Object[] data){if (!assertionsOff) if(!(a.length == data.length)) throw new AssertionError();for (int i = 0,len=data.length; i < len; i++) {feedIfConsumer(a[i], data[i]);}}
	/**
	 * Each list element that is a Receiver gets the same value; all other elements are skipped.
	 */
	public static void feedList(List<?> list, Object value){for (int i=0, l= list.size(); i < l; i++) forwardIfReceiver(list.get(i), value);}
	
/**
 * Like the other If helpers below, returns whether a implemented the target interface and so
 * received the call.
 */
public static boolean forwardIfReceiver(Object a, Object d) {boolean result =  a instanceof Receiver; if (result) ((Receiver<Object>)a).receive(d); return result;};	
	
	public static boolean listenIfListener(Object a, Object d) {boolean result =  a instanceof Listener; if (result) ((Listener<Object>)a).onChange(d);return result;};


	@SuppressWarnings("unchecked")
	public static boolean notifyIfNotifiable(Object a, Object d) {boolean result =  a instanceof Notifiable; if (result) ((Notifiable<Object>)a).notifyValue(d); return result;};

	public static boolean updateIfUpdatable(Object a, Object d) {boolean result =  a instanceof Updatable; if (result) ((Updatable<Object>)a).update(d);return result;};

}
