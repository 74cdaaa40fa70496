/*
 * Carries status, protocol and headers for one reply. writer() delegates to writerSupplier, which
 * must be set before the first call.
 */
package app.web.server;

import app.util.Callbacks;

import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public final class Response implements WriterSupplier {
  int status = 200;
  String protocol;

  Map<String, String> headers = new HashMap<>();
  public Callbacks.Supplier<Writer> writerSupplier;

  @Override
  public final Writer writer() { return writerSupplier.get(); }
}
