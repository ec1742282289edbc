/*
 * Two post kinds, each bound to a fixed one-letter code from getCode; getEntries returns a Kotlin
 * EnumEntries view built once from values() at class load.
 */
package app.model.notice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PostType {
    POST("A"),
    COMMENT("C");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String code;

    PostType(String code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<PostType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
