/*
 * Lets a type write its own state to a SerialOutput and read it back from a SerialInput.
 */
package app.serial;

import java.io.IOException;

public interface FormatVersion {
	void read(SerialInput input) throws IOException;

	void write(SerialOutput output) throws IOException;
}
