/*
 * Holds one double-con entry: seven strings read under the SerializedKey names and fixed at
 * construction, plus a DoubleConType, a DcconPiece and a text string, all marked NotSerialized,
 * that callers can replace through setters. Equality, hashing and the string form all cover the
 * same ten fields. writeToParcel flattens them in declaration order for Android parceling, with
 * CREATOR as the paired factory.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.dccon.DcconPiece;

import unnamed.DcconParcelCreator;
import unnamed.DoubleConType;
import unnamed.EqualityUtils;
import unnamed.NotSerialized;
import unnamed.SerializedKey;

public final class DoubleTconInfo implements Parcelable {

    public static final Parcelable.Creator<DoubleTconInfo> CREATOR = new DcconParcelCreator(1);

    @SerializedKey("type")
    private final String type;

    @SerializedKey("memo")
    private final String memo;

    @SerializedKey("bg_color")
    private final String bgColor;

    @SerializedKey("font_color")
    private final String fontColor;

    @SerializedKey("dccon")
    private final String dccon;

    @SerializedKey("dccon_detail_idx")
    private final String dcconDetailIdx;

    @SerializedKey("dccon_mp4")
    private final String dcconMp4;

    /**
     * The no-arg constructor starts this at TCON. hashCode and writeToParcel call methods on it
     * directly, so it must be non-null whenever they run.
     */
    @NotSerialized
    private DoubleConType doubleConType;

    /**
     * Null is allowed here; writeToParcel records its absence with a 0 flag instead of piece data.
     */
    @NotSerialized
    private DcconPiece doubleDcconPiece;

    @NotSerialized
    private String text;

    /**
     * Every field is null except doubleConType, which starts at TCON so that a default instance
     * can still be hashed and parceled.
     */
    public DoubleTconInfo() {
        this(null, null, null, null, null, null, null, DoubleConType.TCON, null, null);
    }

    public DoubleTconInfo(
            String type,
            String memo,
            String bgColor,
            String fontColor,
            String dccon,
            String dcconDetailIdx,
            String dcconMp4,
            DoubleConType doubleConType,
            DcconPiece doubleDcconPiece,
            String text
    ) {
        this.type = type;
        this.memo = memo;
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        this.dccon = dccon;
        this.dcconDetailIdx = dcconDetailIdx;
        this.dcconMp4 = dcconMp4;
        this.doubleConType = doubleConType;
        this.doubleDcconPiece = doubleDcconPiece;
        this.text = text;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDccon() {
        return dccon;
    }

    public String getDcconDetailIdx() {
        return dcconDetailIdx;
    }

    public DoubleConType getDoubleConType() {
        return doubleConType;
    }

    public DcconPiece getDoubleDcconPiece() {
        return doubleDcconPiece;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getType() {
        return type;
    }

    public String getMemo() {
        return memo;
    }

    public String getText() {
        return text;
    }

    /**
     * These setters change fields that equals and hashCode read. An object changed after being
     * stored in a hash-based collection stays filed under its old hash.
     */
    public void setDoubleConType(DoubleConType doubleConType) {
        this.doubleConType = doubleConType;
    }

    public void setDoubleDcconPiece(DcconPiece doubleDcconPiece) {
        this.doubleDcconPiece = doubleDcconPiece;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "DoubleTconInfo(" +
                "type=" + type +
                ", memo=" + memo +
                ", bgColor=" + bgColor +
                ", fontColor=" + fontColor +
                ", dccon=" + dccon +
                ", dcconDetailIdx=" + dcconDetailIdx +
                ", dcconMp4=" + dcconMp4 +
                ", doubleConType=" + doubleConType +
                ", doubleDcconPiece=" + doubleDcconPiece +
                ", text=" + text +
                ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoubleTconInfo)) return false;

        DoubleTconInfo that = (DoubleTconInfo) other;

        if (!EqualityUtils.areEqual(type, that.type)) return false;
        if (!EqualityUtils.areEqual(memo, that.memo)) return false;
        if (!EqualityUtils.areEqual(bgColor, that.bgColor)) return false;
        if (!EqualityUtils.areEqual(fontColor, that.fontColor)) return false;
        if (!EqualityUtils.areEqual(dccon, that.dccon)) return false;
        if (!EqualityUtils.areEqual(dcconDetailIdx, that.dcconDetailIdx)) return false;
        if (!EqualityUtils.areEqual(dcconMp4, that.dcconMp4)) return false;
        // Enum constants are singletons, so an identity check is enough here.
        if (doubleConType != that.doubleConType) return false;
        if (!EqualityUtils.areEqual(doubleDcconPiece, that.doubleDcconPiece)) return false;
        if (!EqualityUtils.areEqual(text, that.text)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields that equals compares, in the same order: each step multiplies
        // by 31 and adds the next field's hash, with null counting as 0. Equal objects therefore
        // hash equal, and int overflow simply wraps.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (memo != null ? memo.hashCode() : 0);
        result = 31 * result + (bgColor != null ? bgColor.hashCode() : 0);
        result = 31 * result + (fontColor != null ? fontColor.hashCode() : 0);
        result = 31 * result + (dccon != null ? dccon.hashCode() : 0);
        result = 31 * result + (dcconDetailIdx != null ? dcconDetailIdx.hashCode() : 0);
        result = 31 * result + (dcconMp4 != null ? dcconMp4.hashCode() : 0);
        result = 31 * result + doubleConType.hashCode();
        result = 31 * result + (doubleDcconPiece != null ? doubleDcconPiece.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    /**
     * A Parcel carries no field names, so the reader paired through CREATOR must consume the
     * values in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(memo);
        dest.writeString(bgColor);
        dest.writeString(fontColor);
        dest.writeString(dccon);
        dest.writeString(dcconDetailIdx);
        dest.writeString(dcconMp4);
        // The enum is written as its constant name, a string, not as an ordinal.
        dest.writeString(doubleConType.name());
        // An int flag of 0 or 1 comes before the optional piece so a reader can tell whether piece
        // data follows. When present, the piece writes itself inline with the same flags.
        if (doubleDcconPiece == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            doubleDcconPiece.writeToParcel(dest, flags);
        }
        // text comes after any piece data, so a reader must finish the piece before reading it.
        dest.writeString(text);
    }
}
