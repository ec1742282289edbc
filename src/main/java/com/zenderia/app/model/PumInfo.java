/*
 * Holds one post summary: gallery identity, post number, subject, author fields, hit, recommend
 * and comment counts, registration date, file and thumbnail fields, and a manager-block int. Each
 * value is read under the key named in its SerializedKey. Every field is set once in the
 * constructor and then only read through getters. equals and hashCode cover all twenty-two fields
 * in declaration order. writeToParcel flattens them in that same order for Android parceling, with
 * CREATOR as the paired factory.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PumInfo implements Parcelable {



    public static final Parcelable.Creator<PumInfo> CREATOR = new Parcelable.Creator<PumInfo>() {
        @Override
        public PumInfo createFromParcel(Parcel p) {
            return new PumInfo(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readInt(), p.readInt(), p.readInt(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readInt() == 1,
                p.readString(), p.readString(), p.readString(), p.readInt());
        }

        @Override
        public PumInfo[] newArray(int size) {
            return new PumInfo[size];
        }
    };

    @SerializedName("gall_id")
    private String galleryId;

    /**
     * postNumber is kept as a string, unlike the three count fields, which are ints.
     */
    @SerializedName("gall_no")
    private String postNumber;

    @SerializedName("gall_name")
    private String galleryName;

    @SerializedName("gall_type")
    private String galleryType;

    @SerializedName("subject")
    private String subject;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("nickname")
    private String nickname;

    /**
     * The three counts are plain ints: equals compares them with == and hashCode adds them into
     * the fold unchanged.
     */
    @SerializedName("hit_cnt")
    private int hitCount;

    @SerializedName("recommend_cnt")
    private int recommendCount;

    @SerializedName("comment_cnt")
    private int commentCount;

    @SerializedName("regdate")
    private String regdate;

    @SerializedName("gallercon")
    private String gallercon;

    @SerializedName("ip")
    private String ip;

    @SerializedName("delete_type")
    private String deleteType;

    @SerializedName("member_icon")
    private String memberIcon;

    @SerializedName("memo")
    private String memo;

    @SerializedName("thumb")
    private String thumb;

    /**
     * Hashed as 1231 for true and 1237 for false, the values of Boolean.hashCode.
     */
    @SerializedName("is_secret")
    private boolean secret;

    /**
     * fileName and fileSize come from the data-rel1 and data-rel2 keys. fileSize is a string, so
     * no numeric parsing happens in this class.
     */
    @SerializedName("data-rel1")
    private String fileName;

    @SerializedName("data-rel2")
    private String fileSize;

    @SerializedName("phash")
    private String phash;

    /**
     * An int read from data-banned; it is the last value in equals, hashCode and the parcel.
     */
    @SerializedName("data-banned")
    private int managerBlock;

    /**
     * Default instance: all strings null, all counts and managerBlock 0, and secret false.
     */
    public PumInfo() {
        this(null, null, null, null, null, null, null, 0, 0, 0, null, null, null, null, null, null, null, false, null, null, null, 0);
    }

    /**
     * Arguments follow field declaration order exactly. That is also the order used by equals,
     * hashCode, toString and writeToParcel, so adding a field means updating all five places
     * consistently.
     */
    public PumInfo(String galleryId, String postNumber, String galleryName, String galleryType, String subject, String userId, String nickname, int hitCount, int recommendCount, int commentCount, String regdate, String gallercon, String ip, String deleteType, String memberIcon, String memo, String thumb, boolean secret, String fileName, String fileSize, String phash, int managerBlock) {
        this.galleryId = galleryId;
        this.postNumber = postNumber;
        this.galleryName = galleryName;
        this.galleryType = galleryType;
        this.subject = subject;
        this.userId = userId;
        this.nickname = nickname;
        this.hitCount = hitCount;
        this.recommendCount = recommendCount;
        this.commentCount = commentCount;
        this.regdate = regdate;
        this.gallercon = gallercon;
        this.ip = ip;
        this.deleteType = deleteType;
        this.memberIcon = memberIcon;
        this.memo = memo;
        this.thumb = thumb;
        this.secret = secret;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.phash = phash;
        this.managerBlock = managerBlock;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDeleteType() {
        return deleteType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getGallercon() {
        return gallercon;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public String getGalleryType() {
        return galleryType;
    }

    public int getHitCount() {
        return hitCount;
    }

    public String getIp() {
        return ip;
    }

    public int getManagerBlock() {
        return managerBlock;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getMemo() {
        return memo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhash() {
        return phash;
    }

    public String getPostNumber() {
        return postNumber;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getSubject() {
        return subject;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSecret() {
        return secret;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Checks every field in declaration order: ints and the boolean with ==, strings through
     * Intrinsics.areEqual. It returns false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PumInfo)) {
            return false;
        }

        PumInfo pumInfo = (PumInfo) obj;

        if (!Intrinsics.areEqual(this.galleryId, pumInfo.galleryId)) return false;
        if (!Intrinsics.areEqual(this.postNumber, pumInfo.postNumber)) return false;
        if (!Intrinsics.areEqual(this.galleryName, pumInfo.galleryName)) return false;
        if (!Intrinsics.areEqual(this.galleryType, pumInfo.galleryType)) return false;
        if (!Intrinsics.areEqual(this.subject, pumInfo.subject)) return false;
        if (!Intrinsics.areEqual(this.userId, pumInfo.userId)) return false;
        if (!Intrinsics.areEqual(this.nickname, pumInfo.nickname)) return false;
        if (this.hitCount != pumInfo.hitCount) return false;
        if (this.recommendCount != pumInfo.recommendCount) return false;
        if (this.commentCount != pumInfo.commentCount) return false;
        if (!Intrinsics.areEqual(this.regdate, pumInfo.regdate)) return false;
        if (!Intrinsics.areEqual(this.gallercon, pumInfo.gallercon)) return false;
        if (!Intrinsics.areEqual(this.ip, pumInfo.ip)) return false;
        if (!Intrinsics.areEqual(this.deleteType, pumInfo.deleteType)) return false;
        if (!Intrinsics.areEqual(this.memberIcon, pumInfo.memberIcon)) return false;
        if (!Intrinsics.areEqual(this.memo, pumInfo.memo)) return false;
        if (!Intrinsics.areEqual(this.thumb, pumInfo.thumb)) return false;
        if (this.secret != pumInfo.secret) return false;
        if (!Intrinsics.areEqual(this.fileName, pumInfo.fileName)) return false;
        if (!Intrinsics.areEqual(this.fileSize, pumInfo.fileSize)) return false;
        if (!Intrinsics.areEqual(this.phash, pumInfo.phash)) return false;
        return this.managerBlock == pumInfo.managerBlock;
    }

    /**
     * Applies the usual 31-multiplier fold in equals' field order. Null strings count as 0, ints
     * are added as they are, and the many locals are only running totals. For the default instance
     * only secret contributes (1237), and the four later fields each multiply by 31, giving 1237 *
     * 31^4 = 1142395477. Larger values wrap on int overflow.
     */
    public int hashCode() {
        String str = this.galleryId;
        // i stays 0 unless phash is non-null, and supplies phash's share in the final step.
        int i = 0;
        int hashCode = ((str == null ? 0 : str.hashCode()) * 31) + (this.postNumber == null ? 0 : this.postNumber.hashCode());
        int hashCode2 = ((hashCode * 31) + (this.galleryName == null ? 0 : this.galleryName.hashCode())) * 31;
        String galleryType = this.galleryType;
        int hashCode3 = ((hashCode2 + (galleryType == null ? 0 : galleryType.hashCode())) * 31) + (this.subject == null ? 0 : this.subject.hashCode());
        String userId = this.userId;
        int hashCode4 = ((hashCode3 * 31) + (userId == null ? 0 : userId.hashCode())) * 31;
        String nickname = this.nickname;
        int hashCode5 = ((hashCode4 + (nickname == null ? 0 : nickname.hashCode())) * 31) + this.hitCount;
        int hashCode6 = ((((hashCode5 * 31) + this.recommendCount) * 31) + this.commentCount) * 31;
        String str2 = this.regdate;
        int hashCode7 = ((hashCode6 + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.gallercon == null ? 0 : this.gallercon.hashCode());
        int hashCode8 = ((hashCode7 * 31) + (this.ip == null ? 0 : this.ip.hashCode())) * 31;
        String str3 = this.deleteType;
        int hashCode9 = (str3 == null ? 0 : str3.hashCode());
        int i2 = (hashCode8 + hashCode9) * 31;
        String str4 = this.memberIcon;
        int i3 = (i2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String memo = this.memo;
        int hashCode10 = (i3 + (memo == null ? 0 : memo.hashCode())) * 31;
        String str5 = this.thumb;
        // The boolean enters between thumb and fileName, as 1231 or 1237.
        int i4 = (((hashCode10 + (str5 == null ? 0 : str5.hashCode())) * 31) + (this.secret ? 1231 : 1237)) * 31;
        String str6 = this.fileName;
        int hashCode11 = (i4 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.fileSize;
        int hashCode12 = (hashCode11 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.phash;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return ((hashCode12 + i) * 31) + this.managerBlock;
    }

    /**
     * Lists every field with its value in declaration order; null strings print as null.
     */
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("PumInfo(galleryId=");
        sb2.append(this.galleryId);
        sb2.append(", postNumber=");
        sb2.append(this.postNumber);
        sb2.append(", galleryName=");
        sb2.append(this.galleryName);
        sb2.append(", galleryType=");
        sb2.append(this.galleryType);
        sb2.append(", subject=");
        sb2.append(this.subject);
        sb2.append(", userId=");
        sb2.append(this.userId);
        sb2.append(", nickname=");
        sb2.append(this.nickname);
        sb2.append(", hitCount=");
        sb2.append(this.hitCount);
        sb2.append(", recommendCount=");
        sb2.append(this.recommendCount);
        sb2.append(", commentCount=");
        sb2.append(this.commentCount);
        sb2.append(", regdate=");
        sb2.append(this.regdate);
        sb2.append(", gallercon=");
        sb2.append(this.gallercon);
        sb2.append(", ip=");
        sb2.append(this.ip);
        sb2.append(", deleteType=");
        sb2.append(this.deleteType);
        sb2.append(", memberIcon=");
        sb2.append(this.memberIcon);
        sb2.append(", memo=");
        sb2.append(this.memo);
        sb2.append(", thumb=");
        sb2.append(this.thumb);
        sb2.append(", isSecret=");
        sb2.append(this.secret);
        sb2.append(", fileName=");
        sb2.append(this.fileName);
        sb2.append(", fileSize=");
        sb2.append(this.fileSize);
        sb2.append(", phash=");
        sb2.append(this.phash);
        sb2.append(", managerBlock=");
        sb2.append(this.managerBlock);
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * The paired reader must follow this exact layout: seven strings, three ints, seven strings,
     * the secret flag as an int, three strings, then managerBlock.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.galleryId);
        parcel.writeString(this.postNumber);
        parcel.writeString(this.galleryName);
        parcel.writeString(this.galleryType);
        parcel.writeString(this.subject);
        parcel.writeString(this.userId);
        parcel.writeString(this.nickname);
        parcel.writeInt(this.hitCount);
        parcel.writeInt(this.recommendCount);
        parcel.writeInt(this.commentCount);
        parcel.writeString(this.regdate);
        parcel.writeString(this.gallercon);
        parcel.writeString(this.ip);
        parcel.writeString(this.deleteType);
        parcel.writeString(this.memberIcon);
        parcel.writeString(this.memo);
        parcel.writeString(this.thumb);
        // The Parcel holds the boolean as an int: 1 for true, 0 for false.
        parcel.writeInt(this.secret ? 1 : 0);
        parcel.writeString(this.fileName);
        parcel.writeString(this.fileSize);
        parcel.writeString(this.phash);
        parcel.writeInt(this.managerBlock);
    }
}
