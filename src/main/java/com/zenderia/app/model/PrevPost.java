/*
 * Extends OtherPost with the same three client-side values as NextPost: blocked, displayable and
 * commentNo, all set through setters and not tagged for serialization. Equality, hashing and the
 * string form ignore every inherited post field. Parceling uses only the base fields through the
 * final inherited writeToParcel.
 */
package com.zenderia.app.model;

import unnamed.PrevPostTypeAdapter;

public final class PrevPost extends OtherPost {
    public static final PrevPostTypeAdapter TYPE_ADAPTER = new PrevPostTypeAdapter();

    private boolean blocked;

    private boolean displayable;

    private int commentNo;

    /**
     * Always builds an empty base post. If bit 0 of i is set, blocked is forced to false, so
     * PrevPost(true, 3) gives false and PrevPost(true, 2) gives true; displayable and commentNo
     * always start at false and 0.
     */
    public PrevPost(boolean blocked, int i) {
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
        sb2.append("PrevPost(blocked=");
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
        if (!(obj instanceof PrevPost)) {
            return false;
        }

        PrevPost prevPost = (PrevPost) obj;

        if (this.blocked != prevPost.blocked) return false;
        if (this.displayable != prevPost.displayable) return false;
        return this.commentNo == prevPost.commentNo;
    }

    public int hashCode() {
        int i = this.blocked ? 1231 : 1237;
        // Combines the two booleans as 1231 or 1237 plus commentNo. For blocked true, displayable
        // false and commentNo 5, the result is (1231*31+1237)*31+5 = 1221373.
        return ((((i * 31) + (this.displayable ? 1231 : 1237)) * 31) + this.commentNo);
    }
}
