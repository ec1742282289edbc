/*
 * Keeps HTTP headers keyed by lowercased name, in insertion order, so adding a name that differs
 * only in case replaces the earlier header. Iterating yields the stored HttpHeader objects. toMap
 * turns them into name-to-value pairs and drops headers whose value is null. toJson builds on
 * toMap and lowercases the keys. Equality, hashing and parcelling all work directly on the same
 * map.
 */
package com.naver.ads.network.raw;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CollectionJoinKt;
import unnamed.IterableMarker;
import unnamed.JsonConvertible;
import unnamed.MapConvertible;
import unnamed.MapUtils;
import unnamed.Pair;
import unnamed.ParcelCreatorTable;
import unnamed.SharedLambdas;

/**
 *
 * HTTP headers.
 */
public final class HttpHeaders implements Parcelable, Iterable<HttpHeader>, MapConvertible, JsonConvertible, IterableMarker {

  public static final Creator<HttpHeaders> CREATOR = new ParcelCreatorTable(12);

  public HttpHeaders() {
    this(new LinkedHashMap<String, HttpHeader>());
  }

  public HttpHeaders(LinkedHashMap<String, HttpHeader> headers) {
    this.headers = headers;
  }

  /**
   * Each key is the lowercased name and each value is the header with its name as given. The map
   * is public and mutable, so entries put into it directly skip the lowercasing that addHeader
   * applies.
   */
  public final LinkedHashMap<String, HttpHeader> headers;

  /**
   * Converts the headers to JSON with lowercase names.
   *
   * For HttpHeaders["Auth-Key" = "123"] the result is {"auth-key": "123"};
   * on failure an empty object is returned.
   **/
  @Override
  public JSONObject toJson() {
    try {
      JSONObject jo = new JSONObject();

      for (Map.Entry<String, String> e : ((Map<String, String>) toMap()).entrySet()) {
        String key = e.getKey();
        String value = e.getValue();

        // Locale.ROOT makes lowercasing the same on every device locale, so keys don't change
        // under locales with special case rules.
        Locale locale = Locale.ROOT;
        String lowercaseKey = key.toLowerCase(locale);
        jo.put(lowercaseKey, value);
      }

      return jo;
    } catch (Throwable t) {
      return new JSONObject();
    }
  }

  /**
   * Converts the headers to a map of name to value, skipping headers without a value.
   */
  @Override
  public Map toMap() {
    HttpHeaders httpHeaders = this;

    ArrayList arrayList = new ArrayList();

    for (HttpHeader item : httpHeaders) {
      String key = item.name;
      String value = item.value;
      Pair pair = null;
      // A header such as ("X-Id", null) produces no pair, so it never reaches the map or the JSON.
      if (value != null) pair = new Pair(key, value);
      if (pair != null) arrayList.add(pair);
    }

    return MapUtils.toMap(arrayList);
  }

  /** Stores the header under its lowercased name, so names are case-insensitive. */
  public void addHeader(String name, String value) {
    Locale locale = Locale.ROOT;
    String lowercaseName = name.toLowerCase(locale);
    // Adding "Auth-Key" and then "auth-key" leaves one entry under "auth-key" holding the second
    // header. That entry keeps the first header's position, because LinkedHashMap keeps insertion
    // order when a key is replaced.
    HttpHeader header = new HttpHeader(name, value);
    headers.put(lowercaseName, header);
  }

  @Override
  public String toString() {
    return CollectionJoinKt.joinToString(
        headers.values(), ", ", null, null, SharedLambdas.HEADER_TO_STRING, 30);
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

    if (!(other instanceof HttpHeaders)) {
      return false;
    }

    HttpHeaders t = (HttpHeaders) other;

    if (!headers.equals(t.headers)) return false;

    return true;
  }

  @Override
  public Iterator<HttpHeader> iterator() {
    return headers.values().iterator();
  }

  @Override
  public int hashCode() {
    return headers.hashCode();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    LinkedHashMap<String, HttpHeader> map = headers;
    // The layout is the entry count, then for each entry its key string followed by the header's
    // own two strings. A reader must consume it in exactly that order.
    dest.writeInt(map.size());
    for (Map.Entry<String, HttpHeader> entry : map.entrySet()) {
      dest.writeString(entry.getKey());
      entry.getValue().writeToParcel(dest, flags);
    }
  }
}
