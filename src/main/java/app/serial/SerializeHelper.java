/*
 * Reads and writes a versioned, optionally XOR-encrypted save stream, and encodes individual
 * values as a tag byte followed by a payload. read and write put a format-version int and a
 * revision int at the front, then hand the rest of the stream to the FormatVersion stored in the
 * versions slot with that number. Nested values go through writeObject and readObject, which
 * choose among the TypeHandler entries in the stream's serializers table by exact class. The enum,
 * null, array and back-reference cases get their own negative tags. The map and ArrayMap handlers
 * stage entries in a_2 instances taken from the shared POOL.
 */
package app.serial;

import app.cache.CacheStore;
import app.cache.xor.XorCryptInputStream;
import app.cache.xor.XorCryptOutputStream;
import app.collect.IndexedList;
import app.collect2.ArrayMap;
import app.collect2.ScrambledInt;
import app.collections.ArrayUtils;
import app.common.TextUtils2;
import app.common.Utils;
import app.reflect.ClassUtils;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.af;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SerializeHelper
{
  /**
   * Save counter: write increments it before storing it, and read replaces it with the stored
   * value, so it counts writes across reloads.
   */
  protected int revision;
  /**
   * When non-empty, read and write wrap the stream in the XorCrypt streams with this key; the
   * public constructor sets it empty, so nothing is wrapped until setKey is called.
   */
  protected String key;



  /**
   * Returns the revision from the last read, or the value after the last write's increment.
   */
  public final int e()
  {
    return this.revision;
  }



  private SerializeHelper(String cryptKey)
  {
    this.key = cryptKey;
  }

  public SerializeHelper() {
    this("");
  }

  public final void setKey(String cryptKey) {
    this.key = cryptKey;
  }

  /**
   * Base hooks do nothing and return null or false; they are not final, so subclasses can supply
   * real behaviour.
   */
  public String getKeyName() {
    return null;
  }

  public void saveFile() {
  }

  /**
   * Indexed by format version number, so a stream's version int must be 0, 1 or 2 and must name a
   * filled slot.
   */
  FormatVersion[] versions = new FormatVersion[3];


  /**
   * Order is fixed: version int, then revision int, then the payload for that version; the version
   * is also stored in input_.depth before the FormatVersion reads.
   */
  public final void read(InputStream in)
    throws IOException
  {
    try {
      if (!TextUtils2.isEmpty(this.key))
        in = new XorCryptInputStream(in, this.key);
      SerialInput input_ = new SerialInput(in);
      int vCur = input_.depth = input_.readInt();
      // Rejects negative numbers, numbers past the three slots and empty slots before any payload
      // is touched.
      if (vCur < 0 || vCur >= this.versions.length || this.versions[vCur] == null)
        throw new IOException("Unsupported format version: " + vCur);
      this.revision = input_.readInt();
      this.versions[vCur].read(input_);
    } finally {
      // Runs even when reading fails, so the caller's stream cannot be used after read returns or
      // throws.
      CacheStore.getInstance().closeQuietly(in);
    }
  }

  public final void write(OutputStream out)
    throws IOException
  {
    try {
      if (!TextUtils2.isEmpty(this.key))
        out = new XorCryptOutputStream(out, this.key);
      // the slot before the first empty one, or the last slot if none is empty
      int vCur = this.versions.length - 1;
      int vCount = this.versions.length;
      // Example: versions = [v0, v1, null] stops at i = 2 and gives vCur = 1; with all three slots
      // filled the loop never breaks and vCur stays 2.
      for (int i = 0; i < vCount; i++) {
        FormatVersion v = this.versions[i];
        if (v == null) {
          vCur = i - 1;
          break;
        }
      }

      SerialOutput output = new SerialOutput(out);
      output.writeInt(vCur);
      // The counter is raised before it is written, so a fresh helper writes revision 1 and a
      // helper that read revision 7 writes 8.
      this.revision += 1;
      output.writeInt(this.revision);
      this.versions[vCur].write(output);
    } finally {
      CacheStore.getInstance().closeQuietly(out);
    }
  }

  /**
   * Returns true once a tag and payload have been written, and false, having written nothing, when
   * no handler, array or enum form fits the value. Exact handler matches are tried first, so a
   * type with its own handler, such as int[], never reaches the array branch.
   */
  public static boolean writeObject(Object o, SerialOutput out)
    throws IOException
  {
    if (o == null)
    {
      out.writeByte(-1);
      return true;
    }

    TypeHandler[] handlers = out.serializers;

    Class<? extends Object> clazz = o.getClass();

    int index = findHandlerIndex(clazz, handlers);

    if (index >= 0)
    {
      writeWithHandler(o, out, handlers[index], index);
      return true;
    }

    // Arrays whose component type has a handler get tag -4, the handler index, a length short and
    // each element; null elements become -1, and any other element is written with the component
    // handler's index and payload.
    if (clazz.isArray()) {
      Class<?> cl = clazz.getComponentType();

      index = findHandlerIndex(cl, handlers);

      if (index >= 0)
      {
        out.writeByte(-4);

        Object[] arr = (Object[])o;

        out.writeByte(index);

        int length_ = arr.length;
        out.writeShort(length_);

        TypeHandler h = handlers[index];

        for (Object element : arr) {
          if (element == null)
            out.writeByte(-1);
          else
            writeWithHandler(element, out, h, index);
        }
        return true;
      }
      // Enum arrays get tag -6, the component class name, a count short and one ordinal short per
      // element, which is the order case -6 in readObject reads back.
      if (cl.isEnum())
      {
        out.writeByte(-6);

        Enum<?>[] enumArr = (Enum[])o;

        out.writeUTF(enumArr.getClass().getComponentType().getName());

        out.writeShort(enumArr.length);

        for (Enum<?> cn : enumArr)
          out.writeShort(cn.ordinal());
        return true;
      }
    }

    // A single enum is stored as tag -5, its declaring class name and its ordinal, so reordering
    // the enum's constants changes what old data decodes to.
    if (o instanceof Enum) {
      out.writeByte(-5);

      Enum<?> enumConst = (Enum)o;

      out.writeUTF(enumConst.getDeclaringClass().getName());

      out.writeShort(enumConst.ordinal());
      return true;
    }

    return false;
  }

  /**
   * Turns an out-of-range index into an IOException instead of an array exception; in readObject
   * this is also what rejects unknown negative tags such as -7.
   */
  private static TypeHandler handlerAt(TypeHandler[] handlers, int index) throws IOException {
    if (index < 0 || index >= handlers.length) {
      throw new IOException("Invalid handler index: " + index);
    }
    return handlers[index];
  }

  /**
   * Sizes are written as ints, and a negative one would break the array or map allocation that
   * follows, so it is rejected here.
   */
  private static int readSize(SerialInput in) throws IOException {
    int size = in.readInt();
    if (size < 0) {
      throw new IOException("Invalid size: " + size);
    }
    return size;
  }

  /**
   * Matches by class identity only, so a subclass such as LinkedHashMap does not match a HashMap
   * entry; scanning from the end makes the highest index win when two entries share a type.
   */
  private static int findHandlerIndex(Class<? extends Object> clazz, TypeHandler[] handlers) {
    for (int i = handlers.length - 1; i >= 0; i--) {
      if (handlers[i].type == clazz) {
        return i;
      }
    }
    return -1;
  }

  /**
   * With refs, indexOrAdd decides between a back reference (tag -2, handler index, reference
   * number short) and a full write. The number lines up on reading because readObject adds each
   * object to the same handler's refs in the same order.
   */
  private static void writeWithHandler(Object element, SerialOutput out, TypeHandler h, int index)
    throws IOException
  {
    if (h.refs != null) {
      IndexedList refs = h.refs;
      int ref = refs.indexOrAdd(element);
      if (ref >= 0) {
        // already written: emit a back reference instead of the value
        out.writeByte(-2);
        out.writeByte(index);
        out.writeShort(ref);
        return;
      }

      out.writeByte(index);
      h.write(element, out);
      return;
    }

    out.writeByte(index);
    h.write(element, out);
  }

  /**
   * Reads one tag byte: -1 is null, -2 and -3 are back references, -4 to -6 are arrays and enums,
   * and any other value is a handler index followed by that handler's payload.
   */
  public static Object readObject(SerialInput in) throws IOException
  {
    byte index = in.readByte();

    TypeHandler[] handlers = in.serializers;

    switch (index) {
    case -1:
      return null;
    case -2:
    case -3:
      byte hdindex = in.readByte();
      TypeHandler refHandler = handlerAt(handlers, hdindex);
      if (refHandler.refs == null) {
        throw new IOException("No references for handler index: " + hdindex);
      }
      return refHandler.refs.get(in.readShort());
    case -4:
      byte hindex = in.readByte();

      // Masking makes the short unsigned, so lengths from 0 to 65535 are read back without turning
      // negative.
      int lenght_ = in.readShort() & 0xFFFF;

      Object[] result = handlerAt(handlers, hindex).newArray(lenght_);

      for (int i = 0; i < lenght_; i++) {
        // Each element carries its own tag, so null entries (-1) come back as null.
        result[i] = readObject(in);
      }
      return result;
    case -5:
      String clazztoString_ = null;
      // Any failure here, such as an unknown class or an ordinal out of range, is printed and the
      // value becomes null instead of ending the read.
      try {
        clazztoString_ = in.readUTF();
        int x_ = in.readShort();
        Class c = ClassUtils.forName(clazztoString_);
        return c.getEnumConstants()[x_];
      } catch (Exception e) {
        e.printStackTrace();
      }return null;
    case -6:
      Class enumClass = ClassUtils.forName(in.readUTF());
      // Read as a signed short, so a stored count above 32767 is rejected as negative.
      int enumCount = in.readShort();
      if (enumCount < 0) {
        throw new IOException("Invalid size: " + enumCount);
      }
      Enum[] enumsArr = (Enum[])ArrayUtils.newArray(enumClass, enumCount);
      Enum[] constants = (Enum[])enumClass.getEnumConstants();
      if (constants == null) {
        throw new IOException("Not an enum type: " + enumClass);
      }
      for (int i = 0; i < enumsArr.length; i++) {
        int ordinal = in.readShort();
        if (ordinal < 0 || ordinal >= constants.length) {
          throw new IOException("Invalid enum ordinal: " + ordinal);
        }
        enumsArr[i] = constants[ordinal];
      }
      return enumsArr;
    }

    TypeHandler h = handlerAt(handlers, index);
    Object o = h.read(in);
    // Mirrors writeWithHandler: objects read in full are recorded so later back references can
    // find them.
    if (h.refs != null) {
      h.refs.indexOrAdd(o);
    }
    return o;
  }

  public String toString()
  {
    // Shows only whether a key is set, never the key itself.
    return "SerializeHelper cryptKeyEists=" + !TextUtils2.isEmpty(this.key) + "]";
  }

  public boolean loadFile() {
    return false;
  }

  public boolean delete() {
    return false;
  }

  /**
   * Writes the entry count, then key, value, key, value as tagged objects. Example: {"a"=1}
   * becomes int 1, then the String tag and "a", then the Integer tag and 1. Any key or value
   * without an encoding raises an IOException.
   */
  public static final TypeHandler<HashMap> MAP_HANDLER = new TypeHandler(HashMap.class)
  {
    public void write(Object o, SerialOutput out) throws IOException {
      HashMap h = (HashMap)o;
      a_2 all = (a_2)SerializeHelper.POOL.b();
      // Room for two slots per entry, keys and values interleaved.
      all.c(h.size() * 2);
      int c = 0;
      for (Iterator it = h.entrySet().iterator(); it.hasNext(); ) {
        Map.Entry e = (Map.Entry)it.next();
        all.a(e.getKey());
        all.a(e.getValue());
        c++;
      }
      out.writeInt(c);
      assert (all.b % 2 == 0);
      for (int i = 0; i < all.b; i++) {
        if (!SerializeHelper.writeObject(all.a(i), out))
          throw new IOException("Unsupported map entry type: " + all.a(i));
      }
      SerializeHelper.POOL.a(all);
    }

    // readSize guards the count before it is used as the HashMap capacity, and keys and values are
    // read in the same alternating order the writer used.
    public Object read(SerialInput in) throws IOException {
      int count = SerializeHelper.readSize(in);
      HashMap result = new HashMap(count);
      for (int i = 0; i < count; i++) {
        Object key = in.readObject();
        Object value = in.readObject();
        result.put(key, value);
      }
      return result;
    }
  };

  /**
   * Same layout as MAP_HANDLER (count, then alternating tagged key and value), taken from the
   * entries of aa.
   */
  public static final TypeHandler<aa> OBJECT_MAP_HANDLER = new TypeHandler(aa.class)
  {
    public void write(Object o, SerialOutput out) throws IOException
    {
      aa h = (aa)o;
      a_2 all = (a_2)SerializeHelper.POOL.b();
      all.c(h.a * 2);
      int c = 0;
      for (Object entry : h.c()) {
        aa.b e = (aa.b)entry;
        all.a(e.a);
        all.a(e.b);
        c++;
      }
      out.writeInt(c);
      assert (all.b % 2 == 0);
      for (int i = 0; i < all.b; i++) {
        if (!SerializeHelper.writeObject(all.a(i), out))
          throw new IOException("Unsupported map entry type: " + all.a(i));
      }
      SerializeHelper.POOL.a(all);
    }

    public Object read(SerialInput in) throws IOException {
      int count = SerializeHelper.readSize(in);
      aa result = new aa(count);
      for (int i = 0; i < count; i++) {
        Object key = in.readObject();
        Object value = in.readObject();
        result.a(key, value);
      }
      return result;
    }
  };

  /**
   * Pool of a_2 staging arrays for the map handlers; the return override calls d() on each array
   * before super.a stores it, so every array is handed back through a(Object).
   */
  public static final af<a_2> POOL = new af(3)
  {
    protected Object a()
    {
      return new com.badlogic.gdx.utils.a_2();
    }

    public void a(Object o) {
      com.badlogic.gdx.utils.a_2 arr = (com.badlogic.gdx.utils.a_2)o;
      arr.d();
      super.a(arr);
    }
  };

  /**
   * Its type is null, so findHandlerIndex never picks it for a real object; a stream that names
   * its index reaches Utils.notAllowed.
   */
  public static final TypeHandler NULL_HANDLER = new TypeHandler(null)
  {
    public void write(Object o, SerialOutput out) {
      Utils.notAllowed();
    }

    public Object read(SerialInput in) {
      Utils.notAllowed();
      return null;
    }
  };

  /**
   * When this table is the stream's serializers table, an entry's position is the index byte in
   * the stored data, so reordering or inserting entries changes how existing data decodes.
   */
  public static final TypeHandler[] HANDLERS = { new TypeHandler(Integer.class)
    {
      public void write(Object o, SerialOutput out)
        throws IOException
      {
        out.writeInt(((Integer)o).intValue());
      }

      public Object read(SerialInput in) throws IOException {
        return Integer.valueOf(in.readInt());
      }
    }
    , new TypeHandler(Boolean.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        out.writeBoolean(((Boolean)o).booleanValue());
      }

      public Object read(SerialInput in) throws IOException {
        return Boolean.valueOf(in.readBoolean());
      }
    }
    , new TypeHandler(Float.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        out.writeFloat(((Float)o).floatValue());
      }

      public Object read(SerialInput in) throws IOException {
        return Float.valueOf(in.readFloat());
      }
    }
    , new TypeHandler(Double.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        out.writeDouble(((Double)o).doubleValue());
      }

      public Object read(SerialInput in) throws IOException {
        return Double.valueOf(in.readDouble());
      }
    }
    , new TypeHandler(Short.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        out.writeShort(((Short)o).shortValue());
      }

      public Object read(SerialInput in) throws IOException {
        return Short.valueOf(in.readShort());
      }
    }
    , new TypeHandler(Long.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        out.writeLong(((Long)o).longValue());
      }

      public Object read(SerialInput in) throws IOException {
        return Long.valueOf(in.readLong());
      }
    }
    , new TypeHandler(String.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        out.writeUTF((String)o);
      }

      public Object read(SerialInput in) throws IOException {
        return in.readUTF();
      }
    }
    , new TypeHandler(Byte.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        out.writeByte(((Byte)o).byteValue());
      }

      public Object read(SerialInput in) throws IOException {
        return Byte.valueOf(in.readByte());
      }
    }
    , new TypeHandler(ArrayList.class) {
      public void write(Object o, SerialOutput out) throws IOException {
        // Delegates the whole list, elements included, to the stream's writeList and readList.
        out.writeList((ArrayList)o);
      }

      public Object read(SerialInput in) throws IOException {
        return in.readList();
      }
    }
    , new TypeHandler(ArrayMap.class) {
      // Stores the size, the handler indices of the map's key and value types, and then each key
      // and value as tagged objects. The index loop keeps the last handler whose type matches.
      public void write(Object o, SerialOutput out) throws IOException {
        ArrayMap map = (ArrayMap)o;

        TypeHandler[] handlers = out.serializers;

        int keyIndex = -1; int valueIndex = -1;

        for (int i = 0; i < handlers.length; i++) {
          Class<?> hc = handlers[i].type;

          if (hc == map.keyType) {
            keyIndex = i;
          }
          if (hc == map.valueType) {
            valueIndex = i;
          }

        }

        assert ((keyIndex >= 0) && (valueIndex >= 0)) : "Not supperted serialization type";

        a_2 properties_ = (a_2)SerializeHelper.POOL.b();
        properties_.c(map.size * 2);

        // keys occupy the first half, values the second half
        properties_.a(map.keys, map.size);
        properties_.a(map.values, map.size);
        out.writeInt(map.size);
        out.writeByte(keyIndex);
        out.writeByte(valueIndex);

        // Key i is at i and value i is at size + i; they are written interleaved so read can call
        // put with consecutive readObject results.
        for (int i = 0; i < map.size; i++) {
          SerializeHelper.writeObject(properties_.a[i], out);
          SerializeHelper.writeObject(properties_.a[map.size + i], out);
        }
        SerializeHelper.POOL.a(properties_);
      }

      public Object read(SerialInput in) throws IOException
      {
        int size = SerializeHelper.readSize(in);
        byte keyIndex = in.readByte();
        byte valueIndex = in.readByte();

        // The stored handler indices are turned back into key and value classes, so the table must
        // keep those entries at the same positions.
        ArrayMap result = new ArrayMap(SerializeHelper.handlerAt(in.serializers, keyIndex).type, SerializeHelper.handlerAt(in.serializers, valueIndex).type, false, size);

        for (int i = 0; i < size; i++) {
          result.put(in.readObject(), in.readObject());
        }
        return result;
      }
    }
    , new TypeHandler(byte[].class) {
      // Length int followed by the raw bytes, with no per-element tags.
      public void write(Object o, SerialOutput out) throws IOException {
        byte[] array = (byte[])o;
        out.writeInt(array.length);
        out.write(array);
      }

      public Object read(SerialInput in) throws IOException {
        // Reads exactly size bytes into the new array.
        int size = SerializeHelper.readSize(in);
        byte[] arr = new byte[size];
        in.readFully(arr);
        return arr;
      }
    }
    , new TypeHandler(boolean[].class) {
      // This and the other primitive array handlers store a length int and then the elements in
      // order, and readSize rejects a negative length on the way back.
      public void write(Object o, SerialOutput out) throws IOException {
        boolean[] array = (boolean[])o;
        out.writeInt(array.length);
        for (boolean b : array)
          out.writeBoolean(b);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        boolean[] arr = new boolean[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = in.readBoolean();
        }
        return arr;
      }
    }
    , new TypeHandler(char[].class) {
      public void write(Object o, SerialOutput out) throws IOException {
        char[] array = (char[])o;
        out.writeInt(array.length);
        for (char ch : array)
          out.writeChar(ch);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        char[] arr = new char[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = in.readChar();
        }
        return arr;
      }
    }
    , new TypeHandler(int[].class) {
      public void write(Object o, SerialOutput out) throws IOException {
        int[] array = (int[])o;
        out.writeInt(array.length);
        for (int i : array)
          out.writeInt(i);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        int[] arr = new int[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = in.readInt();
        }
        return arr;
      }
    }
    , new TypeHandler(short[].class) {
      public void write(Object o, SerialOutput out) throws IOException {
        short[] array = (short[])o;
        out.writeInt(array.length);
        for (short i : array)
          out.writeShort(i);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        short[] arr = new short[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = in.readShort();
        }
        return arr;
      }
    }
    , new TypeHandler(float[].class) {
      public void write(Object o, SerialOutput out) throws IOException {
        float[] array = (float[])o;
        out.writeInt(array.length);
        for (float i : array)
          out.writeFloat(i);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        float[] arr = new float[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = in.readFloat();
        }
        return arr;
      }
    }
    , new TypeHandler(long[].class) {
      public void write(Object o, SerialOutput out) throws IOException {
        long[] array = (long[])o;
        out.writeInt(array.length);
        for (long i : array)
          out.writeLong(i);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        long[] arr = new long[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = in.readLong();
        }
        return arr;
      }
    }
    , new TypeHandler(double[].class) {
      public void write(Object o, SerialOutput out) throws IOException {
        double[] array = (double[])o;
        out.writeInt(array.length);
        for (double i : array)
          out.writeDouble(i);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        double[] arr = new double[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = in.readDouble();
        }
        return arr;
      }
    }
    , new TypeHandler(String[].class) {
      // Elements go through writeObject, so null entries are stored as -1 and come back as null.
      public void write(Object o, SerialOutput out) throws IOException {
        String[] array = (String[])o;
        out.writeInt(array.length);
        for (String i : array)
          SerializeHelper.writeObject(i, out);
      }

      public Object read(SerialInput in) throws IOException {
        int size = SerializeHelper.readSize(in);
        String[] arr = new String[size];
        for (int i = 0; i < arr.length; i++) {
          arr[i] = ((String)SerializeHelper.readObject(in));
        }
        return arr;
      }
    }
    , new TypeHandler(ScrambledInt.class)
    {
      // Stores the int from getValue and rebuilds the object from that int with the constructor.
      public void write(Object o, SerialOutput out) throws IOException
      {
        ScrambledInt key = (ScrambledInt)o;
        out.writeInt(key.getValue());
      }

      public Object read(SerialInput in) throws IOException
      {
        ScrambledInt result = new ScrambledInt(in.readInt());
        return result;
      }
    }
    , new TypeHandler(Class.class)
    {
      // Stored by getName and resolved with ClassUtils.forName, so the class must be loadable
      // under that name when the stream is read.
      public void write(Object o, SerialOutput out) throws IOException
      {
        Class clazz = (Class)o;
        String clazztoString_ = clazz.getName();
        out.writeUTF(clazztoString_);
      }
      public Object read(SerialInput in) throws IOException
      {
        String clazztoString_ = in.readUTF();
        Class c = ClassUtils.forName(clazztoString_);
        return c;
      }
    }
    , MAP_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER, NULL_HANDLER };

  /**
   * A class and the code that encodes its instances. Handlers are found by comparing type with ==,
   * and the index of the matching entry is what goes into the stream.
   */
  public static abstract class TypeHandler<T>
  {
    public final Class<T> type;
    /**
     * Per-handler list of objects already written or read, used for back references; the
     * constructor shown sets it to null.
     */
    public final IndexedList<T> refs;

    public TypeHandler(Class<T> type)
    {
      this.type = type;
      this.refs = null;
    }

    /**
     * Used by readObject's -4 case to build an array of this handler's type before its elements
     * are filled in.
     */
    public Object[] newArray(int length) {
      return ArrayUtils.newArray(this.type, length);
    }

    public abstract void write(T paramT, SerialOutput paramSerialOutput)
      throws IOException;

    public abstract T read(SerialInput paramSerialInput)
      throws IOException;
  }
}
