package app.functional;

/** 
 * Consumes several elements at once.
 * @param data multiple elements
 */
public interface VarargConsumer<T> {void acceptAll(T... data);}
