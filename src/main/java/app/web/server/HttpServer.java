/*
 * Serves HTTP one connection at a time. start binds the ServerSocket and hands this runnable to a
 * thread factory. run then accepts each connection, parses the request line, headers and GET query
 * into a Request, picks a handler by route and closes the socket afterwards. Status and headers
 * are written lazily, on a handler's first writer() call, so they must be final by then. The port
 * must be set before start.
 */
package app.web.server;

import app.util.Callbacks;
import app.common.TextUtils2;
import app.common.Utils;
import app.core2.GameApp;
import app.platform.io.ExceptionHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class HttpServer implements Server, Runnable {

  /**
   * Route has no equals or hashCode, so adding the same path twice yields two entries.
   */
  Map<Route, Handler2> routes = new HashMap<>();

  Handler2 indexHandler = new Handler2() {
    @Override
    public final void handle(
      WriterSupplier writerSupplier
    ) throws IOException {
      Writer writer = writerSupplier.writer();
      writer.append("<ol>\r\n");
      for (Map.Entry<Route, Handler2> e : routes.entrySet()) {
        Route key = e.getKey();
        // Both the link target and its text are escaped, so a path such as /a<b appears as
        // /a&lt;b.
        writer.append("<li><a href='" + escapeHtml(key.path) + "'>" + escapeHtml(key.path) + "</a></li>\r\n");
      }
      writer.append("</ol>\r\n");
    }
  };
  /**
   * Paths that match no route get the route list. If fallbackHandler is set to null, unmatched
   * requests get no output at all.
   */
  Handler2 fallbackHandler = indexHandler;

  @Override
  public void run() {
    // stop closes the socket, which makes accept throw. The outer catch stays quiet in that case,
    // and the loop ends.
    while (!serverSocket.isClosed()) {
      try {
        Socket socket = serverSocket.accept();

        try {
          try {
            BufferedReader in = new BufferedReader(
              new InputStreamReader(
                socket.getInputStream()
              )
            );

            String headerLine = in.readLine();
            // continue still runs the finally that closes the socket.
            if (headerLine == null) continue;
            StringTokenizer headerParser = new StringTokenizer(headerLine, " ");

            Request request = new Request();
            // The request line, e.g. GET /x?a=1 HTTP/1.1, needs three space-separated tokens;
            // otherwise nextToken throws and the inner catch reports it.
            request.method = headerParser.nextToken();
            request.path = headerParser.nextToken();
            request.protocol = headerParser.nextToken();

            do {
              headerLine = in.readLine();
              if (TextUtils2.isEmpty(headerLine)) break;

              // ':' and ' ' are each a delimiter, so only the token right after the name is kept.
              // For example, Host: example:9876 stores Host as example, and a line with no value
              // throws.
              StringTokenizer headerParts = new StringTokenizer(headerLine, ": ");
              String k = headerParts.nextToken();
              String v = headerParts.nextToken();
              request.headers.put(k, v);
            } while (true);

            if ("GET".equals(request.method)) {

              // The path keeps its query string, and route matching below uses that full path.
              String queryString = request.path.indexOf('?') >= 0 ? request.path.substring(request.path.indexOf('?') + 1) : null;
              if (queryString != null) {
                // Parameters are parsed from the part of the path after '?'.
                if (!queryString.isEmpty()) {
                  StringTokenizer st = new StringTokenizer(queryString, "&");
                  while (st.hasMoreTokens()) {
                    String nameAndValue = st.nextToken();
                    int indexOfEquals = nameAndValue.indexOf('=');
                    // A piece without '=' is stored as a name with an empty value.
                    String name = indexOfEquals < 0 ? nameAndValue : nameAndValue.substring(0, indexOfEquals);
                    String value = indexOfEquals < 0 ? "" : nameAndValue.substring(indexOfEquals + 1);
                    // Repeated names become a list: a=1&a=2&b stores a as [1, 2] and b as an empty
                    // string. Values are not URL-decoded.
                    Object oldValue = request.params.get(name);
                    if (oldValue == null) request.params.put(name, value);
                    else if (oldValue instanceof List) ((List<String>) oldValue).add(value);
                    else {
                      List<String> values = new ArrayList<>();
                      request.params.put(name, values);
                      values.add((String) oldValue);
                      values.add(value);
                    }
                  }
                }
              }
            } else Utils.notImplemented();

            Response response = new Response();
            response.status = 200;
            response.protocol = request.protocol;
            response.headers.put("Content-Type", "text/html; charset=utf-8");
            Handler2 theHandler = fallbackHandler;
            // The do-while(false) lets break skip writing a response while still reaching the
            // socket close.
            do {
              String path = request.path;
              // The first matching route in HashMap order wins, and that order is unspecified when
              // prefixes overlap, such as /a and /ab. A route of / matches every path.
              for (Map.Entry<Route, Handler2> e : routes.entrySet()) {
                if (e.getKey().pattern.matcher(path).matches()) {
                  theHandler = e.getValue();
                  break;
                }
              }
              if (theHandler == null) break;

              final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));

              // Status and headers are sent only on the first writer() call, as protocol, a space
              // and the number with no reason text. A handler that never calls writer() sends
              // nothing.
              response.writerSupplier = new Callbacks.Supplier<Writer>() {
                @Override
                public final Writer get() {
                  return writeHeaders();
                }

                boolean written;

                private Writer writeHeaders() {
                  if (!written) try {
                    bufferedWriter.write(response.protocol);
                    bufferedWriter.write(" ");
                    bufferedWriter.write(String.valueOf(response.status));
                    bufferedWriter.write("\r\n");
                    for (Map.Entry<String, String> e : response.headers.entrySet()) {
                      bufferedWriter.write(e.getKey());
                      bufferedWriter.write(": ");
                      bufferedWriter.write(e.getValue());
                      bufferedWriter.write("\r\n");
                    }
                    bufferedWriter.write("\r\n");
                  }
                  catch (Exception e) { Utils.rethrow(e); }
                  finally {
                    // written is set even when a write fails, so headers are never attempted
                    // twice.
                    written = true;
                  }
                  return bufferedWriter;
                }
              };

              try {
                theHandler.handle(response);
              }
              catch (Throwable t) {
                System.err.println("Handler failure: " + theHandler + " " + t);
                // This writes straight to the stream, so status and headers come before the stack
                // trace only if the handler already called writer().
                bufferedWriter.write("<pre>");
                bufferedWriter.write(escapeHtml(TextUtils2.getStackTrace(t)));
                bufferedWriter.write("</pre>");
              }
              // The socket is closed without closing the writer, so this flush is what sends the
              // buffered bytes.
              bufferedWriter.flush();
            } while (false);
          }
          catch (Throwable t) {
            System.err.println(t);
            ExceptionHandler.throwCallFailed(t, this);
          }
        }
        finally {
          try {
            socket.close();
          }
          catch (Exception ignored) { }
        }

      } catch (Exception e) {
        if (!serverSocket.isClosed()) System.err.println("failed to serve");
      }
    }
  }

  ServerSocket serverSocket;

  @Override
  public final Thread start() throws IOException {
    // If port is still 0 because useDefaultPort was not called, ServerSocket picks a free port,
    // yet getPort keeps returning 0.
    serverSocket = new ServerSocket(port);
    return GameApp.getService(ExceptionHandler.class).newThread2(this);
  }

  @Override
  public final void stop() throws IOException { serverSocket.close(); }

  @Override
  public final boolean isRunning() { return serverSocket != null && !serverSocket.isClosed(); }

  private int port;
  @Override
  public final void useDefaultPort() { port = 9876; }

  @Override
  public final int getPort() { return port; }

  @Override
  public final void addHandler(Handler2 handler, String path) {
    Route route = new Route();
    route.path = path;
    // The path is compiled as a regex followed by .*, so characters such as . or ? act as regex
    // syntax, and the route matches any longer path.
    route.pattern = Pattern.compile(path + ".*");

    routes.put(route, handler);
  }

  private static String escapeHtml(String text) {
    // Null gives an empty string, and only the five HTML special characters are replaced; for
    // example, a&b becomes a&amp;b.
    if (text == null) return "";
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  final class Route {
    String path;
    Pattern pattern;
  }
}
