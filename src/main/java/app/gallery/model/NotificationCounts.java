/*
 * Holds eight integer counters read from a JSON object. They are stored once and returned
 * unchanged by getters, and nothing sums or checks them.
 */
package app.gallery.model;

import com.google.gson.annotations.SerializedName;

public final class NotificationCounts {
    @SerializedName("use_yn")
    private final int useYn;
    /**
     * A missing key yields 0, so a zero count cannot be told apart from an absent one.
     */
    @SerializedName("activity")
    private final int activity;
    @SerializedName("keyword")
    private final int keyword;
    /**
     * recomm and recomm_article are separate keys and separate fields; do not merge them.
     */
    @SerializedName("recomm")
    private final int recomm;
    @SerializedName("attention")
    private final int attention;
    @SerializedName("notify")
    private final int notify;
    @SerializedName("user")
    private final int user;
    @SerializedName("recomm_article")
    private final int recommArticle;

    /**
     * All eight arguments are int, so their order must match the fields: useYn, activity, keyword,
     * recomm, attention, notify, user, recommArticle.
     */
    public NotificationCounts(int useYn, int activity, int keyword, int recomm, int attention, int notify, int user, int recommArticle) {
        this.useYn = useYn;
        this.activity = activity;
        this.keyword = keyword;
        this.recomm = recomm;
        this.attention = attention;
        this.notify = notify;
        this.user = user;
        this.recommArticle = recommArticle;
    }

    public final int getActivity() {
        return this.activity;
    }

    public final int getAttention() {
        return this.attention;
    }

    public final int getRecomm() {
        return this.recomm;
    }

    public final int getKeyword() {
        return this.keyword;
    }

    public final int getNotify() {
        return this.notify;
    }

    public final int getRecommArticle() {
        return this.recommArticle;
    }

    public final int getUser() {
        return this.user;
    }

    public final int getUseYn() {
        return this.useYn;
    }
}
