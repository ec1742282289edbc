/*
 * Post list display modes, each pairing an integer code with the string resource that names it in
 * settings.
 */
package com.zenderia.app.type;

import androidx.annotation.StringRes;

import com.zenderia.app.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PostListViewType {
    /**
     * Codes 0 to 2 follow declaration order, so each code equals its ordinal.
     */
    ONLY_TITLE(0, R.string.settings_view_type_only_title),
    WITH_THUMBNAIL(1, R.string.settings_view_type_with_thumb),
    UNUSED(2, R.string.settings_view_type_unsed);

    @StringRes
    private final int titleRes;
    private final int code;

    @NotNull
    public static EnumEntries<PostListViewType> getEntries() {
        return entries;
    }

    private static final EnumEntries<PostListViewType> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the string resource for the setting's display title, not the text itself.
     */
    @StringRes
    public final int getTitleRes() {
        return titleRes;
    }

    public final int getCode() {
        return code;
    }

    PostListViewType(final int code, final @StringRes int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }
}
