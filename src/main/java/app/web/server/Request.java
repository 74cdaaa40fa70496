/*
 * Holds one parsed request. Each parameter value is a String, or a List of Strings for a repeated
 * name.
 */
package app.web.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Request {
  String method;
  String path;
  String protocol;
  Map<String, String> headers = new HashMap<>();
  Map<String, Object> params = new HashMap<>();

  static ArrayList<String> names = new ArrayList<>();
}
