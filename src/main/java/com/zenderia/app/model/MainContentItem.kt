/*
 * Maps one post in a main content list from JSON and adds a UI-only selected flag. Setters are
 * private, so callers cannot change the data fields, and only selected can be set from outside.
 * equals and hashCode use the same twelve serialized fields and leave out selected, so toggling
 * selection never changes an item's equality or hash.
 */
package com.zenderia.app.model

import com.zenderia.app.util.Exclusions

class MainContentItem {

    @com.google.gson.annotations.SerializedName("id")
    var postId: String? = null
        private set

    /**
     * 게시물 번호
     */
    @com.google.gson.annotations.SerializedName("no")
    var postNo: Int = 0
        private set

    /**
     * 갤러리 이름
     */
    @com.google.gson.annotations.SerializedName("gall_name")
    var gallName: String? = null
        private set

    /**
     * 게시글 제목
     */
    @com.google.gson.annotations.SerializedName("title")
    var title: String? = null
        private set

    @com.google.gson.annotations.SerializedName("thumbnail")
    var thumbnail: String? = null
        private set

    /**
     * 댓글 수
     */
    @com.google.gson.annotations.SerializedName("comment")
    var commentCount: Int = 0
        private set

    /**
     * 상단 고정 여부(Y/N)
     */
    @com.google.gson.annotations.SerializedName("is_top")
    var topFlag: String? = null
        private set

    /**
     * 등록 일시
     */
    @com.google.gson.annotations.SerializedName("reg_time")
    var regTime: String? = null
        private set

    /**
     * 말머리 정보
     */
    @com.google.gson.annotations.SerializedName("category")
    var category: String? = null
        private set

    /**
     * 조회 수
     */
    @com.google.gson.annotations.SerializedName("hit")
    var hitCount: Int = 0
        private set

    @com.google.gson.annotations.SerializedName("gall_alias")
    var gallAlias: String? = null
        private set

    /**
     * 추천 수
     */
    @com.google.gson.annotations.SerializedName("recommend")
    var recommendCount: Int = 0
        private set

    /**
     * 선택여부(UI)
     */
    @Exclusions.ExcludeField
    var selected: Boolean = false

    /**
     * Compares without regard to case, so "Y" and "y" both count as pinned, while null, "N" or any
     * other value returns false.
     */
    fun isTop(): Boolean {
        return "Y".equals(topFlag, ignoreCase = true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact class, so null or any other type is unequal.
        if (javaClass != other?.javaClass) return false

        other as MainContentItem

        if (postId != other.postId) return false
        if (postNo != other.postNo) return false
        if (gallName != other.gallName) return false
        if (title != other.title) return false
        if (thumbnail != other.thumbnail) return false
        if (commentCount != other.commentCount) return false
        if (topFlag != other.topFlag) return false
        if (regTime != other.regTime) return false
        if (category != other.category) return false
        if (hitCount != other.hitCount) return false
        if (recommendCount != other.recommendCount) return false
        if (gallAlias != other.gallAlias) return false

        return true
    }

    /**
     * Folds the fields from equals in the same order with the 31 multiplier, so equal items share
     * a hash, and a null string adds 0. Example: postId null and postNo 5 give 31*0+5 = 5 before
     * gallName is folded in.
     */
    override fun hashCode(): Int {
        var result = postId?.hashCode() ?: 0
        result = 31 * result + postNo
        result = 31 * result + (gallName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + commentCount
        result = 31 * result + (topFlag?.hashCode() ?: 0)
        result = 31 * result + (regTime?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + hitCount
        result = 31 * result + recommendCount
        result = 31 * result + (gallAlias?.hashCode() ?: 0)
        return result
    }

}
