/*
 * Holds the plain-text body of an API response as an immutable value that can be sent across
 * processes in a Parcel. Equality, hashing and the text form all come from that one string.
 */
package com.naver.ads.network;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default API response.
 */
public final class DefaultResponse implements Parcelable {

  public static final Creator<DefaultResponse> CREATOR = new Creator<DefaultResponse>() {
    @Override
    public DefaultResponse createFromParcel(Parcel source) {
      return new DefaultResponse(source.readString());
    }

    @Override
    public DefaultResponse[] newArray(int size) {
      return new DefaultResponse[size];
    }
  };

  /**
   * @param rawBody Plain-text body of the response
   */
  public DefaultResponse(String rawBody) {
    this.rawBody = rawBody;
  }

  /**
   * Plain-text body of the response
   */
  public final String rawBody;

  @Override
  public String toString() {
    return "DefaultResponse(rawBody=" + rawBody + ')';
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

    if (!(other instanceof DefaultResponse)) {
      return false;
    }

    DefaultResponse t = (DefaultResponse) other;

    if (!Intrinsics.areEqual(rawBody, t.rawBody)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return rawBody.hashCode();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel holds only this one string, so whatever reads it back must read exactly one
    // string and nothing more.
    dest.writeString(rawBody);
  }
}
