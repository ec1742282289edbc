/*
 * Describes one HTTP request as an immutable parcelable value: URI, method code, headers, optional
 * body, three timeouts and three flags. toMap builds a nested description under the key "request".
 * It adds the body as UTF-8 text unless the host matches NELO_PATTERN. equals and hashCode cover
 * every field and compare the body by content. writeToParcel writes the fields in declaration
 * order.
 */
package com.naver.ads.network.raw;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import unnamed.EqualityUtils;
import unnamed.IntEnumUtils;
import unnamed.MapConvertible;
import unnamed.MapUtils;
import unnamed.Pair;
import unnamed.ParcelCreatorTable;
import unnamed.RegexPattern;

/**
 *
 * HTTP request properties.
 */
public final class HttpRequestProperties implements Parcelable, MapConvertible {

  public static final Creator<HttpRequestProperties> CREATOR = new ParcelCreatorTable(13);

  /** Requests to hosts matching this pattern leave the body out of toMap(). */
  public static final RegexPattern NELO_PATTERN = new RegexPattern("\\b(nelo)\\d*[.-]");

  public HttpRequestProperties(Uri uri,
                               int method,
                               HttpHeaders headers,
                               byte[] body,
                               int connectTimeoutMillis,
                               int readTimeoutMillis,
                               int callTimeoutMillis,
                               boolean allowCrossProtocolRedirects,
                               boolean useStream,
                               boolean collectFailureLog) {
    this.uri = uri;
    this.method = method;
    this.headers = headers;
    this.body = body;
    this.connectTimeoutMillis = connectTimeoutMillis;
    this.readTimeoutMillis = readTimeoutMillis;
    this.callTimeoutMillis = callTimeoutMillis;
    this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    this.useStream = useStream;
    this.collectFailureLog = collectFailureLog;
  }

  public final Uri uri;

  /** The http method (1 = GET, 2 = POST). */
  public final int method;

  /** The http headers of the request. */
  public final HttpHeaders headers;

  /** The http body of the request. */
  public final byte[] body;

  /** The connect timeout, in ms. */
  public final int connectTimeoutMillis;

  /** The read timeout, in ms. */
  public final int readTimeoutMillis;

  /** The call timeout, in ms. */
  public final int callTimeoutMillis;

  /** Whether to allow cross-protocol(HTTP<->HTTPS) redirects. */
  public final boolean allowCrossProtocolRedirects;

  public final boolean useStream;

  public final boolean collectFailureLog;

