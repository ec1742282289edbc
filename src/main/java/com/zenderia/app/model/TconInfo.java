/*
 * Holds a background color and a font color read from bg_color and font_color. Both are fixed at
 * construction, with value equality over the pair and a two-string parcel form.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EqualityUtils;
import unnamed.InfoParcelCreator;
import unnamed.SerializedKey;
import unnamed.TconInfoTypeAdapter;

public final class TconInfo implements Parcelable {



    public static final TconInfoTypeAdapter TYPE_ADAPTER = new TconInfoTypeAdapter();
    public static final Parcelable.Creator<TconInfo> CREATOR = new InfoParcelCreator(15);

    @SerializedKey("bg_color")
    private final String bgColor;

    @SerializedKey("font_color")
    private final String fontColor;

    /**
     * The default pair is two empty strings, not nulls.
     */
    public TconInfo() {
        this("", "");
    }

    public TconInfo(String bgColor, String fontColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TconInfo)) {
            return false;
        }

        // bgColor is checked first, then fontColor, and the method returns false on the first
        // mismatch.
        TconInfo tconInfo = (TconInfo) obj;
        String str = tconInfo.bgColor;

        if (!EqualityUtils.areEqual(this.bgColor, str)) return false;
        return EqualityUtils.areEqual(this.fontColor, tconInfo.fontColor);
    }

    /**
     * Takes bgColor's hash times 31 plus fontColor's hash, with null counting as 0. For example,
     * bgColor "a" and fontColor null give 97 * 31 + 0 = 3007.
     */
    public int hashCode() {
        String str = this.bgColor;
        int i2 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.fontColor;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    public String toString() {
        return "TconInfo(bgColor=" + this.bgColor + ", fontColor=" + this.fontColor + ")";
    }

    /**
     * Writes bgColor then fontColor; the paired CREATOR must read them in this order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.bgColor);
        parcel.writeString(this.fontColor);
    }
}
