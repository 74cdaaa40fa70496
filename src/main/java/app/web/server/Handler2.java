/*
 * Declares a callback that writes output through a Writer taken from the given supplier and may
 * throw IOException.
 */
package app.web.server;

import java.io.IOException;

public interface Handler2 { void handle(WriterSupplier writerSupplier) throws IOException; }
