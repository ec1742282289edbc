/*
 * Pairs a folder number with a nullable name. The Parcel carries them field by field, and two
 * folders compare by both values. writeToParcel writes id then name, and CREATOR reads them back
 * in that order through the constructor. Folders with the same id but different names are distinct
 * in sets and maps.
 */
package com.zenderia.app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * A server-side scrap folder of the logged-in account.
 */
public final class ScrapFolder implements Parcelable {
    @SerializedName("id") private int id;
    @SerializedName("name") private @Nullable String name;

    public ScrapFolder(int id, @Nullable String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public @Nullable String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null names as equal and does not throw on one.
        return o instanceof ScrapFolder && ((ScrapFolder) o).id == id && java.util.Objects.equals(((ScrapFolder) o).name, name);
    }

    @Override
    public int hashCode() {
        // id times 31 plus the name's hash, with a null name counting 0: id 2 and a null name give
        // 62. Overflow wraps around as int arithmetic does.
        return id * 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<ScrapFolder> CREATOR = new Creator<ScrapFolder>() {
        @Override
        public ScrapFolder createFromParcel(Parcel source) {
            // Reads the int before the string, the order writeToParcel wrote them.
            return new ScrapFolder(source.readInt(), source.readString());
        }

        @Override
        public ScrapFolder[] newArray(int size) {
            return new ScrapFolder[size];
        }
    };
}
