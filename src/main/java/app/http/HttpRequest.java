/*
 * Builds and runs a single HTTPS GET request. The parameters passed to the constructor are
 * URL-encoded and appended to the URL, and headers collected by chained addHeader calls are set on
 * the connection. execute then reads the whole body as UTF-8 text and returns it with the status
 * code as an HttpResponse. Headers must be added before execute, because the map is read only
 * while the connection is being set up.
 */
package app.http;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
  private static final String METHOD_GET = "GET";
  private static final int BUFFER_SIZE = 8192;
  private static final int TIMEOUT_MS = 10000;

  private final String url;
  private final Map<String, String> params;
  private final Map<String, String> headers;

  public HttpRequest(String url, Map<String, String> params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap<>();
  }

  /**
   * Joins the entries as key=value pairs separated by '&', in the map's iteration order. Values
   * are URL-encoded as UTF-8 but keys are not, and a null value gives an empty value: entries q="a
   * b" then x=null give q=a+b&x=.
   */
  private String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
    StringBuilder sb = new StringBuilder();

    final Iterator<Map.Entry<String, String>> paramIterator = params.entrySet().iterator();
    // An empty map gives an empty string, which appendQuery treats as nothing to add.
    if (!paramIterator.hasNext()) {
      return "";
    }
    final Map.Entry<String, String> firstParam = paramIterator.next();

    // The first pair is written without a separator, so the result never starts with '&'.
    sb.append(firstParam.getKey())
        .append("=")
        .append(firstParam.getValue() != null
            ? URLEncoder.encode(firstParam.getValue(), "UTF-8")
            : "");

    while (paramIterator.hasNext()) {
      final Map.Entry<String, String> param = paramIterator.next();
      sb.append("&")
          .append(param.getKey())
          .append("=")
          .append(param.getValue() != null
              ? URLEncoder.encode(param.getValue(), "UTF-8")
              : "");
    }

    return sb.toString();
  }

  private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
    final String encodedParams = encodeParams(params);
    if (encodedParams.isEmpty()) {
      return url;
    }

    return url.contains("?")
        ? url + (!url.endsWith("&") ? "&" + encodedParams : encodedParams)
        : url + "?" + encodedParams;
  }

  /**
   * Reads to end of stream in chunks of 8192 chars; only len chars are appended each time because
   * a read can fill the buffer partly. The caller closes the stream.
   */
  private String readStream(InputStream inputStream) throws IOException {
    final BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
    final char[] data = new char[BUFFER_SIZE];
    final StringBuilder result = new StringBuilder();

    int len;
    while ((len = in.read(data)) != -1) {
      result.append(data, 0, len);
    }
    return result.toString();
  }

  /**
   * Blocks on network I/O on the calling thread, so it first calls
   * CrashlyticsWorkers.checkBlockingThread. An IOException propagates only after the stream and
   * connection are released.
   */
  public HttpResponse execute() throws IOException {
    CrashlyticsWorkers.checkBlockingThread();
    HttpsURLConnection conn = null;
    InputStream responseStream = null;
    String responseBody = null;
    int responseCode;

    try {
      final String executeReqUrl = appendQuery(url, params);
      Logger.getLogger().v("GET Request URL: " + executeReqUrl);

      // The cast to HttpsURLConnection means only https URLs work here.
      conn = (HttpsURLConnection) new URL(executeReqUrl).openConnection();
      conn.setReadTimeout(TIMEOUT_MS);
      conn.setConnectTimeout(TIMEOUT_MS);
      conn.setRequestMethod(METHOD_GET);

      for (Map.Entry<String, String> header : headers.entrySet()) {
        conn.addRequestProperty(header.getKey(), header.getValue());
      }

      conn.connect();

      // For 4xx and 5xx statuses, HttpURLConnection.getInputStream throws an IOException, so those
      // responses surface as exceptions rather than as an HttpResponse.
      responseCode = conn.getResponseCode();
      responseStream = conn.getInputStream();
      if (responseStream != null) {
        responseBody = readStream(responseStream);
      }
    } finally {
      if (responseStream != null) {
        responseStream.close();
      }
      if (conn != null) {
        conn.disconnect();
      }
    }

    return new HttpResponse(responseCode, responseBody);
  }

  /**
   * Headers are kept in a map, so a repeated key replaces the earlier value. Returns this so calls
   * can be chained.
   */
  public HttpRequest addHeader(String key, String value) {
    headers.put(key, value);
    return this;
  }

  public HttpRequest addHeaderEntry(Map.Entry<String, String> header) {
    return addHeader(header.getKey(), header.getValue());
  }
}
