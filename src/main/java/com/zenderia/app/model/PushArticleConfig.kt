/*
 * Maps push-notification settings stored as integer flags from JSON. toSettings turns eight of the
 * flags into ConfigFlags booleans, and only the value 1 counts as on. The count fields and
 * imgComment are kept but not passed on, and the count fields have private setters, so only this
 * class or Gson's reflection fills them. equals and hashCode cover all fourteen fields.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName
import app.gallery.model.ConfigFlags

class PushArticleConfig {

    @SerializedName("use_yn")
    var useYn: Int? = null

    @SerializedName("keyword")
    var keyword: Int? = null

    @SerializedName("keyword_cnt")
    var keywordCnt: Int? = null
        /**
         * Outside code can read this count but cannot assign it; Gson writes the backing field
         * directly.
         */
        private set

    @SerializedName("recomm")
    var recomm: Int? = null

    @SerializedName("recomm_cnt")
    var recommCnt: Int? = null
        private set

    @SerializedName("attention")
    var attention: Int? = null

    @SerializedName("article_cnt")
    var articleCnt: Int? = null
        private set

    @SerializedName("activity")
    var activity: Int? = null

    @SerializedName("notify")
    var notify: Int? = null

    @SerializedName("notify_cnt")
    var notifyCnt: Int? = null
        private set

    @SerializedName("user")
    var user: Int? = null

    @SerializedName("user_cnt")
    var userCnt: Int? = null
        private set

    @SerializedName("recomm_article")
    var recommArticle: Int? = null

    @SerializedName("img_comment")
    var imgComment: Int? = null

    /**
     * Null, 0 or any value other than 1 maps to false; for example, useYn = 2 gives enabled =
     * false. Counts and imgComment are not carried over.
     */
    fun toSettings(): ConfigFlags {
        return ConfigFlags(
                enabled = useYn.isFlagOn(),
                activity = activity.isFlagOn(),
                keyword = keyword.isFlagOn(),
                recomm = recomm.isFlagOn(),
                attention = attention.isFlagOn(),
                notify = notify.isFlagOn(),
                user = user.isFlagOn(),
                recommArticle = recommArticle.isFlagOn()
        )
    }

    /**
     * Declared as a member extension, so it is callable only inside this class or with an instance
     * in scope.
     */
    fun Int?.isFlagOn(): Boolean {
        return this != null && this == PUSH_ON
    }

    /**
     * This is the reverse of isFlagOn: true becomes 1 and false becomes 0, for writing a flag back
     * in the JSON form.
     */
    fun Boolean.toInt(): Int {
        return if (this) PUSH_ON else PUSH_OFF
    }

    /**
     * Counts and imgComment are compared too, so two configs that give equal ConfigFlags can still
     * be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        other as PushArticleConfig
        if (useYn != other.useYn) return false
        if (keyword != other.keyword) return false
        if (keywordCnt != other.keywordCnt) return false
        if (recomm != other.recomm) return false
        if (recommCnt != other.recommCnt) return false
        if (attention != other.attention) return false
        if (articleCnt != other.articleCnt) return false
        if (activity != other.activity) return false
        if (notify != other.notify) return false
        if (notifyCnt != other.notifyCnt) return false
        if (user != other.user) return false
        if (userCnt != other.userCnt) return false
        if (recommArticle != other.recommArticle) return false
        if (imgComment != other.imgComment) return false
        return true
    }

    override fun hashCode(): Int {
        // Null hashes as 0, so an all-null config hashes to 0; equals still tells null from 0,
        // which keeps the contract.
        var result = useYn ?: 0
        result = 31 * result + (keyword ?: 0)
        result = 31 * result + (keywordCnt ?: 0)
        result = 31 * result + (recomm ?: 0)
        result = 31 * result + (recommCnt ?: 0)
        result = 31 * result + (attention ?: 0)
        result = 31 * result + (articleCnt ?: 0)
        result = 31 * result + (activity ?: 0)
        result = 31 * result + (notify ?: 0)
        result = 31 * result + (notifyCnt ?: 0)
        result = 31 * result + (user ?: 0)
        result = 31 * result + (userCnt ?: 0)
        result = 31 * result + (recommArticle ?: 0)
        result = 31 * result + (imgComment ?: 0)
        return result
    }

    companion object {
        /**
         * These are the only flag values the conversions produce, and reading recognises only
         * PUSH_ON.
         */
        private const val PUSH_OFF = 0
        private const val PUSH_ON = 1
    }
}
