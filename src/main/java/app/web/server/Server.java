/*
 * Declares the lifecycle, port and route registration of a server that dispatches to Handler2
 * callbacks.
 */
package app.web.server;

import java.io.IOException;

public interface Server {
  Thread start() throws IOException;
  void stop() throws IOException;
  boolean isRunning();

  void useDefaultPort();
  int getPort();
  void addHandler(Handler2 handler, String path);
}
