/*
 * Holds several dozen values about one post, most read under the JSON keys tagged on their fields
 * and the rest set by the app afterwards, in one mutable object. The long constructor fills every
 * field, and a handful of setters change selected fields later. equals, hashCode and toString all
 * cover every field. writeToParcel flattens every field in a fixed order into an Android Parcel
 * for CREATOR to read back. galleryId and galleryGrade must never be null: the constructor and
 * their setters reject null, and hashCode and writeToParcel use galleryGrade without a check.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.response.PostHead;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DataClassHelpers;
import unnamed.EqualityUtils;
import unnamed.GalleryGrade;
import unnamed.IndexedCreator;
import unnamed.JsonField;
import unnamed.NotSerialized;
import unnamed.PostInfoCompanion;
import unnamed.PostInfoType;
import unnamed.StringBuilderFactory;
import unnamed.StringBuilderUtils;

/**
 * The class is final, so equals can demand the exact class PostInfo and no subclass can add state
 * that the fixed parcel layout and the field-by-field equals would ignore.
 */
public final class PostInfo implements Parcelable {

    public static final PostInfoCompanion typeHelper = new PostInfoCompanion();
    /**
     * Each field from here down to tconLimit carries a JsonField key, and most keys differ from
     * the Java name, so search by the key string when following a server field into this class.
     */
    @JsonField("galltitle")
    private String galleryTitle;
    @JsonField("subject")
    private String subject;
    @JsonField("category")
    private int categoryId;
    @JsonField("no")
    private int postNumber;
    @JsonField("name")
    private String name;
    @JsonField("level")
    private String level;
    @JsonField("is_minor")
    private boolean isMinor;
    @JsonField("member_icon")
    private int memberIcon;
    /**
     * Final fields such as this one, spoilerWord, spoilerHead, person, profileImage,
     * personProfileImage, notAllowedPum, useTcon, tconTarget and tconLimit are set only in the
     * constructor and have no setter.
     */
    @JsonField("gallercon")
    private final String galleryIcon;
    @JsonField("ip")
    private String ip;
    @JsonField("best_chk")
    private String bestChk;
    @JsonField("best_comid")
    private String bestId;
    @JsonField("best_comno")
    private int bestNumber;
    @JsonField("total_comment")
    private int replyTotalCount;
    @JsonField("img_chk")
    private String imageExists;
    @JsonField("recommend_chk")
    private String recommend;
    @JsonField("winnerta_chk")
    private String winnerta;
    @JsonField("realtime_l_chk")
    private String liveBestLite;
    @JsonField("hit")
    private int hit;
    @JsonField("write_type")
    private String writeType;
    @JsonField("user_id")
    private String userId;
    @JsonField("no_view")
    private boolean blockingView;
    @JsonField("no_comment")
    private boolean blockingReply;
    /**
     * This field's annotation names two keys, value and alternate, and is the only field here that
     * does.
     */
    @JsonField(alternate = "comment_captch", value = "comment_captcha")
    private boolean commentCaptcha;
    @JsonField("comment_code_count")
    private int commentCodeCount;
    @JsonField("recommend_captcha")
    private boolean recommendCaptcha;
    @JsonField("recommend_code_count")
    private int recommendCodeCount;
    @JsonField("recommend_captcha_type")
    private String recommendCodeType;
    @JsonField("isNotice")
    private String notice;
    @JsonField("date_time")
    private String dateTime;
    /**
     * Stored by reference exactly as passed to the constructor, and getHeads returns that same
     * list, so a change made through either side alters this object's equals and hashCode results.
     * It is parcelled with writeTypedList, element by element.
     */
    @JsonField("head_text")
    private List<PostHead> heads;
    /**
     * Boxed so that it can be null. hashCode counts null as 0 and writeToParcel uses writeValue,
     * which keeps a null apart from an actual 0.
     */
    @JsonField("headid")
    private Integer headSelectedId;
    @JsonField("manager_situation")
    private String managerSituation;
    /**
     * The short constructor starts this at -9 rather than 0, so code reading it must not assume it
     * is non-negative.
     */
    @JsonField("member_grant")
    private int needMember;
    @JsonField("board_del_scope")
    private int boardDeletePermission;
    @JsonField("board_modify_scope")
    private int boardModifyPermission;
    @JsonField("del_time")
    private String deleteTime;
    @JsonField("auto_del_time")
    private String autoDeleteTime;
    @JsonField("anonymous")
    private String anonymousNickname;
    @JsonField("view_secret")
    private boolean secretPost;
    @JsonField("use_auto_delete")
    private String autoDeleteEnabled;
    @JsonField("use_secret")
    private String secretModeEnabled;
    @JsonField("use_list_fix")
    private String fixModeEnabled;
    @JsonField("is_mini")
    private boolean mini;
    @JsonField("gall_hide")
    private boolean isPrivate;
    @JsonField("membership")
    private boolean needMembership;
    @JsonField("best_galler_pop")
    private boolean bestGaller;
    @JsonField("election_gall")
    private boolean hasWriteCaution;
    @JsonField("is_blocked")
    private boolean closed;
    @JsonField("gall_nickname")
    private String galleryNick;
    @JsonField("capture_nickname")
    private String captureNick;
    @JsonField("spoiler")
    private final String spoilerWord;
    @JsonField("is_spoiler_headtext")
    private final boolean spoilerHead;
    @JsonField("is_person")
    private final boolean person;
    /**
     * Both neighbour links are written with writeParcelable, so a null survives the parcel round
     * trip and a non-null value travels with its own class.
     */
    @JsonField("prev_post")
    private PrevPost prevPost;
    @JsonField("next_post")
    private NextPost nextPost;
    @JsonField("realname_gall")
    private boolean adultCodeGallery;
    @JsonField("is_manager_headtext")
    private boolean headManagerOnly;
    @JsonField("profile_img")
    private final String profileImage;
    @JsonField("prgall_img")
    private final String personProfileImage;
    @JsonField("not_allowed_pum")
    private final boolean notAllowedPum;
    @JsonField("use_txtcon")
    private final boolean useTcon;
    @JsonField("txtcon_target")
    private final String tconTarget;
    @JsonField("txtcon_limit")
    private final String tconLimit;
    /**
     * Fields from here down carry NotSerialized instead of a key. They are still taken by the long
     * constructor, compared in equals, hashed and written to the parcel. Most have setters so the
     * app can fill them in after the object is built.
     */
    @NotSerialized
    private boolean canManagerImageBlock;
    /**
     * Never null: the constructor and setGalleryId both throw NullPointerException on null before
     * assigning.
     */
    @NotSerialized
    private String galleryId;
    @NotSerialized
    private String memo;
    /**
     * Compared and hashed by content through Arrays.equals and Arrays.hashCode, so two objects
     * holding separate arrays with the same counts are equal. The short constructor starts it as
     * three zeros. The array is stored and returned by reference, never copied.
     */
    @NotSerialized
    private int[] likeCounts;
    @NotSerialized
    private String managerConfirmId;
    /**
     * A long that hashCode folds into 32 bits by xoring its high and low halves. It is the only
     * long in the parcel layout.
     */
    @NotSerialized
    private long apiUnique;
    @NotSerialized
    private boolean disableDislike;
    /**
     * Kept non-null by the checks in the constructor and setGalleryGrade, because hashCode calls
     * getCode on it and writeToParcel writes that code without a null check. equals compares it by
     * reference, not by code.
     */
    @NotSerialized
    private GalleryGrade galleryGrade;
    @NotSerialized
    private boolean isBoldName;
    /**
     * An int code rather than an object; the short constructor fills it with
     * PostInfoType.DEFAULT.getCode().
     */
    @NotSerialized
    private int postInfoType;
    @NotSerialized
    private int pumCount;
    /**
     * May be null, and the short constructor leaves it null. hashCode adds 0 for null and
     * writeParcelable writes a null marker, so neither path throws.
     */
    @NotSerialized
    private PumInfo pumInfo;

