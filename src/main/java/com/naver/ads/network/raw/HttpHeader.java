/*
 * Represents one HTTP header field as an immutable name and value pair that can be parcelled,
 * compared on both parts and hashed. HttpHeaders stores these under their lowercased name.
 */
package com.naver.ads.network.raw;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * HTTP header
 */
public final class HttpHeader implements Parcelable {

  public static final Creator<HttpHeader> CREATOR = new Creator<HttpHeader>() {
    @Override
    public HttpHeader createFromParcel(Parcel source) {
      return new HttpHeader(source.readString(), source.readString());
    }

    @Override
    public HttpHeader[] newArray(int size) {
      return new HttpHeader[size];
    }
  };

  /**
   * Header field creator.
   *
   * @param name The field name of the HTTP header
   * @param value The value of the field
   */
  public HttpHeader(String name, String value) {
    this.name = name;
    this.value = value;
  }

  /** The field name of the HTTP header */
  public final String name;

  /** The value of the field */
  public final String value;

  @Override
  public String toString() {
    return "HttpHeader(name=" + name + ", value=" + value + ')';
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

    if (!(other instanceof HttpHeader)) {
      return false;
    }

    HttpHeader t = (HttpHeader) other;

    if (!Intrinsics.areEqual(name, t.name)) return false;

    if (!Intrinsics.areEqual(value, t.value)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two parts as 31 * hash(name) + hash(value). A null value is hashed as the empty
    // string, so its term is 0.
    int result = name.hashCode();
    String t = value;
    if (t == null) t = "";
    result = 31 * result;
    result += t.hashCode();
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the name first, then the value; the reading side must read them back in the same
    // order.
    dest.writeString(name);
    dest.writeString(value);
  }
}
