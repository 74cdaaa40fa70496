/*
 * Serializer whose name, set by setName from AbstractStorable's folder argument, is what
 * getKeyName returns.
 */
package app.serial;

/** Basic serializer class */
public abstract class NamedSerializer extends SerializeHelper {

	protected String name;

	public NamedSerializer() {
		super();
	}

	@Override
	public abstract void saveFile();

	@Override
	public abstract boolean loadFile();

	@Override
	public final String getKeyName() {
		return name;
	}

	public void setName(String name) { this.name = name; }

}
