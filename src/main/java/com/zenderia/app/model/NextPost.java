/*
 * Extends OtherPost with three client-side values, blocked, displayable and commentNo, which have
 * no SerializedKey and are changed through setters. equals, hashCode and toString look only at
 * these three values. The inherited final writeToParcel writes only the base post fields.
 */
package com.zenderia.app.model;

import unnamed.NextPostTypeAdapter;

public final class NextPost extends OtherPost {
    public static final NextPostTypeAdapter TYPE_ADAPTER = new NextPostTypeAdapter();

    private boolean blocked;

    private boolean displayable;

    private int commentNo;

    /**
     * The base part always starts as an empty post. Bit 0 of i forces blocked to false:
     * NextPost(true, 1) gives false, while NextPost(true, 0) keeps true.
     */
    public NextPost(boolean blocked, int i) {
        super(0);
        if ((i & 1) != 0) {
            blocked = false;
        }
        this.blocked = blocked;
        this.displayable = false;
        this.commentNo = 0;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public void setBlocked(boolean z) {
        this.blocked = z;
    }

    public void setCommentNo(int i) {
        this.commentNo = i;
    }

    public void setDisplayable(boolean z) {
        this.displayable = z;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("NextPost(blocked=");
        sb2.append(this.blocked);
        sb2.append(", displayable=");
        sb2.append(this.displayable);
        sb2.append(", commentNo=");
        sb2.append(this.commentNo);
        sb2.append(")");
        return sb2.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextPost)) {
            return false;
        }

        NextPost nextPost = (NextPost) obj;

        if (this.blocked != nextPost.blocked) return false;
        if (this.displayable != nextPost.displayable) return false;
        return this.commentNo == nextPost.commentNo;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. A fresh post
        // hashes to (1237*31+1237)*31+0 = 1227104.
        int i = this.blocked ? 1231 : 1237;
        return ((((i * 31) + (this.displayable ? 1231 : 1237)) * 31) + this.commentNo);
    }
}
