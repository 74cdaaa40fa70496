package app.serial;

import java.util.Arrays;

/** This class checks if internal constants of enum order is no longer equal
 * to the order recorded in {@value #fileName} file. It could lead to serious problem in deserialization. */
public class EnumModificationHelper {

	final static String fileName = "EnumModificationAssertHelper.bin";
	private static EnumModificationHelper instance;
	private StringKeyStore store = new StringKeyStore(fileName);

	private EnumModificationHelper() {
		store.load();
	}

	public static <T extends Enum<?>> boolean verifyEnum(T example) {
		if (instance == null) {
			instance = new EnumModificationHelper();
		}
		EnumModificationHelper em = instance;
		Enum<?>[] data = example.getDeclaringClass().getEnumConstants();
		String[] array = new String[data.length];
		int idx = 0;
		for (Enum<?> elem : data) {
			array[idx++] = elem.name();
		}
		// The key uses getClass(), which for a constant with its own body is its subclass rather
		// than the enum type.
		String key = example.getClass().toString();
		String[] existed = em.store.getAs(key, String[].class);
		if (existed == null) {
			// first run
			em.store.put(key, array);
			em.store.saveIfDirty();
			return true;
		} else {
			// Constants may only be added at the end; removing or reordering them would change the
			// ordinals that stored data relies on.
			assert array.length >= existed.length : "Enum modifyed, some constant(s) removed in class " + key + "\nnow:\n"
					+ Arrays.toString(array) + "\nbefore:\n" + Arrays.toString(existed);
			if (Arrays.equals(array, existed)) { return true; }
			for (int i = 0; i < existed.length; i++) {
				String first = array[i];
				String second = existed[i];
				assert first.equals(second) : "Constant id: " + i + " name: " + first + " renamed to: " + second;
			}
			// Stores the grown list so constants added later are checked against it.
			em.store.put(key, array);
			em.store.saveIfDirty();
			return true;
		}
	}
	
	/** Asserts that an enum's toString value equals its name() value; always returns true. */
	public static boolean verifyEnumToString(Object toString) {
		if (toString != null && toString.getClass().isEnum()) {
			Enum<?> enum1 = (Enum<?>) toString;
			if (enum1.name().equals(enum1.toString())) { return true; }
			assert false : "toString enum method overrided " + toString.getClass();
		}
		return true;
	}
}
