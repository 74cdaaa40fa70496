/*
 * Declares a source of the Writer that a handler sends output through.
 */
package app.web.server;

import java.io.Writer;

public interface WriterSupplier { Writer writer(); }
