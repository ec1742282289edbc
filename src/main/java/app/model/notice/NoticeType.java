/*
 * Two notice kinds, each tied to a fixed one-letter code returned by getCode; getEntries returns a
 * Kotlin EnumEntries view built once from values() at class load.
 */
package app.model.notice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NoticeType {
    MY_POST("I"),
    ARTICLE("U");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String code;

    NoticeType(String code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<NoticeType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
