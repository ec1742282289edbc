/*
 * Carries eight on/off switches deserialized from a JSON config object. Each boolean is set once
 * by the constructor and read back through its own getter, and no logic combines them.
 */
package app.gallery.model;

import com.google.gson.annotations.SerializedName;

public final class ConfigFlags {
    /**
     * JSON key isEnabled feeds the field enabled, which is read through isEnabled() rather than a
     * getX getter like the other seven flags.
     */
    @SerializedName("isEnabled")
    private final boolean enabled;
    /**
     * A key missing from the JSON leaves its flag false under Gson's reflective deserialization.
     */
    @SerializedName("activityEnable")
    private final boolean activityEnable;
    @SerializedName("keywordEnable")
    private final boolean keywordEnable;
    @SerializedName("galleryEnable")
    private final boolean galleryEnable;
    @SerializedName("attentionEnable")
    private final boolean attentionEnable;
    @SerializedName("noticeEnable")
    private final boolean noticeEnable;
    @SerializedName("userEnable")
    private final boolean userEnable;
    @SerializedName("postLikeEnable")
    private final boolean postLikeEnable;

    /**
     * Arguments must follow the field order; all eight are boolean, so a swapped pair still
     * compiles and silently flips two features.
     */
    public ConfigFlags(boolean enabled, boolean activityEnable, boolean keywordEnable, boolean galleryEnable, boolean attentionEnable, boolean noticeEnable, boolean userEnable, boolean postLikeEnable) {
        this.enabled = enabled;
        this.activityEnable = activityEnable;
        this.keywordEnable = keywordEnable;
        this.galleryEnable = galleryEnable;
        this.attentionEnable = attentionEnable;
        this.noticeEnable = noticeEnable;
        this.userEnable = userEnable;
        this.postLikeEnable = postLikeEnable;
    }

    public final boolean getActivityEnable() {
        return this.activityEnable;
    }

    public final boolean getAttentionEnable() {
        return this.attentionEnable;
    }

    public final boolean getGalleryEnable() {
        return this.galleryEnable;
    }

    public final boolean getKeywordEnable() {
        return this.keywordEnable;
    }

    public final boolean getNoticeEnable() {
        return this.noticeEnable;
    }

    public final boolean getPostLikeEnable() {
        return this.postLikeEnable;
    }

    public final boolean getUserEnable() {
        return this.userEnable;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