    /**
     * Whatever this creator builds must read values back in exactly the order and types
     * writeToParcel writes them, from galleryTitle down to pumInfo. Adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    public static final Parcelable.Creator<PostInfo> CREATOR = new IndexedCreator(19);

    /**
     * The parameters follow field declaration order, and the short constructor depends on that
     * order positionally. Arguments are stored as given: the heads list and the likeCounts array
     * are shared with the caller, not copied.
     */
    public PostInfo(
            String galleryTitle, String subject, int categoryId, int postNumber, String name, String level, boolean isMinor, int memberIcon, String galleryIcon, String ip, String bestChk, String bestId,
            int bestNumber, int replyTotalCount, String imageExists, String recommend, String winnerta, String liveBestLite, int hit, String writeType, String userId, boolean blockingView, boolean blockingReply, boolean commentCaptcha, int commentCodeCount,
            boolean recommendCaptcha, int recommendCodeCount, String recommendCodeType, String notice, String dateTime, ArrayList heads, Integer headSelectedId, String managerSituation, int needMember, int boardDeletePermission, int boardModifyPermission, String deleteTime, String autoDeleteTime, String anonymousNickname,
            boolean secretPost, String autoDeleteEnabled, String secretModeEnabled, String fixModeEnabled, boolean mini, boolean isPrivate, boolean needMembership, boolean bestGaller, boolean hasWriteCaution, boolean closed, String galleryNick, String captureNick, String spoilerWord, boolean spoilerHead,
            boolean person, PrevPost prevPost, NextPost nextPost, boolean adultCodeGallery, boolean headManagerOnly, String profileImage, String personProfileImage, boolean notAllowedPum, boolean useTcon, String tconTarget, String tconLimit, boolean canManagerImageBlock,
            String galleryId, String memo, int[] likeCounts, String managerConfirmId, long apiUnique, boolean disableDislike, GalleryGrade galleryGrade, boolean isBoldName, int postInfoType, int pumCount, PumInfo pumInfo) {
        // getClass on a null reference throws NullPointerException, so a null galleryId or
        // galleryGrade fails here before any field is assigned. Every other reference argument may
        // be null.
        galleryId.getClass();
        galleryGrade.getClass();
        this.galleryTitle = galleryTitle;
        this.subject = subject;
        this.categoryId = categoryId;
        this.postNumber = postNumber;
        this.name = name;
        this.level = level;
        this.isMinor = isMinor;
        this.memberIcon = memberIcon;
        this.galleryIcon = galleryIcon;
        this.ip = ip;
        this.bestChk = bestChk;
        this.bestId = bestId;
        this.bestNumber = bestNumber;
        this.replyTotalCount = replyTotalCount;
        this.imageExists = imageExists;
        this.recommend = recommend;
        this.winnerta = winnerta;
        this.liveBestLite = liveBestLite;
        this.hit = hit;
        this.writeType = writeType;
        this.userId = userId;
        this.blockingView = blockingView;
        this.blockingReply = blockingReply;
        this.commentCaptcha = commentCaptcha;
        this.commentCodeCount = commentCodeCount;
        this.recommendCaptcha = recommendCaptcha;
        this.recommendCodeCount = recommendCodeCount;
        this.recommendCodeType = recommendCodeType;
        this.notice = notice;
        this.dateTime = dateTime;
        this.heads = heads;
        this.headSelectedId = headSelectedId;
        this.managerSituation = managerSituation;
        this.needMember = needMember;
        this.boardDeletePermission = boardDeletePermission;
        this.boardModifyPermission = boardModifyPermission;
        this.deleteTime = deleteTime;
        this.autoDeleteTime = autoDeleteTime;
        this.anonymousNickname = anonymousNickname;
        this.secretPost = secretPost;
        this.autoDeleteEnabled = autoDeleteEnabled;
        this.secretModeEnabled = secretModeEnabled;
        this.fixModeEnabled = fixModeEnabled;
        this.mini = mini;
        this.isPrivate = isPrivate;
        this.needMembership = needMembership;
        this.bestGaller = bestGaller;
        this.hasWriteCaution = hasWriteCaution;
        this.closed = closed;
        this.galleryNick = galleryNick;
        this.captureNick = captureNick;
        this.spoilerWord = spoilerWord;
        this.spoilerHead = spoilerHead;
        this.person = person;
        this.prevPost = prevPost;
        this.nextPost = nextPost;
        this.adultCodeGallery = adultCodeGallery;
        this.headManagerOnly = headManagerOnly;
        this.profileImage = profileImage;
        this.personProfileImage = personProfileImage;
        this.notAllowedPum = notAllowedPum;
        this.useTcon = useTcon;
        this.tconTarget = tconTarget;
        this.tconLimit = tconLimit;
        this.canManagerImageBlock = canManagerImageBlock;
        this.galleryId = galleryId;
        this.memo = memo;
        this.likeCounts = likeCounts;
        this.managerConfirmId = managerConfirmId;
        this.apiUnique = apiUnique;
        this.disableDislike = disableDislike;
        this.galleryGrade = galleryGrade;
        this.isBoldName = isBoldName;
        this.postInfoType = postInfoType;
        this.pumCount = pumCount;
        this.pumInfo = pumInfo;
    }

