/*
 * Static helpers shared across the app: exception wrapping, null defaults, random picks, a global
 * up/down counter, and reusable comparators and matchers over File and Class names. Most random
 * helpers draw from MathUtil.getRandom, while randomShort and randomInt use Math.random instead.
 * adjustCounter mutates one static counter, so all callers share its value.
 */
package app.common;

import app.lookup.Matcher;
import app.util.MathUtil;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class Utils {
    private static final boolean assertionsOff = true;
    private static int counter; static{counter =0;};
    /** Runnable that does nothing (null object). */
    public  static final Runnable NO_OP = new Runnable() { @Override public void run() {}};
    /**
     * Unchecked exceptions are thrown as they are; checked ones are wrapped in a RuntimeException
     * that keeps the original as its cause.
     */
    public static void rethrow(Exception e) {if (e instanceof RuntimeException) throw ((RuntimeException)e); else throw new RuntimeException(e);}
    public static void error(String msg, Throwable e){System.err.println(msg); e.printStackTrace();}
    public static void fail(String msg){throw new RuntimeException(msg);}
    public static void failWithCause(String msg, Throwable e){throw new RuntimeException(msg, e);}
    public static void notImplemented() {fail("Not implemented");}
    /**
     * Follows getCause until it returns null, so a throwable with no cause is its own root.
     */
    public static Throwable rootCause(Throwable t) {while(t.getCause() != null) t = t.getCause(); return t;}
    public static void notAllowed() {throw new RuntimeException("Not allowed");}

    public static long valueOrDefault(Long value, long def){return value==null ? def : value;}
    public static boolean unboxOrFalse(Boolean value){return value==null? false : value;}
    
    
    /**
     * With assertionsOff true, the list is returned as given; the unmodifiable wrap and the null
     * check run only when the flag is false.
     */
    public static <T> List<T> asUnmodifiable(List<T> list) {if(!assertionsOff){list= Collections.unmodifiableList(list);if(list==null) throw new AssertionError("list cant be null");}return list;}

    public static float randomFloat(float min, float max) {
        final Random r = MathUtil.getRandom();
        float rand; 
        // order the bounds so that max holds the smaller value
        if(!(max<min)){rand = max; max = min; min=rand;}
        // After the swap, rand is the non-negative span; for example, bounds 5 and 2 give max 2
        // and span 3, so the result lies in [2, 5).
        rand = min - max;
        return (float)(max + r.nextDouble() * rand);
    }
    
    public static <T>T randomOf(final T ...objects) {
    	// The index is floor(nextDouble * length), which is always below length; an empty argument
    	// list throws ArrayIndexOutOfBoundsException.
    	return objects[(int)(MathUtil.getRandom().nextDouble() * (double)objects.length)];  
    }
    
	public static short randomShort(final short[] shorts) {
		return shorts[(short)(Math.random() * shorts.length)];
	}
	
	
    /**@param remove 
     * if false just takes random element
     * if true - removes from list and returns the element. (after removal operation
     *  the list has one element smaller returned item doenst exist in the list )*/
    public static <T>T pickOrRemove(List<T> list, boolean remove) {
    	final Random r = MathUtil.getRandom();
    	final int size;
    	final int index;

    	if (list == null) return null;
    	size = list.size();
    	if (size == 0) return null;
    	if (size == 1) index =0;
    	else {
    		// nextDouble is in [0,1), so the index stays within 0..size-1; for example, size 3 and
    		// a draw of 0.7 give index 2.
    		index = (int) (r.nextDouble() * size);
    	}
    	if (remove) return list.remove(index);
    	else return list.get(index);
    }

    
    public static <T>T pickRandom(List<T> list) {return pickOrRemove(list,false);  };
    public static void runIfPresent(Runnable objective) {if (objective !=null) objective.run();}
    public static boolean equalsNullSafe(Object a, Object b) {return  (a==null ? b==null : a.equals(b));}

	/**
	 * Matches name() exactly and case-sensitively; a null or unknown name returns _default.
	 */
	public static <T extends Enum<T>>T enumByName(final T[]enums, final String name, T _default) {for (T val : enums) {if (val.name().equals(name)) return val;};return _default;}

	public static boolean adjustCounter(boolean moveUp) {
		boolean result;
    	if(moveUp) counter++;
    	else counter --;
    	// The counter is static and shared; for example, at 19 a move up makes it 20 and returns
    	// false.
    	result =  counter<20;
		return result;
	}
	
	/**
	 * Returns a value from 0 to 999 inclusive.
	 */
	public static int randomInt() {return (int)((Math.random()*1000)+0);}

	@SuppressWarnings("unchecked")
	public static <T>T firstNonNull(T main, T _default){
		return main != null ? main : _default;
	}


	public static final Comparator<Class> CLASS_NAME_COMPARATOR = new Comparator<Class>() {
		@Override
		public int compare(Class c1, Class c2) {return TextUtils2.compareText(c1.getSimpleName(), c2.getSimpleName());}};

	public static final Comparator<File> FILE_NAME_COMPARATOR = new Comparator<File>() {
		@Override
		public int compare(File f1, File f2) { return TextUtils2.compareChars(f1.getName(),f2.getName());}};

	public static final Matcher<File, String[]> NAME_MATCHES_ANY = new Matcher<File, String[]>() {
		@Override
	    public boolean matches(File item, String[] tests){return TextUtils2.matchesAny(item.getName(), tests);	}};

	/**
	 * The inverse of NAME_MATCHES_ANY: a file passes only when TextUtils2.matchesAny rejects its
	 * name for tests.
	 */
	public static final Matcher<File, String[]> NAME_MATCHES_NONE =  new Matcher<File, String[]>() {
		@Override
	    public boolean matches(File item, String[] tests){return !TextUtils2.matchesAny(item.getName(), tests);	}};
	    
	public static final Matcher<File, String> NAME_CONTAINS =  new Matcher<File, String>() {
	    // String.contains is case-sensitive, and an empty test matches every file.
	    public boolean matches(File item, String test){return  item.getName().contains(test);}};
	    
    public static final Matcher<File, String> NAME_EQUALS = new Matcher<File, String>() {
	    public boolean matches(File item, String test){return  item.getName().equals(test);};};

	public static final Matcher<File, String> NAME_NOT_CONTAINS =  new Matcher<File, String>() {
	    public boolean matches(File item, String test){return  !item.getName().contains(test);}};
	
}
