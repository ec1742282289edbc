/*
 * Creates GET requests. The plain form passes an empty map, so no query string is appended to the
 * URL.
 */
package app.http;

import java.util.Collections;
import java.util.Map;

public class HttpRequestFactory {
  public HttpRequest createGet(String url) {
    return createGetWithParams(url, Collections.emptyMap());
  }

  public HttpRequest createGetWithParams(String url, Map<String, String> params) {
    return new HttpRequest(url, params);
  }
}