    /**
     * Returns the stored list itself, raw-typed. It is null when the constructor received null.
     */
    public final List getHeads() {
        return this.heads;
    }

    /**
     * Setters like this one change fields that equals and hashCode read. An instance held in a
     * hash-based set or used as a map key must not be changed while stored there, or lookups will
     * miss it.
     */
    public final void setCanManagerImageBlock(boolean canManagerImageBlock) {
        this.canManagerImageBlock = canManagerImageBlock;
    }

    public final void setDisableDislike(boolean disableDislike) {
        this.disableDislike = disableDislike;
    }

    public final int getHit() {
        return this.hit;
    }

    /**
     * Throws NullPointerException on null before assigning, which keeps the non-null rule that
     * hashCode and writeToParcel rely on.
     */
    public final void setGalleryGrade(GalleryGrade value) {
        value.getClass();
        this.galleryGrade = value;
    }

    public final String getImageExists() {
        return this.imageExists;
    }

    /**
     * Same null rejection as in the constructor, so galleryId stays non-null for the whole life of
     * the object.
     */
    public final void setGalleryId(String galleryId) {
        galleryId.getClass();
        this.galleryId = galleryId;
    }

    public final String getIp() {
        return this.ip;
    }

    /**
     * Accepts null; a null id hashes as 0 and is parcelled as a null value.
     */
    public final void setHeadSelectedId(Integer headSelectedId) {
        this.headSelectedId = headSelectedId;
    }

    public final String getLevel() {
        return this.level;
    }

    /**
     * Keeps the caller's array without copying, so later writes to that array show up in this
     * object's equals, hashCode, toString and parcel output.
     */
    public final void setLikeCounts(int[] likeCounts) {
        this.likeCounts = likeCounts;
    }

    /**
     * Hands out the stored array itself. Callers that change its elements change this object's
     * equality and hash.
     */
    public final int[] getLikeCounts() {
        return this.likeCounts;
    }

    public final void setManagerConfirmId(String managerConfirmId) {
        this.managerConfirmId = managerConfirmId;
    }

    public final String getManagerConfirmId() {
        return this.managerConfirmId;
    }

    public final void setMemo(String memo) {
        this.memo = memo;
    }

