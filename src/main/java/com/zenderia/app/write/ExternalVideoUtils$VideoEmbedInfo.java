/*
 * An immutable value describing an external video: its type, original URL, embed URL and whether
 * it is portrait. It provides field-by-field equality, a matching hash and a readable toString.
 * writeToParcel writes type, originUrl, embedUrl, then isPortrait as an int, and CREATOR has to
 * read them back in that same order.
 */
package com.zenderia.app.write;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.EqualityUtils;
import unnamed.HashUtils;
import unnamed.IndexedParcelableCreator;
import unnamed.StringBuilders;

public final class ExternalVideoUtils$VideoEmbedInfo implements Parcelable {
    public static final Parcelable.Creator<ExternalVideoUtils$VideoEmbedInfo> CREATOR = new IndexedParcelableCreator(6);
    private final String embedUrl;
    private final boolean isPortrait;
    private final String originUrl;

    @NonNull
    private final String type;

    public ExternalVideoUtils$VideoEmbedInfo(@NonNull String type, @NonNull String originUrl, @NonNull String embedUrl, boolean isPortrait) {
        this.type = type;
        this.originUrl = originUrl;
        this.embedUrl = embedUrl;
        this.isPortrait = isPortrait;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalVideoUtils$VideoEmbedInfo)) {
            return false;
        }
        ExternalVideoUtils$VideoEmbedInfo info = (ExternalVideoUtils$VideoEmbedInfo) other;
        // All four fields must match: the strings through EqualityUtils.areEqual and the flag by
        // ==.
        return EqualityUtils.areEqual(this.type, info.type) && EqualityUtils.areEqual(this.originUrl, info.originUrl) && EqualityUtils.areEqual(this.embedUrl, info.embedUrl) && this.isPortrait == info.isPortrait;
    }

    @NonNull
    public final String getEmbedUrl() {
        return this.embedUrl;
    }

    @NonNull
    public final String getOriginUrl() {
        return this.originUrl;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31. 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false. Because type is dereferenced directly, it
        // must not be null.
        return HashUtils.combine(HashUtils.combine(this.type.hashCode() * 31, 31, this.originUrl), 31, this.embedUrl) + (this.isPortrait ? 1231 : 1237);
    }

    public final boolean isPortrait() {
        return this.isPortrait;
    }

    @NonNull
    @Override
    public final String toString() {
        String typeValue = this.type;
        String originUrlValue = this.originUrl;
        String embedUrlValue = this.embedUrl;
        boolean portrait = this.isPortrait;
        // This produces text such as VideoEmbedInfo(type=a, originUrl=b, embedUrl=c,
        // isPortrait=true).
        StringBuilder builder = StringBuilders.of("VideoEmbedInfo(type=", typeValue, ", originUrl=", originUrlValue, ", embedUrl=");
        builder.append(embedUrlValue);
        builder.append(", isPortrait=");
        builder.append(portrait);
        builder.append(")");
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.originUrl);
        dest.writeString(this.embedUrl);
        // Writes the flag as 1 or 0, so the reader must turn a nonzero int back into true.
        dest.writeInt(this.isPortrait ? 1 : 0);
    }
}