  @Override
  public Map toMap() {
    HttpRequestProperties requestProps = this;

    Uri host = requestProps.uri;

    Pair uri = new Pair("uri", host);

    Pair header = new Pair("header", requestProps.headers);

    Pair method = new Pair("method", IntEnumUtils.nameOf(requestProps.method));
    // The inner map must accept put, because the body entry is added after it is created.
    Map objectMap = MapUtils.mutableMapOf(uri, header, method);

    // getHost can return null for a URI without an authority; in that case the pattern check is
    // skipped and the body is still added.
    String hostName = host.getHost();
    // The pattern needs a word boundary, then the letters nelo, any digits, then a dot or hyphen.
    // A host starting "nelo2." or "nelo-" matches, but "xnelo." does not, because x and n are both
    // word characters and leave no boundary between them.
    if ((hostName == null || !NELO_PATTERN.containsMatchIn(hostName))
        && requestProps.body != null) {
      // The bytes are decoded as UTF-8. The String constructor replaces malformed sequences with
      // replacement characters instead of throwing.
      objectMap.put("body", new String(requestProps.body, StandardCharsets.UTF_8));
    }
    // The outer map is an immutable single-entry map, so callers cannot add keys next to
    // "request".
    Map result = Collections.singletonMap("request", objectMap);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // Comparing the exact class rejects null and every other type before the cast.
    if (!HttpRequestProperties.class.equals(other == null ? null : other.getClass())) {
      return false;
    }

    HttpRequestProperties t = (HttpRequestProperties) other;

    if (!EqualityUtils.areEqual(uri, t.uri)) return false;

    if (method != t.method) return false;

    if (!EqualityUtils.areEqual(headers, t.headers)) return false;

    // Two bodies are equal when both are null or both hold the same bytes. A null body never
    // equals an empty array.
    byte[] b = body;
    if (b == null) {
      if (t.body != null) return false;
    } else {
      byte[] b2 = t.body;
      if (b2 == null) return false;

      if (!Arrays.equals(b, b2)) return false;
    }

    if (connectTimeoutMillis != t.connectTimeoutMillis) return false;

    if (readTimeoutMillis != t.readTimeoutMillis) return false;

    if (callTimeoutMillis != t.callTimeoutMillis) return false;

    if (allowCrossProtocolRedirects != t.allowCrossProtocolRedirects) return false;

    if (useStream != t.useStream) return false;

    if (collectFailureLog != t.collectFailureLog) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields together with the usual multiply-by-31 scheme, in the same order that
    // equals checks them. Any field added to equals must also be added here, or equal objects
    // could get different hashes.
    int result = uri.hashCode();
    result = result * 31;
    result = IntEnumUtils.hashInto(method, result, 31);
    result += headers.hashCode();
    result = result * 31;
    byte[] b = body;
    // A null body adds 0, matching equals, which treats two null bodies as equal.
    int bodyHash = b != null ? Arrays.hashCode(b) : 0;
    result += bodyHash;
    result = 31 * result + connectTimeoutMillis;
    result = 31 * result + readTimeoutMillis;
    result = 31 * result + callTimeoutMillis;
    int redirectsHash;
    int failureLogHash;

    int streamHash;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    if (allowCrossProtocolRedirects) {
      redirectsHash = 1231;
    } else {
      redirectsHash = 1237;
    }

    result = result * 31;
    result = redirectsHash + result;
    if (useStream) {
      streamHash = 1231;
    } else {
      streamHash = 1237;
    }

    result = result * 31;
    result = streamHash + result;
    if (collectFailureLog) {
      failureLogHash = 1231;
    } else {
      failureLogHash = 1237;
    }

    result = 31 * result;
    result = failureLogHash + result;
    return result;
  }

  @Override
  public String toString() {
    String method;
    // Only codes 1 and 2 have names here; any other code prints as the text "null".
    switch (this.method) {
      case 2:
        method = "POST";
        break;
      case 1:
        method = "GET";
        break;
      default:
        method = "null";
    }

    // The body prints as a list of byte values such as [1, 2], not as decoded text.
    return "HttpRequestProperties(uri=" + uri + ", method=" + method + ", headers=" + headers
        + ", body=" + Arrays.toString(body) + ", connectTimeoutMillis=" + connectTimeoutMillis
        + ", readTimeoutMillis=" + readTimeoutMillis + ", callTimeoutMillis=" + callTimeoutMillis
        + ", allowCrossProtocolRedirects=" + allowCrossProtocolRedirects + ", useStream="
        + useStream + ", collectFailureLog=" + collectFailureLog + ')';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the parcel layout: URI, method name, header data, body, the three timeouts,
    // then the three flags as 1 or 0. A reader must follow it exactly.
    dest.writeParcelable(uri, flags);
    dest.writeString(IntEnumUtils.nameOf(method));
    // The headers are written inline, not through writeParcelable, so no class name comes before
    // them; they must be read back in the HttpHeaders layout directly.
    headers.writeToParcel(dest, flags);
    dest.writeByteArray(body);
    dest.writeInt(connectTimeoutMillis);
    dest.writeInt(readTimeoutMillis);
    dest.writeInt(callTimeoutMillis);
    dest.writeInt(allowCrossProtocolRedirects ? 1 : 0);
    dest.writeInt(useStream ? 1 : 0);
    dest.writeInt(collectFailureLog ? 1 : 0);
  }
}
