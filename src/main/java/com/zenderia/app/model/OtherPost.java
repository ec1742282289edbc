/*
 * Carries the base fields of a post reference: number, subject, ip, name, user id and spoiler,
 * each mapped to a serialized key. These are written into an Android Parcel in declaration order.
 * NextPost and PrevPost extend it, and because describeContents and writeToParcel are final,
 * subclasses cannot add their own values to the parcel.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.OtherPostAdapter;
import unnamed.PostParcelCreator;
import unnamed.SerializedKey;

public class OtherPost implements Parcelable {

    public static final OtherPostAdapter ADAPTER = new OtherPostAdapter();
    public static final Creator<OtherPost> CREATOR = new PostParcelCreator(8);

    @SerializedKey("no")
    private int no;

    @SerializedKey("subject")
    private String subject;

    /**
     * ip, name and userId are final with no setters, while no, subject and spoiler can change
     * after construction.
     */
    @SerializedKey("ip")
    private final String ip;

    @SerializedKey("name")
    private final String name;

    @SerializedKey("user_id")
    private final String userId;

    @SerializedKey("spoiler")
    private String spoiler;

    public OtherPost(int no, String subject, String ip, String name, String userId, String spoiler) {
        this.no = no;
        this.subject = subject;
        this.ip = ip;
        this.name = name;
        this.userId = userId;
        this.spoiler = spoiler;
    }

    public final String getIp() {
        return ip;
    }

    public final String getName() {
        return name;
    }

    public final int getNo() {
        return no;
    }

    public final String getSpoiler() {
        return spoiler;
    }

    public final String getSubject() {
        return subject;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setSpoiler(String spoiler) {
        this.spoiler = spoiler;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The order is no, subject, ip, name, userId, spoiler, and the paired CREATOR must read back
     * the same sequence.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.no);
        parcel.writeString(this.subject);
        parcel.writeString(this.ip);
        parcel.writeString(this.name);
        parcel.writeString(this.userId);
        parcel.writeString(this.spoiler);
    }

    public OtherPost() {
        this(0);
    }

    /**
     * Both the no-arg and int constructors end in an empty post: no is 0 and every string is empty
     * rather than null.
     */
    public OtherPost(int i) {
        this(0, "", "", "", "", "");
    }
}