    public final String getManagerSituation() {
        return this.managerSituation;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getGalleryIcon() {
        return this.galleryIcon;
    }

    public final void setNotice(String notice) {
        this.notice = notice;
    }

    public final int getMemberIcon() {
        return this.memberIcon;
    }

    /**
     * Takes a raw int code; nothing here compares it with the PostInfoType codes.
     */
    public final void setPostInfoType(int postInfoType) {
        this.postInfoType = postInfoType;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final void setPumCount(int pumCount) {
        this.pumCount = pumCount;
    }

    public final String getName() {
        return this.name;
    }

    public final void setPumInfo(PumInfo pumInfo) {
        this.pumInfo = pumInfo;
    }

    /**
     * Returns -9 for objects built through the short constructor, unless a later path replaces the
     * value.
     */
    public final int getNeedMember() {
        return this.needMember;
    }

    public final void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public final boolean getNeedMembership() {
        return this.needMembership;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final NextPost getNextPost() {
        return this.nextPost;
    }

    public final boolean isNotAllowedPum() {
        return this.notAllowedPum;
    }

    public final String getNotice() {
        return this.notice;
    }

    public final String getPersonProfileImage() {
        return this.personProfileImage;
    }

    public final int getPostInfoType() {
        return this.postInfoType;
    }

    public final int getPostNumber() {
        return this.postNumber;
    }

    public final PrevPost getPrevPost() {
        return this.prevPost;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final int getPumCount() {
        return this.pumCount;
    }

    public final PumInfo getPumInfo() {
        return this.pumInfo;
    }

    public final String getRecommend() {
        return this.recommend;
    }

    public final boolean isRecommendCaptcha() {
        return this.recommendCaptcha;
    }

    public final String getAnonymousNickname() {
        return this.anonymousNickname;
    }

    public final int getRecommendCodeCount() {
        return this.recommendCodeCount;
    }

    /**
     * Stays 0 for objects built through the short constructor until setApiUnique is called.
     */
    public final long getApiUnique() {
        return this.apiUnique;
    }

    public final String getRecommendCodeType() {
        return this.recommendCodeType;
    }

    public final String getAutoDeleteTime() {
        return this.autoDeleteTime;
    }

    public final int getReplyTotalCount() {
        return this.replyTotalCount;
    }

    public final String getDeleteTime() {
        return this.deleteTime;
    }

    public final String getSpoilerWord() {
        return this.spoilerWord;
    }

    /**
     * Two instances are equal only when every field matches, including the NotSerialized ones
     * filled in after construction. Copies of the same post therefore differ if, say, only their
     * memo or apiUnique differ. Reference fields go through EqualityUtils.areEqual, likeCounts
     * through Arrays.equals, and galleryGrade through ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly PostInfo; a null argument gives a null class here and so returns false.
        if ((obj != null ? obj.getClass() : null) != PostInfo.class) {
            return false;
        }
        // obj is known non-null and of class PostInfo at this point, so neither this call nor the
        // cast below can throw.
        obj.getClass();
        PostInfo postInfo = (PostInfo) obj;
        if (!EqualityUtils.areEqual(this.galleryTitle, postInfo.galleryTitle)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.subject, postInfo.subject)) {
            return false;
        }
        if (this.categoryId != postInfo.categoryId) {
            return false;
        }
        if (this.postNumber != postInfo.postNumber) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.name, postInfo.name)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.level, postInfo.level)) {
            return false;
        }
        if (this.isMinor != postInfo.isMinor) {
            return false;
        }
        if (this.memberIcon != postInfo.memberIcon) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.galleryIcon, postInfo.galleryIcon)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.ip, postInfo.ip)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.bestChk, postInfo.bestChk)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.bestId, postInfo.bestId)) {
            return false;
        }
        if (this.bestNumber != postInfo.bestNumber) {
            return false;
        }
        if (this.replyTotalCount != postInfo.replyTotalCount) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.imageExists, postInfo.imageExists)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.recommend, postInfo.recommend)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.winnerta, postInfo.winnerta)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.liveBestLite, postInfo.liveBestLite)) {
            return false;
        }
        if (this.hit != postInfo.hit) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.writeType, postInfo.writeType)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.userId, postInfo.userId)) {
            return false;
        }
        if (this.blockingView != postInfo.blockingView) {
            return false;
        }
        if (this.blockingReply != postInfo.blockingReply) {
            return false;
        }
        if (this.commentCaptcha != postInfo.commentCaptcha) {
            return false;
        }
        if (this.commentCodeCount != postInfo.commentCodeCount) {
            return false;
        }
        if (this.recommendCaptcha != postInfo.recommendCaptcha) {
            return false;
        }
        if (this.recommendCodeCount != postInfo.recommendCodeCount) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.recommendCodeType, postInfo.recommendCodeType)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.notice, postInfo.notice)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.dateTime, postInfo.dateTime)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.heads, postInfo.heads)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.headSelectedId, postInfo.headSelectedId)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.managerSituation, postInfo.managerSituation)) {
            return false;
        }
        if (this.needMember != postInfo.needMember) {
            return false;
        }
        if (this.boardDeletePermission != postInfo.boardDeletePermission) {
            return false;
        }
        if (this.boardModifyPermission != postInfo.boardModifyPermission) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.deleteTime, postInfo.deleteTime)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.autoDeleteTime, postInfo.autoDeleteTime)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.anonymousNickname, postInfo.anonymousNickname)) {
            return false;
        }
        if (this.secretPost != postInfo.secretPost) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.autoDeleteEnabled, postInfo.autoDeleteEnabled)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.secretModeEnabled, postInfo.secretModeEnabled)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.fixModeEnabled, postInfo.fixModeEnabled)) {
            return false;
        }
        if (this.mini != postInfo.mini) {
            return false;
        }
        if (this.isPrivate != postInfo.isPrivate) {
            return false;
        }
        if (this.needMembership != postInfo.needMembership) {
            return false;
        }
        if (this.bestGaller != postInfo.bestGaller) {
            return false;
        }
        // The check order here does not follow declaration order, which has hasWriteCaution before
        // closed, but each check only returns false and never changes the result.
        if (this.closed != postInfo.closed) {
            return false;
        }
        if (this.hasWriteCaution != postInfo.hasWriteCaution) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.galleryNick, postInfo.galleryNick)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.captureNick, postInfo.captureNick)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.spoilerWord, postInfo.spoilerWord)) {
            return false;
        }
        if (this.spoilerHead != postInfo.spoilerHead) {
            return false;
        }
        if (this.person != postInfo.person) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.prevPost, postInfo.prevPost)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.nextPost, postInfo.nextPost)) {
            return false;
        }
        if (this.adultCodeGallery != postInfo.adultCodeGallery) {
            return false;
        }
        if (this.headManagerOnly != postInfo.headManagerOnly) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.profileImage, postInfo.profileImage)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.personProfileImage, postInfo.personProfileImage)) {
            return false;
        }
        if (this.notAllowedPum != postInfo.notAllowedPum) {
            return false;
        }
        if (this.useTcon != postInfo.useTcon) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.tconTarget, postInfo.tconTarget)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.tconLimit, postInfo.tconLimit)) {
            return false;
        }
        if (this.canManagerImageBlock != postInfo.canManagerImageBlock) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.galleryId, postInfo.galleryId)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.memo, postInfo.memo)) {
            return false;
        }
        // Content comparison: {1, 2, 0} equals a separate {1, 2, 0}. Two null arrays count as
        // equal, and null against non-null counts as unequal.
        if (!Arrays.equals(this.likeCounts, postInfo.likeCounts)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.managerConfirmId, postInfo.managerConfirmId)) {
            return false;
        }
        if (this.apiUnique != postInfo.apiUnique) {
            return false;
        }
        if (this.disableDislike != postInfo.disableDislike) {
            return false;
        }
        // Compared by reference, so two distinct GalleryGrade objects with the same code are
        // treated as different.
        if (this.galleryGrade != postInfo.galleryGrade) {
            return false;
        }
        if (this.isBoldName != postInfo.isBoldName) {
            return false;
        }
        if (this.postInfoType != postInfo.postInfoType) {
            return false;
        }
        if (this.pumCount != postInfo.pumCount) {
            return false;
        }
        // The last field's comparison becomes the result directly.
        return EqualityUtils.areEqual(this.pumInfo, postInfo.pumInfo);
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getBestChk() {
        return this.bestChk;
    }

    public final String getTconLimit() {
        return this.tconLimit;
    }

    public final String getBestId() {
        return this.bestId;
    }

    public final int getBestNumber() {
        return this.bestNumber;
    }

    public final String getTconTarget() {
        return this.tconTarget;
    }

    /**
     * Uses the 31-multiplier scheme over the same fields equals compares, so equal objects always
     * produce equal hashes. int arithmetic wraps silently on overflow. Any field added to equals
     * must also be added here, or equal objects could hash differently.
     */
    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running value and then multiplies by 31. With a
        // null galleryTitle, the value starts at 0 * 31 = 0. A subject hash of 5, categoryId 2 and
        // postNumber 7 then give ((0 + 5) * 31 + 2) * 31 + 7 = 4874, and the trailing * 31 makes
        // 151094.
        int result = (this.galleryTitle != null ? this.galleryTitle.hashCode() : 0) * 31;
        result = (((result + (this.subject != null ? this.subject.hashCode() : 0)) * 31 + this.categoryId) * 31 + this.postNumber) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.level != null ? this.level.hashCode() : 0)) * 31;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns, so true and false never hash alike.
        result = ((result + (this.isMinor ? 1231 : 1237)) * 31 + this.memberIcon) * 31;
        result = (result + (this.galleryIcon != null ? this.galleryIcon.hashCode() : 0)) * 31;
        result = (result + (this.ip != null ? this.ip.hashCode() : 0)) * 31;
        result = (result + (this.bestChk != null ? this.bestChk.hashCode() : 0)) * 31;
        result = (((result + (this.bestId != null ? this.bestId.hashCode() : 0)) * 31 + this.bestNumber) * 31 + this.replyTotalCount) * 31;
        result = (result + (this.imageExists != null ? this.imageExists.hashCode() : 0)) * 31;
        result = (result + (this.recommend != null ? this.recommend.hashCode() : 0)) * 31;
        result = (result + (this.winnerta != null ? this.winnerta.hashCode() : 0)) * 31;
        result = ((result + (this.liveBestLite != null ? this.liveBestLite.hashCode() : 0)) * 31 + this.hit) * 31;
        result = (result + (this.writeType != null ? this.writeType.hashCode() : 0)) * 31;
        result = (((((((result + (this.userId != null ? this.userId.hashCode() : 0)) * 31 + (this.blockingView ? 1231 : 1237)) * 31
                + (this.blockingReply ? 1231 : 1237)) * 31 + (this.commentCaptcha ? 1231 : 1237)) * 31 + this.commentCodeCount) * 31
                + (this.recommendCaptcha ? 1231 : 1237)) * 31 + this.recommendCodeCount) * 31;
        result = (result + (this.recommendCodeType != null ? this.recommendCodeType.hashCode() : 0)) * 31;
        result = (result + (this.notice != null ? this.notice.hashCode() : 0)) * 31;
        result = (result + (this.dateTime != null ? this.dateTime.hashCode() : 0)) * 31;
        result = (result + (this.heads != null ? this.heads.hashCode() : 0)) * 31;
        // For a non-null id, intValue equals Integer.hashCode, and null adds 0. The same 0
        // therefore comes from a null id and from an id of 0, which only costs a possible
        // collision, never a wrong equals.
        result = (result + (this.headSelectedId != null ? this.headSelectedId.intValue() : 0)) * 31;
        result = ((((result + (this.managerSituation != null ? this.managerSituation.hashCode() : 0)) * 31 + this.needMember) * 31
                + this.boardDeletePermission) * 31 + this.boardModifyPermission) * 31;
        result = (result + (this.deleteTime != null ? this.deleteTime.hashCode() : 0)) * 31;
        result = (result + (this.autoDeleteTime != null ? this.autoDeleteTime.hashCode() : 0)) * 31;
        result = ((result + (this.anonymousNickname != null ? this.anonymousNickname.hashCode() : 0)) * 31 + (this.secretPost ? 1231 : 1237)) * 31;
        result = (result + (this.autoDeleteEnabled != null ? this.autoDeleteEnabled.hashCode() : 0)) * 31;
        result = (result + (this.secretModeEnabled != null ? this.secretModeEnabled.hashCode() : 0)) * 31;
        result = (((((((result + (this.fixModeEnabled != null ? this.fixModeEnabled.hashCode() : 0)) * 31 + (this.mini ? 1231 : 1237)) * 31
                + (this.isPrivate ? 1231 : 1237)) * 31 + (this.needMembership ? 1231 : 1237)) * 31 + (this.bestGaller ? 1231 : 1237)) * 31
                + (this.hasWriteCaution ? 1231 : 1237)) * 31 + (this.closed ? 1231 : 1237)) * 31;
        result = (result + (this.galleryNick != null ? this.galleryNick.hashCode() : 0)) * 31;
        result = (result + (this.captureNick != null ? this.captureNick.hashCode() : 0)) * 31;
        result = (((result + (this.spoilerWord != null ? this.spoilerWord.hashCode() : 0)) * 31 + (this.spoilerHead ? 1231 : 1237)) * 31
                + (this.person ? 1231 : 1237)) * 31;
        result = (result + (this.prevPost != null ? this.prevPost.hashCode() : 0)) * 31;
        result = (((result + (this.nextPost != null ? this.nextPost.hashCode() : 0)) * 31 + (this.adultCodeGallery ? 1231 : 1237)) * 31
                + (this.headManagerOnly ? 1231 : 1237)) * 31;
        result = (result + (this.profileImage != null ? this.profileImage.hashCode() : 0)) * 31;
        result = (((result + (this.personProfileImage != null ? this.personProfileImage.hashCode() : 0)) * 31 + (this.notAllowedPum ? 1231 : 1237)) * 31
                + (this.useTcon ? 1231 : 1237)) * 31;
        result = (result + (this.tconTarget != null ? this.tconTarget.hashCode() : 0)) * 31;
        // galleryId is folded in through DataClassHelpers.combineHash with the running value and
        // 31, instead of the inline null check the other strings use.
        result = DataClassHelpers.combineHash(((result + (this.tconLimit != null ? this.tconLimit.hashCode() : 0)) * 31
                + (this.canManagerImageBlock ? 1231 : 1237)) * 31, 31, this.galleryId);
        result = (result + (this.memo != null ? this.memo.hashCode() : 0)) * 31;
        // Arrays.hashCode hashes by content and returns 0 for a null array, matching the
        // content-based Arrays.equals check in equals.
        result = (Arrays.hashCode(this.likeCounts) + result) * 31;
        result = (result + (this.managerConfirmId != null ? this.managerConfirmId.hashCode() : 0)) * 31;
        long apiUnique = this.apiUnique;
        // The same fold Long.hashCode uses. For example, apiUnique 0x100000002 has a high half of
        // 1 and a low half of 2, so it contributes 1 ^ 2 = 3.
        result = ((result + (int) (apiUnique ^ (apiUnique >>> 32))) * 31 + (this.disableDislike ? 1231 : 1237)) * 31;
        // getCode is called with no null check; the constructor and setGalleryGrade keep
        // galleryGrade non-null. Since equals compares grades by reference, equal objects share
        // one grade object and so the same code.
        result = ((((this.galleryGrade.getCode() + result) * 31 + (this.isBoldName ? 1231 : 1237)) * 31 + this.postInfoType) * 31 + this.pumCount) * 31;
        // pumInfo is added last, with no trailing multiply by 31.
        return result + (this.pumInfo != null ? this.pumInfo.hashCode() : 0);
    }

    public final int getBoardDeletePermission() {
        return this.boardDeletePermission;
    }

    public final boolean isUseTcon() {
        return this.useTcon;
    }

    public final int getBoardModifyPermission() {
        return this.boardModifyPermission;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isCanManagerImageBlock() {
        return this.canManagerImageBlock;
    }

    public final String getWriteType() {
        return this.writeType;
    }

    public final String getFixModeEnabled() {
        return this.fixModeEnabled;
    }

    public final boolean isAdultCodeGallery() {
        return this.adultCodeGallery;
    }

    public final String getCaptureNick() {
        return this.captureNick;
    }

    public final boolean isBestGaller() {
        return this.bestGaller;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final boolean isBlockingView() {
        return this.blockingView;
    }

    public final boolean isCommentCaptcha() {
        return this.commentCaptcha;
    }

    public final boolean isBoldName() {
        return this.isBoldName;
    }

    public final int getCommentCodeCount() {
        return this.commentCodeCount;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final String getSecretModeEnabled() {
        return this.secretModeEnabled;
    }

    public final boolean isDisableDislike() {
        return this.disableDislike;
    }

    public final String getLiveBestLite() {
        return this.liveBestLite;
    }

    public final GalleryGrade getGalleryGrade() {
        // Never null, because the constructor and setGalleryGrade both reject null.
        return this.galleryGrade;
    }

    public final boolean isMini() {
        return this.mini;
    }

    /**
     * Never null, because the constructor and setGalleryId both reject null.
     */
    public final String getGalleryId() {
        return this.galleryId;
    }

    public final boolean isMinor() {
        return this.isMinor;
    }

    public final String getGalleryTitle() {
        return this.galleryTitle;
    }

    public final String getGalleryNick() {
        return this.galleryNick;
    }

    public final boolean hasWriteCaution() {
        return this.hasWriteCaution;
    }

    public final boolean isPerson() {
        return this.person;
    }

    public final boolean isPrivate() {
        return this.isPrivate;
    }

    public final boolean isSecretPost() {
        return this.secretPost;
    }

    /**
     * Prints every field in declaration order inside PostInfo(...). Several labels differ from
     * field names, so read log lines by label position, not by field name. likeCounts is turned
     * into text with Arrays.toString, so its contents appear, for example [0, 0, 0], instead of an
     * array identity.
     */
    @Override
    public final String toString() {
        String galleryTitle = this.galleryTitle;
        String subject = this.subject;
        int categoryId = this.categoryId;
        int postNumber = this.postNumber;
        String name = this.name;
        String level = this.level;
        boolean isMinor = this.isMinor;
        int memberIcon = this.memberIcon;
        String galleryIcon = this.galleryIcon;
        String ip = this.ip;
        String bestChk = this.bestChk;
        String bestId = this.bestId;
        int bestNumber = this.bestNumber;
        int replyTotalCount = this.replyTotalCount;
        String imageExists = this.imageExists;
        String recommend = this.recommend;
        String winnerta = this.winnerta;
        String liveBestLite = this.liveBestLite;
        int hit = this.hit;
        String writeType = this.writeType;
        String userId = this.userId;
        boolean blockingView = this.blockingView;
        boolean blockingReply = this.blockingReply;
        boolean commentCaptcha = this.commentCaptcha;
        int commentCodeCount = this.commentCodeCount;
        boolean recommendCaptcha = this.recommendCaptcha;
        int recommendCodeCount = this.recommendCodeCount;
        String recommendCodeType = this.recommendCodeType;
        String notice = this.notice;
        String dateTime = this.dateTime;
        List<PostHead> heads = this.heads;
        Integer headSelectedId = this.headSelectedId;
        String managerSituation = this.managerSituation;
        int needMember = this.needMember;
        int boardDeletePermission = this.boardDeletePermission;
        int boardModifyPermission = this.boardModifyPermission;
        String deleteTime = this.deleteTime;
        String autoDeleteTime = this.autoDeleteTime;
        String anonymousNickname = this.anonymousNickname;
        boolean secretPost = this.secretPost;
        String autoDeleteEnabled = this.autoDeleteEnabled;
        String secretModeEnabled = this.secretModeEnabled;
        String fixModeEnabled = this.fixModeEnabled;
        boolean mini = this.mini;
        boolean isPrivate = this.isPrivate;
        boolean needMembership = this.needMembership;
        boolean bestGaller = this.bestGaller;
        boolean hasWriteCaution = this.hasWriteCaution;
        boolean closed = this.closed;
        String galleryNick = this.galleryNick;
        String captureNick = this.captureNick;
        String spoilerWord = this.spoilerWord;
        boolean spoilerHead = this.spoilerHead;
        boolean person = this.person;
        PrevPost prevPost = this.prevPost;
        NextPost nextPost = this.nextPost;
        boolean adultCodeGallery = this.adultCodeGallery;
        boolean headManagerOnly = this.headManagerOnly;
        String profileImage = this.profileImage;
        String personProfileImage = this.personProfileImage;
        boolean notAllowedPum = this.notAllowedPum;
        boolean useTcon = this.useTcon;
        String tconTarget = this.tconTarget;
        String tconLimit = this.tconLimit;
        boolean canManagerImageBlock = this.canManagerImageBlock;
        String galleryId = this.galleryId;
        String memo = this.memo;
        String likeCountsText = Arrays.toString(this.likeCounts);
        String managerConfirmId = this.managerConfirmId;
        long apiUnique = this.apiUnique;
        boolean disableDislike = this.disableDislike;
        GalleryGrade galleryGrade = this.galleryGrade;
        boolean isBoldName = this.isBoldName;
        int postInfoType = this.postInfoType;
        int pumCount = this.pumCount;
        PumInfo pumInfo = this.pumInfo;
        // The output opens with galleryTitle labelled galleryName; from here on each label string
        // is placed before the value that follows it.
        StringBuilder builder = StringBuilderFactory.start("PostInfo(galleryName=", galleryTitle, ", subject=", subject, ", categoryId=");
        DataClassHelpers.appendInts(categoryId, postNumber, ", postNumber=", ", name=", builder);
        DataClassHelpers.appendStrings(builder, name, ", level=", level, ", isMinor=");
        builder.append(isMinor);
        // memberIcon is printed under memberType, and the label memberIconUrl that follows
        // introduces the galleryIcon value.
        builder.append(", memberType=");
        builder.append(memberIcon);
        builder.append(", memberIconUrl=");
        DataClassHelpers.appendStrings(builder, galleryIcon, ", ip=", ip, ", bestChk=");
        DataClassHelpers.appendStrings(builder, bestChk, ", bestId=", bestId, ", bestNumber=");
        DataClassHelpers.appendInts(bestNumber, replyTotalCount, ", replyTotalCount=", ", imageExists=", builder);
        DataClassHelpers.appendStrings(builder, imageExists, ", recommend=", recommend, ", winnerta=");
        DataClassHelpers.appendStrings(builder, winnerta, ", isLiveBestLite=", liveBestLite, ", hit=");
        builder.append(hit);
        builder.append(", writeType=");
        builder.append(writeType);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(", isBlockingView=");
        builder.append(blockingView);
        builder.append(", isBlockingReply=");
        StringBuilderUtils.appendBooleans(builder, blockingReply, ", commentCaptcha=", commentCaptcha, ", commentCodeCount=");
        builder.append(commentCodeCount);
        builder.append(", recommendCaptcha=");
        builder.append(recommendCaptcha);
        builder.append(", recommendCodeCount=");
        builder.append(recommendCodeCount);
        builder.append(", recommendCodeType=");
        builder.append(recommendCodeType);
        builder.append(", notice=");
        DataClassHelpers.appendStrings(builder, notice, ", dateTime=", dateTime, ", heads=");
        builder.append(heads);
        builder.append(", headSelectedId=");
        builder.append(headSelectedId);
        builder.append(", managerSituation=");
        builder.append(managerSituation);
        builder.append(", needMember=");
        builder.append(needMember);
        builder.append(", boardDeletePermission=");
        // After the two permission ints, deleteTime appears under autoDeleteRemainTime and
        // autoDeleteTime under autoDeleteDate.
        DataClassHelpers.appendInts(boardDeletePermission, boardModifyPermission, ", boardModifyPermission=", ", autoDeleteRemainTime=", builder);
        DataClassHelpers.appendStrings(builder, deleteTime, ", autoDeleteDate=", autoDeleteTime, ", anonymousNickname=");
        builder.append(anonymousNickname);
        builder.append(", isSecretPost=");
        builder.append(secretPost);
        builder.append(", isEnableAutoDelete=");
        // The three mode strings appear under isEnableAutoDelete, isEnableSecretMode and
        // canUseFixMode.
        DataClassHelpers.appendStrings(builder, autoDeleteEnabled, ", isEnableSecretMode=", secretModeEnabled, ", canUseFixMode=");
        builder.append(fixModeEnabled);
        builder.append(", isMini=");
        builder.append(mini);
        builder.append(", isPrivate=");
        StringBuilderUtils.appendBooleans(builder, isPrivate, ", needMembership=", needMembership, ", isBestGaller=");
        StringBuilderUtils.appendBooleans(builder, bestGaller, ", hasWriteCaution=", hasWriteCaution, ", isClosed=");
        builder.append(closed);
        builder.append(", galleryNick=");
        builder.append(galleryNick);
        builder.append(", captureNick=");
        DataClassHelpers.appendStrings(builder, captureNick, ", spoilerWord=", spoilerWord, ", isSpoilerHead=");
        StringBuilderUtils.appendBooleans(builder, spoilerHead, ", isPerson=", person, ", prevPost=");
        builder.append(prevPost);
        builder.append(", nextPost=");
        builder.append(nextPost);
        builder.append(", isAdultCodeGallery=");
        StringBuilderUtils.appendBooleans(builder, adultCodeGallery, ", headManagerOnly=", headManagerOnly, ", profileImage=");
        DataClassHelpers.appendStrings(builder, profileImage, ", personProfileImage=", personProfileImage, ", notAllowedPum=");
        StringBuilderUtils.appendBooleans(builder, notAllowedPum, ", useTcon=", useTcon, ", tconTarget=");
        DataClassHelpers.appendStrings(builder, tconTarget, ", tconLimit=", tconLimit, ", canManagerImageBlock=");
        builder.append(canManagerImageBlock);
        builder.append(", galleryId=");
        builder.append(galleryId);
        builder.append(", memo=");
        DataClassHelpers.appendStrings(builder, memo, ", likeCounts=", likeCountsText, ", managerConfirmId=");
        builder.append(managerConfirmId);
        builder.append(", apiUnique=");
        builder.append(apiUnique);
        builder.append(", disableDislike=");
        builder.append(disableDislike);
        builder.append(", galleryGrade=");
        builder.append(galleryGrade);
        builder.append(", isBoldName=");
        builder.append(isBoldName);
        builder.append(", postInfoType=");
        builder.append(postInfoType);
        builder.append(", pumCount=");
        builder.append(pumCount);
        builder.append(", pumInfo=");
        builder.append(pumInfo);
        builder.append(")");
        return builder.toString();
    }

    public final boolean isSpoilerHead() {
        return this.spoilerHead;
    }

    public final boolean isHeadManagerOnly() {
        return this.headManagerOnly;
    }

    /**
     * May be null; see the field for how null is hashed and parcelled.
     */
    public final Integer getHeadSelectedId() {
        return this.headSelectedId;
    }

    public final void setApiUnique(long apiUnique) {
        this.apiUnique = apiUnique;
    }

    public final void setBoldName(boolean isBoldName) {
        this.isBoldName = isBoldName;
    }

    /**
     * 0 means the parcelled form holds none of the special contents, such as file descriptors,
     * that Parcelable flags.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes every field, keyed and NotSerialized alike, in declaration order. The parcel carries
     * no field names, only this sequence, so the reading side must consume the same types in the
     * same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException for a null parcel before anything is written.
        parcel.getClass();
        parcel.writeString(this.galleryTitle);
        parcel.writeString(this.subject);
        parcel.writeInt(this.categoryId);
        parcel.writeInt(this.postNumber);
        parcel.writeString(this.name);
        parcel.writeString(this.level);
        // Booleans go out as ints, 1 for true and 0 for false, so the reader must turn the int
        // back into a boolean at the same position.
        parcel.writeInt(this.isMinor ? 1 : 0);
        parcel.writeInt(this.memberIcon);
        parcel.writeString(this.galleryIcon);
        parcel.writeString(this.ip);
        parcel.writeString(this.bestChk);
        parcel.writeString(this.bestId);
        parcel.writeInt(this.bestNumber);
        parcel.writeInt(this.replyTotalCount);
        parcel.writeString(this.imageExists);
        parcel.writeString(this.recommend);
        parcel.writeString(this.winnerta);
        parcel.writeString(this.liveBestLite);
        parcel.writeInt(this.hit);
        parcel.writeString(this.writeType);
        parcel.writeString(this.userId);
        parcel.writeInt(this.blockingView ? 1 : 0);
        parcel.writeInt(this.blockingReply ? 1 : 0);
        parcel.writeInt(this.commentCaptcha ? 1 : 0);
        parcel.writeInt(this.commentCodeCount);
        parcel.writeInt(this.recommendCaptcha ? 1 : 0);
        parcel.writeInt(this.recommendCodeCount);
        parcel.writeString(this.recommendCodeType);
        parcel.writeString(this.notice);
        parcel.writeString(this.dateTime);
        // writeTypedList writes the element count followed by each PostHead, or -1 for a null
        // list, so a null list stays distinct from an empty one.
        parcel.writeTypedList(this.heads);
        // writeValue writes a type tag before the value, which lets a null Integer come back as
        // null rather than 0.
        parcel.writeValue(this.headSelectedId);
        parcel.writeString(this.managerSituation);
        parcel.writeInt(this.needMember);
        parcel.writeInt(this.boardDeletePermission);
        parcel.writeInt(this.boardModifyPermission);
        parcel.writeString(this.deleteTime);
        parcel.writeString(this.autoDeleteTime);
        parcel.writeString(this.anonymousNickname);
        parcel.writeInt(this.secretPost ? 1 : 0);
        parcel.writeString(this.autoDeleteEnabled);
        parcel.writeString(this.secretModeEnabled);
        parcel.writeString(this.fixModeEnabled);
        parcel.writeInt(this.mini ? 1 : 0);
        parcel.writeInt(this.isPrivate ? 1 : 0);
        parcel.writeInt(this.needMembership ? 1 : 0);
        parcel.writeInt(this.bestGaller ? 1 : 0);
        parcel.writeInt(this.hasWriteCaution ? 1 : 0);
        parcel.writeInt(this.closed ? 1 : 0);
        parcel.writeString(this.galleryNick);
        parcel.writeString(this.captureNick);
        parcel.writeString(this.spoilerWord);
        parcel.writeInt(this.spoilerHead ? 1 : 0);
        parcel.writeInt(this.person ? 1 : 0);
        // writeParcelable writes the object's class name before its contents, or a null marker
        // when the value is null.
        parcel.writeParcelable(this.prevPost, flags);
        parcel.writeParcelable(this.nextPost, flags);
        parcel.writeInt(this.adultCodeGallery ? 1 : 0);
        parcel.writeInt(this.headManagerOnly ? 1 : 0);
        parcel.writeString(this.profileImage);
        parcel.writeString(this.personProfileImage);
        parcel.writeInt(this.notAllowedPum ? 1 : 0);
        parcel.writeInt(this.useTcon ? 1 : 0);
        parcel.writeString(this.tconTarget);
        parcel.writeString(this.tconLimit);
        parcel.writeInt(this.canManagerImageBlock ? 1 : 0);
        parcel.writeString(this.galleryId);
        parcel.writeString(this.memo);
        // writeIntArray writes the length and then each element; a null array is written as length
        // -1.
        parcel.writeIntArray(this.likeCounts);
        parcel.writeString(this.managerConfirmId);
        // apiUnique is the only long in the sequence. Reading it back as an int would misalign
        // every value after it.
        parcel.writeLong(this.apiUnique);
        parcel.writeInt(this.disableDislike ? 1 : 0);
        // Only the grade's int code is written, so the reader has to map that code back to a
        // GalleryGrade. This call relies on galleryGrade being non-null.
        parcel.writeInt(this.galleryGrade.getCode());
        parcel.writeInt(this.isBoldName ? 1 : 0);
        parcel.writeInt(this.postInfoType);
        parcel.writeInt(this.pumCount);
        // pumInfo closes the layout; a new field must be added at a position that the reading side
        // also handles.
        parcel.writeParcelable(this.pumInfo, flags);
    }

    // Bits set in defaultsMask make the matching argument fall back to null.
    public PostInfo(int postNumber, int defaultsMask, String galleryTitle, String subject, String name, String dateTime, String galleryId) {
        // Bit 0x1 drops galleryTitle, 0x10 drops name and 0x20000000 drops dateTime, while subject
        // and galleryId always pass through. With mask 0x11, for example, galleryTitle and name
        // become null and dateTime is kept. Every other field gets a fixed start: zeros, false and
        // nulls, needMember -9, likeCounts {0, 0, 0}, galleryGrade MAJOR and postInfoType the
        // DEFAULT code. galleryId still meets the null check in the main constructor, so it must
        // not be null here.
        this((defaultsMask & 1) != 0 ? null : galleryTitle, subject, 0, postNumber, (defaultsMask & 0x10) != 0 ? null : name, null, false, 0, null, null, null, null,
                0, 0, null, null, null, null, 0, null, null, false, false, false, 0, false, 0, null, null,
                (defaultsMask & 0x20000000) != 0 ? null : dateTime, null, null, null, -9, 0, 0, null, null, null, false, null, null,
                null, false, false, false, false, false, false, null, null, null, false, false, null, null, false,
                false, null, null, false, false, null, null, false, galleryId, null, new int[]{0, 0, 0}, null, 0L, false,
                GalleryGrade.MAJOR, false, PostInfoType.DEFAULT.getCode(), 0, null);
    }
}
