/*
 * Mutable state of a post being written: the title, body, author, password and other strings,
 * several boolean flags, image paths, tags, video keys, attachment files, upload parts, AI image
 * data and selection state. Each field has a getter and a setter that store or return it without
 * checks. Arrays, lists and maps are kept by reference, so later changes by a caller show through
 * the getters. The signature and subject code values sit in crossed fields, and two getters read
 * the gallery name.
 */
package com.zenderia.app.model;

import android.util.SparseArray;

import com.zenderia.app.http.m.UploadPart;
import com.zenderia.app.response.PostHead;
import com.zenderia.app.write.AiImageData;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public final class WriteDraft {

    private boolean anonymous;
    private boolean isPrivate;
    /**
     * A null array and an empty one stay distinct; nothing here turns one into the other.
     */
    private @Nullable String[] imagePaths;
    private @Nullable String[] tags;
    /** The keys of the post's videos, in the order they stand in the post. */
    private @Nullable String[] videoKeys;
    /**
     * This is a HashSet, so a repeated id is kept only once.
     */
    private @Nullable HashSet<String> selectedIds;
    private @Nullable List<? extends File> attachments;
    private @Nullable UploadPart[] uploadParts;
    /**
     * Each int key maps to a Pair of two Integers; the draft neither builds nor checks these
     * entries.
     */
    private @Nullable SparseArray<Pair<Integer, Integer>> rangeMap;
    private @Nullable String body;
    private @Nullable String title;
    private @Nullable String subjectCode;
    private boolean notice;
    private @Nullable String author;
    private @Nullable String signature;
    private @Nullable PostHead head;
    private @Nullable String draftKey;
    private @Nullable String memo;
    private @Nullable String categoryId;
    private @Nullable String password;
    private @Nullable String galleryName;
    private @Nullable List<AiImageData> uploads;
    private boolean reply;
    private boolean secret;
    /**
     * The constructor sets this to -1 instead of Java's default 0, so an unset index can be told
     * apart from the first position.
     */
    private int selectedIndex;

    public WriteDraft() {
        this.selectedIndex = -1;
    }

    public final void setDraftKey(@Nullable String str) {
        this.draftKey = str;
    }

    public final void setGalleryName(@Nullable String str) {
        this.galleryName = str;
    }

    public final void setSelectedIds(@Nullable HashSet<String> hashSet) {
        this.selectedIds = hashSet;
    }

    public final void setRangeMap(@Nullable SparseArray<Pair<Integer, Integer>> sparseArray) {
        this.rangeMap = sparseArray;
    }

    public final void setAnonymous(boolean z) {
        this.anonymous = z;
    }

    public final void setNotice(boolean z) {
        this.notice = z;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }

    public final void setReply(boolean z) {
        this.reply = z;
    }

    public final void setHead(@Nullable PostHead postHead) {
        this.head = postHead;
    }

    /**
     * The wildcard accepts a list of any File subtype, and the list itself is stored, not a copy.
     */
    public final void setAttachments(@Nullable List<? extends File> list) {
        this.attachments = list;
    }

    /**
     * Keeps the array reference, so replacing an element afterwards changes what getUploadParts
     * returns.
     */
    public final void setUploadParts(@Nullable UploadPart[] uploadPartArr) {
        this.uploadParts = uploadPartArr;
    }

    public final void setImagePaths(@Nullable String[] strArr) {
        this.imagePaths = strArr;
    }

    public final void setCategoryId(@Nullable String str) {
        this.categoryId = str;
    }

    public final void setBody(@Nullable String str) {
        this.body = str;
    }

    /**
     * Writes the subjectCode field, which getSignature reads, so a signature set here comes back
     * from getSignature, not from getSubjectCode.
     */
    public final void setSignature(@Nullable String str) {
        this.subjectCode = str;
    }

    public final void setSecret(boolean z) {
        this.secret = z;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public final void setPassword(@Nullable String str) {
        this.password = str;
    }

    public final void setPrivate(boolean z) {
        this.isPrivate = z;
    }

    /**
     * Writes the signature field, which getSubjectCode reads, so each value round-trips only
     * through its own setter and getter pair.
     */
    public final void setSubjectCode(@Nullable String str) {
        this.signature = str;
    }

    public final void setAuthor(@Nullable String str) {
        this.author = str;
    }

    public final void setTags(@Nullable String[] strArr) {
        this.tags = strArr;
    }

    public final @Nullable List<AiImageData> getUploads() {
        return this.uploads;
    }

    public final @Nullable String getMemo() {
        return this.memo;
    }

    public final @Nullable String getDraftKey() {
        return this.draftKey;
    }

    /**
     * The draft's gallery is kept under galleryName.
     */
    public final @Nullable String getGalleryId() {
        return this.galleryName;
    }

    /**
     * Reads the same field as getGalleryId; setGalleryName is the only way to change either.
     */
    public final @Nullable String getGalleryName() {
        return this.galleryName;
    }

    public final @Nullable HashSet<String> getSelectedIds() {
        return this.selectedIds;
    }

    public final @Nullable SparseArray<Pair<Integer, Integer>> getRangeMap() {
        return this.rangeMap;
    }

    public final boolean isAnonymous() {
        return this.anonymous;
    }

    public final @Nullable String getTitle() {
        return this.title;
    }

    public final @Nullable PostHead getHead() {
        return this.head;
    }

    @SuppressWarnings("unchecked")
    public final @Nullable List<File> getAttachments() {
        // The unchecked cast works because generic types are erased at runtime; it returns the
        // stored list itself.
        return (List<File>) this.attachments;
    }

    public final @Nullable UploadPart[] getUploadParts() {
        return this.uploadParts;
    }

    public final @Nullable String[] getImagePaths() {
        return this.imagePaths;
    }

    public final @Nullable String getCategoryId() {
        return this.categoryId;
    }

    public final @Nullable String getBody() {
        return this.body;
    }

    public final @Nullable String getSignature() {
        return this.subjectCode;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final @Nullable String getPassword() {
        return this.password;
    }

    public final @Nullable String getSubjectCode() {
        return this.signature;
    }

    public final @Nullable String getAuthor() {
        return this.author;
    }

    public final @Nullable String[] getTags() {
        return this.tags;
    }

    public final boolean isNotice() {
        return this.notice;
    }

    public final boolean isReply() {
        return this.reply;
    }

    public final boolean isSecret() {
        return this.secret;
    }

    public final boolean isPrivate() {
        return this.isPrivate;
    }

    /**
     * Stores the list reference; passing null clears the AI image data.
     */
    public final void setUploads(@Nullable List<AiImageData> list) {
        this.uploads = list;
    }

    public final void setMemo(@Nullable String str) {
        this.memo = str;
    }

    public final @Nullable String[] getVideoKeys() {
        return this.videoKeys;
    }

    /**
     * Stores the array as given; the element order is whatever the caller passes.
     */
    public final void setVideoKeys(@Nullable String[] keys) {
        this.videoKeys = keys;
    }
}
