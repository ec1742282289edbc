/*
 * Immutable holder for a dialog's message, button text, detail, link and hyperlinks, with JSON
 * keys named by @SerializedName. It also nests a ReplyAction enum that has a single constant.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogMessage {
    @SerializedName("button")
    private final @Nullable String button;
    @SerializedName("detail")
    private final @Nullable String detail;
    @SerializedName("hyperlinks")
    private final @Nullable List<HyperLink> hyperlinks;
    @SerializedName("link")
    private final @Nullable String link;
    @SerializedName("message")
    private final @Nullable String message;

    public enum ReplyAction {
        REPLY_WRITE;

        /**
         * Built once when the enum loads, so every getEntries call returns this same instance.
         */
        private static final EnumEntries<ReplyAction> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static @NotNull EnumEntries<ReplyAction> getEntries() {
            return ENTRIES;
        }
    }

    /**
     * The arguments come in the order message, button, detail, link, hyperlinks, which differs
     * from the field order above, so positional callers must follow this order.
     */
    public DialogMessage(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable List<HyperLink> list) {
        this.message = str;
        this.button = str2;
        this.detail = str3;
        this.link = str4;
        this.hyperlinks = list;
    }

    public final @Nullable String getButton() {
        return this.button;
    }

    public final @Nullable String getDetail() {
        return this.detail;
    }

    public final @Nullable List<HyperLink> getHyperlinks() {
        return this.hyperlinks;
    }

    public final @Nullable String getLink() {
        return this.link;
    }

    public final @Nullable String getMessage() {
        return this.message;
    }
}
