/*
 * Extends PostItem2 with block, display and comment-count state; create builds an instance and
 * then sets the inherited number, subject and spoiler fields.
 */
package com.zenderia.app.model

/**
 * As a data class, equals and hashCode use only these three constructor properties, not the
 * inherited fields.
 */
data class PrevPost(var blocked: Boolean = false, var displayable: Boolean = false, var commentNo: Int = 0) : PostItem2() {

    override fun toString(): String {
        return "PrevPost(blocked=$blocked, displayable=$displayable, commentNo=$commentNo)"
    }

    companion object {

        @JvmStatic
        fun create(number: Int, subject: String, blocked: Boolean, spoilWord: String, commentNo: Int): PrevPost {
            // Display always starts false, whatever the caller's post looks like.
            return PrevPost(blocked = blocked, displayable = false)
                .apply {
                    this.number = number
                    this.subject = subject
                    this.spoiler = spoilWord
                    this.commentNo = commentNo
                }
        }
    }
}
